package com.weltalia.ralvonex.ui;

/**
 * List loading mode. NONE is the idle default outside a refresh or a load-more.
 */
enum ListLoadState {
    // 无状态，默认值
    NONE,
    // 正在刷新中
    REFRESH,
    // 正在加载更多
    LOAD_MORE;
}
