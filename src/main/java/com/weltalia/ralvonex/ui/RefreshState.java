/*
 * A bare enum of NONE, REFRESH and LOAD_MORE, with no behaviour.
 */
package com.weltalia.ralvonex.ui;

enum RefreshState {
	NONE, REFRESH, LOAD_MORE,
}
