/*
 * Three loading states: none, refresh and load more.
 */
package com.weltalia.ralvonex.ui;

enum LoadMode {NONE, REFRESH, LOAD_MORE}
