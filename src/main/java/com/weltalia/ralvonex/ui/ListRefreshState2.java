/*
 * Three states for a list: idle, refreshing, or loading more items.
 */
package com.weltalia.ralvonex.ui;

enum ListRefreshState2 {

    NONE,
    REFRESH,
    LOAD_MORE;
}
