/*
 * Stand-in for Umeng share's Config (com.umeng.socialize; sharing is an outside service).
 */
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG;
    public static boolean isJumptoAppStore;
}
