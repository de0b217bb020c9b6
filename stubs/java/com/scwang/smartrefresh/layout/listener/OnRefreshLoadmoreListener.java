/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadmoreListener (com.scwang.smartrefresh, not served by
 * Maven Central): told when the user pulls the content down (refresh) or up past its end (load more).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {
    void onRefresh(RefreshLayout refreshlayout);

    void onLoadmore(RefreshLayout refreshlayout);
}
