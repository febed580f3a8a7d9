package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.BaseFragment;

/**
 * Callbacks that take the current fragment on select, remove and update, plus a label getter.
 */
public interface PublishItemCallback 
{
	void onSelected(BaseFragment currentFragment);
	void onRemoved(BaseFragment currentFragment);
	void onUpdated(BaseFragment currentFragment);
	String getLabel();
}
