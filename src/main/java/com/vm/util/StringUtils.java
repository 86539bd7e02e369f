/*
 * Null-tolerant string checks; a string of only spaces is not empty.
 */
package com.vm.util;

/** String helpers. */
public final class StringUtils {
    /** True for <b>null</b> or "". */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
