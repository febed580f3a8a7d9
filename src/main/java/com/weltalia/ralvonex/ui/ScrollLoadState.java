package com.weltalia.ralvonex.ui;

/**
 * Loading phase of a list: idle, refreshing, or loading more items.
 */
enum ScrollLoadState {
    NONE,
    REFRESH,
    LOAD_MORE
}
