/*
 * Three plain constants, NONE, REFRESH and LOAD_MORE, with no attached logic.
 */
package com.weltalia.ralvonex.ui;

enum ListLoadMoreState {
    NONE,
    REFRESH,
    LOAD_MORE
}
