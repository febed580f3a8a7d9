/*
 * Holds static label arrays for activity types, tags and statuses, indexed by position.
 */
package com.weltalia.ralvonex;

public class ActivityConstants {

    public static String[] typeLabels = {"约拍", "摄影师"};

    public static String[] tagLabels = {"约拍", "活动", "附近的人"};

    /**
     * 状态列表
     */
    public static String[] statusLabels = {"进行中", "已完成"};

}
