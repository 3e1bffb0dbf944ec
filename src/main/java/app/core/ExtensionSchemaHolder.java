/*
 * Keeps LITE_REGISTRY, created directly, and a full-runtime schema that is loaded by reflection
 * once when the class initializes.
 */
package app.core;

public final class ExtensionSchemaHolder {

    public static final com.google.android.gms.internal.measurement.b LITE_REGISTRY = new com.google.android.gms.internal.measurement.b();
    public static final ExtensionSchemaBase FULL_SCHEMA = loadSchemaForFullRuntime();

    /**
     * Loads the full runtime's extension schema, returning {@code null} if not available.
     */
    private static ExtensionSchemaBase loadSchemaForFullRuntime() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return (ExtensionSchemaBase) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Any failure, from a missing class to a failing constructor, leaves FULL_SCHEMA null,
            // so users must handle its absence.
            return null;
        }
    }
}
