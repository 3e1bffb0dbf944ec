/*
 * Static trace-section calls that do nothing: every method body is empty except beginSectionAsync,
 * which returns -1 without recording anything.
 */
package app.core;

public final class TraceSections {
    /**
     * Private constructor keeps the class static-only.
     */
    private TraceSections() {
    }

    public static void beginSection(String str) {
    }

    public static int beginSectionAsync(String str) {
        return -1;
    }

    public static void beginSectionFormat(String str, Object obj) {
    }

    public static void beginSectionFormat(String str, Object obj, Object obj2) {
    }

    public static void beginSectionFormat(String str, Object obj, Object obj2, Object obj3) {
    }

    public static void endSection() {
    }

    public static void endSectionAsync(String str, int i) {
    }
}
