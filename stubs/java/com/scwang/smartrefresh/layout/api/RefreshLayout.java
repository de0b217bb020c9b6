/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh, not served by Maven Central):
 * what a refresh/load-more listener is handed.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);

    void finishLoadmore(int delayed);
}
