/*
 * Marks whether a list is idle, refreshing, or loading more items.
 */
package com.weltalia.ralvonex.ui;

enum LoadState {

    NONE,
    REFRESH,
    LOAD_MORE;
}
