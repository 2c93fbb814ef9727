/*
 * Returns true for a null reference or a zero-length string, and false for anything else.
 */
package com.bytedance.ttgame.framework.module.util;

public class StringUtil {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
