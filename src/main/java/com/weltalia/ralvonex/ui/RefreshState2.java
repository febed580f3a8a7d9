/*
 * Lists which kind of list loading is currently running.
 */
package com.weltalia.ralvonex.ui;

enum RefreshState2
{
    /**
     * 没有刷新操作 
     */
    NONE,
    /**
     * 刷新操作
     */
    REFRESH,
    /**
     * 加载更多活动操作
     */
    LOAD_MORE;
}
