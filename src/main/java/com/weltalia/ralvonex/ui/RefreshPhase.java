/*
 * Declares the constants NONE, REFRESH and LOAD_MORE, and nothing else.
 */
package com.weltalia.ralvonex.ui;

enum RefreshPhase {
	NONE, REFRESH, LOAD_MORE,
}
