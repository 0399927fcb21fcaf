package com.dorritra.hujumall.widget.loadingview.view;

import android.view.View;

/**
 * <p>描述：状态控件接口。</p>
 *
 */
public interface IStatusView {

    /**
     * 设置状态的值。
     *
     * @param tag 值。
     */
    void setTag(int tag);

    /**
     * 获取状态的值。
     *
     * @return 值。
     */
    int getTag();

    /**
     * 设置加载提示消息的文字内容。
     *
     * @param message 文字。
     */
    void setMessage(String message);

    /**
     * 设置按钮的文字。
     *
     * @param buttonText 文字。
     */
    void setButtonText(String buttonText);

    /**
     * 对象自己的视图。
     *
     * @return 视图。
     */
    View getView();

    /**
     * 动画开始。
     */
    void startAnimation();

    /**
     * 动画结束。
     */
    void stopAnimation();

    /**
     * 销毁。
     */
    void destroy();

}
