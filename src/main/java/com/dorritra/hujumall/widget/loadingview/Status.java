package com.dorritra.hujumall.widget.loadingview;

/**
 * Chooses which view StatusViewCreator.onCreateStatusView builds for a page.
 */
public enum Status {
    /** 正常。 */
    NORMAL,
    /** 加载中。 */
    LOADING,
    /** 空数据。 */
    EMPTY,
    /** 加载失败。 */
    ERROR,
    /** 网络链接失败。 */
    NETWORK,
    /** 自定义。 */
    CUSTOM
}
