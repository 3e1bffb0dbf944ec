package app.core;

/**
 * The string that a Kotlin string template builds from its parts: each part in turn, a null part
 * written as "null".
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
