/*
 * Marks whether a list is idle, refreshing, or loading more items.
 */
package com.weltalia.ralvonex.ui;

enum LoadState2 {
    NONE,
    REFRESH,
    LOAD_MORE
}
