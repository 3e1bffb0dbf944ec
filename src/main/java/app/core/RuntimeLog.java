/*
 * Static helpers that build a tag from "TRuntime." and the given tag with TextUtil.concat. Most
 * overloads then check Log.isLoggable for that tag at one level before running String.format on
 * the given arguments. The two-argument d and e only build the tag.
 */
package app.core;

import android.util.Log;

public final class RuntimeLog {
    private RuntimeLog() {
    }

    // ======
    // Tools
    // ======
    public static String prefixTag(String tag) {
        return TextUtil.concat("TRuntime.", tag);
    }

    /**
     * Only prefixTag runs, and methodName is not read.
     */
    public static void d(String tag, String methodName) {
        prefixTag(tag);
    }

    /**
     * Like the two-argument d, cause and methodName are not read.
     */
    public static void e(String tag, String methodName, Throwable cause) {
        prefixTag(tag);
    }

    /**
     * Gated on INFO; methodName is the format string and parameterCount is its single argument.
     */
    public static void i(String tag, String methodName, Object parameterCount) {
        tag = prefixTag(tag);
        if (Log.isLoggable(tag, Log.INFO)) {
            String.format(methodName, parameterCount);
        }
    }

    /**
     * Gated on WARN; format is the format string and methodName is its argument.
     */
    public static void w(String tag, String format, Object methodName) {
        tag = prefixTag(tag);
        if (Log.isLoggable(tag, Log.WARN)) {
            String.format(format, methodName);
        }
    }

    /**
     * A call with exactly three arguments, such as d(tag, "%s", x), picks this overload over the
     * varargs one; four arguments pick the next overload, and other counts go to the varargs form.
     */
    public static void d(String tag, String methodName, Object attributeNamespace) {
        tag = prefixTag(tag);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            // String.format throws IllegalFormatException when the format does not match the
            // arguments, but only when DEBUG is enabled for the tag.
            String.format(methodName, attributeNamespace);
        }
    }

    public static void d(String tag, String format, Object methodName, Object parameterCount) {
        tag = prefixTag(tag);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            String.format(format, methodName, parameterCount);
        }
    }

    /**
     * An Object[] passed as methodName becomes the argument array of String.format, so d(tag, "%s
     * %s", new Object[]{a, b}) formats both a and b.
     */
    public static void d(String tag, String format, Object... methodName) {
        tag = prefixTag(tag);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            String.format(format, methodName);
        }
    }
}
