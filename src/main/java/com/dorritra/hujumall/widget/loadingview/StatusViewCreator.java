package com.dorritra.hujumall.widget.loadingview;

import android.content.Context;
import android.support.annotation.Nullable;

import com.dorritra.hujumall.widget.loadingview.callback.OnRetryClickListener;
import com.dorritra.hujumall.widget.loadingview.view.IStatusView;

/**
 * <p>描述：页面的切换状态的布局的创建者。</p>
 * 其中包含正在加载中 {@link Status#LOADING} LoadingView 、
 * 加载失败 {@link Status#ERROR} ErrorView 、
 * 空数据时 {@link Status#EMPTY} EmptyView。<br>
 */
public interface StatusViewCreator {

    /**
     * 创建 正常、正在加载、加载失败、空数据时等 需要显示的View。
     *
     * @param context  context.
     * @param status   对应的状态 {@link Status}.
     * @param listener 加载点击事件 {@link OnRetryClickListener}.
     * @return 视图 {@link IStatusView}.
     */
    IStatusView onCreateStatusView(Context context, Status status, @Nullable OnRetryClickListener listener);

}
