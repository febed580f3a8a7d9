/*
 * Lets the user verifying fragment make a Cyan SDK call where a CallBack is required but the
 * result is not needed. Any failure arrives as a CyanException and is dropped.
 */
package com.weltalia.ralvonex.ui;

import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.exception.CyanException;

/**
 * 空的畅言回调类，成功与失败均不做处理
 */
class EmptyCyanCallback implements CallBack
{
    private final UserManVerifyingActivity$UserManVerifyingFrg fragment;
    
    EmptyCyanCallback(UserManVerifyingActivity$UserManVerifyingFrg fragment)
    {
        this.fragment = fragment;
    };
    
    @Override
    public void error(CyanException e)
    {
    }
    
    @Override
    public void success()
    {
    }
}
