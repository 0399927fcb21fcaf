// Stand-in for SmartRefreshLayout's RefreshLayout interface (not served by any registry): the
// layout handed to refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();

    void setEnableLoadMore(boolean enabled);

    void setNoMoreData(boolean noMoreData);

    boolean isRefreshing();

    boolean isLoading();
}
