/*
 * Privileged action that reads a named system property as a boolean and falls back to true when
 * the property is absent or cannot be read.
 */
package app.core;

import java.security.PrivilegedAction;

public final class BooleanSystemProperty implements PrivilegedAction<Boolean> {
    public final boolean defaultValue;
    public final String propertyName;

    public BooleanSystemProperty(String propertyName) {
        this.defaultValue = true;
        this.propertyName = propertyName;
    }

    @Override
    public Boolean run() {
        boolean parseBoolean;
        parseBoolean = this.defaultValue;
        try {
            // The default is passed as the text "true", so an unset property parses to true.
            // Trimming makes " TRUE " count as true, while any other text, such as "yes", gives
            // false.
            return Boolean.parseBoolean(System.getProperty(this.propertyName, Boolean.toString(parseBoolean)).trim());
        } catch (IllegalArgumentException | NullPointerException ignored) {
            // System.getProperty throws NullPointerException for a null name and
            // IllegalArgumentException for an empty one, and both cases return the default of
            // true.
            return parseBoolean;
        }
    }
}
