/*
 * Process-wide static state: a lock flag, set on screen-off, plus tab markers.
 */
package com.fennoza.utils;

public class AppConfig {
    public static boolean IS_LOCK_ON = false;
    //记录主页面之前选择了哪个选项卡
    public static int SELECT_MAIN_TAB = -1;
    //记录哪种MAIN_TAB_PAGES执行了滚动到顶部等操作
    public static int MAIN_TAB_PAGES = -1;
}
