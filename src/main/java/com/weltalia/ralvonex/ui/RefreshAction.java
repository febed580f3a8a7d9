/*
 * Three plain constants, NONE, REFRESH and LOAD_MORE, with no fields.
 */
package com.weltalia.ralvonex.ui;

enum RefreshAction {
	NONE, REFRESH, LOAD_MORE,
}
