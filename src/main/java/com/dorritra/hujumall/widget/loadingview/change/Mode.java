package com.dorritra.hujumall.widget.loadingview.change;

/**
 * <p>描述：加载View切换模式。</p>
 * 1. 替换控件 {@link #REPLACE}. <br>
 * 2. 覆盖控件 {@link #COVER}. <br>
 */
public enum Mode {
    /** 替换（此种方式用到的容器布局必须包含一个子控件）。 */
    REPLACE,
    /** 覆盖并居中。 */
    COVER
}
