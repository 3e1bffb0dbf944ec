/*
 * Rejects a map entry whose key or value is null, with the key checked first; for example, key a
 * with value null gives "null value in entry: a=null".
 */
package app.core;

public final class MapEntryChecks {
    public static void checkKeyValue(Object obj, Object obj2) {
        if (obj == null) {
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(obj2)));
        } else if (obj2 == null) {
            throw new NullPointerException(ComposeHashAndStringHelper.concatThreeStrings("null value in entry: ", obj.toString(), "=null"));
        }
    }
}
