package com.azure.ai.vision.common.internal.implementation;

import app.core.JsonParseResult;

/**
 * Json representation JNI helper.
 *
 */
public final class JsonValueJNI {
    public static void releaseJsonValue(long jsonHandle) {
        releaseJsonValueHandle(jsonHandle);
    }

    /**
     * Represent json kind supported in SDK.
     */
    public enum JsonKind {
        /**
         * Each value is compared with the int returned by kind(). Characters store their code, so
         * NUMBER is 49 ('1'), while ERROR and END are the plain ints -1 and 0.
         */
        ERROR(-1), END(0), OBJECT('{'), ARRAY('['), STRING('"'), NUMBER('1'), BOOLEAN('b'), NULL('n'),
        UNSPECIFIED('?');

        public final int value;

        JsonKind(final int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Create JsonValue handle parser from json string.
     *
     * @param json the json string.
     * @return the parse result with its error code and handle.
     */
    public static JsonParseResult createParser(final String json) {
        IntRef jsonHandle = new IntRef(0);
        // The error code is not checked here. The caller must inspect result.error.
        int error = createJsonParserHandle(json, jsonHandle);
        // The handle is wrapped even when error is nonzero, so the release callback is attached in
        // either case.
        SafeHandle handle = new SafeHandle(jsonHandle.getValue(), JsonValueJNI::releaseJsonValue);
        JsonParseResult result = new JsonParseResult();
        result.error = error;
        result.handle = handle;
        return result;
    }

    /**
     * Get the element count of a json value.
     *
     * @param jsonReference json handle.
     * @param index         target index.
     * @return the count.
     */
    public static int count(SafeHandle jsonReference, int index) { return VisionNatives.count(jsonReference, index); }

    /**
     * Get json object kind.
     *
     * @param jsonReference json handle.
     * @param index         target kind index.
     * @return kind as char.
     */
    private static int kind(SafeHandle jsonReference, int index) { return VisionNatives.kind(jsonReference, index); }

    /**
     * Check if json object has a key or not.
     *
     * @param jsonReference json handle.
     * @param index         target kind index.
     * @param nextIndex     next index.
     * @param key           the desired key.
     * @return true if value exists, false otherwise.
     */
    public static boolean hasValue(SafeHandle jsonReference, int index, int nextIndex, String key) {
        // Only a positive native result counts as present. Zero and negative results give false.
        return get(jsonReference, index, nextIndex, key) > 0;
    }

    /**
     * Get json value.
     *
     * @param jsonReference json handle.
     * @param index         target kind index.
     * @param nextIndex     next index.
     * @param key           the desired key.
     * @return value.
     */
    public static int getValue(SafeHandle jsonReference, int index, int nextIndex, String key) {
        return get(jsonReference, index, nextIndex, key);
    }

    /**
     * Get json values as integer.
     *
     * @param jsonReference json handle.
     * @param index         target reference key.
     * @return The integer value.
     */
    public static int asInt(SafeHandle jsonReference, int index) {
        // The kind is checked before reading. A non-number goes to throwIfFail with 5 instead of
        // falling back to the default.
        if (kind(jsonReference, index) != JsonKind.NUMBER.getValue()) {
            // fail with error code 5 when the value has another kind
            Contracts.throwIfFail(5L);
        }

        return asInt(jsonReference, index, 0);
    }

    /**
     * Get json values as float.
     *
     * @param jsonReference json reference.
     * @param index         target reference key.
     * @return The float.
     */
    public static float asFloat(SafeHandle jsonReference, int index) {
        // Any kind other than NUMBER is reported with code 5.
        if (kind(jsonReference, index) != JsonKind.NUMBER.getValue()) {
            Contracts.throwIfFail(5L);
        }

        // The native double is narrowed to float. Values beyond about 3.4e38 become infinity, and
        // precision is cut to about 7 digits.
        return (float) asDouble(jsonReference, index, 0.0);
    }

    /**
     * Get json values as String.
     *
     * @param jsonReference json reference.
     * @param index         target reference key.
     * @return The string.
     */
    public static String asString(SafeHandle jsonReference, int index) {
        // Any kind other than STRING is reported with code 5 before the native read.
        if (kind(jsonReference, index) != JsonKind.STRING.getValue()) {
            Contracts.throwIfFail(5L);
        }

        return asString(jsonReference, index, null);
    }

    /**
     * Get json values as boolean.
     *
     * @param jsonReference json reference.
     * @param index         target reference key.
     * @return The bool.
     */
    public static boolean asBoolean(SafeHandle jsonReference, int index) {
        // Any kind other than BOOLEAN is reported with code 5 before the native read.
        if (kind(jsonReference, index) != JsonKind.BOOLEAN.getValue()) {
            Contracts.throwIfFail(5L);
        }

        return asBoolean(jsonReference, index, false);
    }

    /**
     * Get json string presentation.
     *
     * @param jsonReference json reference.
     * @param index         target reference key.
     * @return json string presentation.
     */
    public static String asJson(SafeHandle jsonReference, int index) { return VisionNatives.asJson(jsonReference, index); }

    // JsonValue handle module helper.
    private static boolean asBoolean(SafeHandle jsonReference, int index, boolean defaultValue) { return VisionNatives.asBoolean(jsonReference, index, defaultValue); }

    private static double asDouble(SafeHandle jsonReference, int index, double defaultValue) { return VisionNatives.asDouble(jsonReference, index, defaultValue); }

    /**
     * The default is a long even though the result is an int.
     */
    private static int asInt(SafeHandle jsonReference, int index, long defaultValue) { return VisionNatives.asInt(jsonReference, index, defaultValue); }

    private static String asString(SafeHandle jsonReference, int index, String defaultValue) { return VisionNatives.asString(jsonReference, index, defaultValue); }

    private static int get(SafeHandle jsonReference, int index, int nextIndex, String key) { return VisionNatives.get(jsonReference, index, nextIndex, key); }

    private static long releaseJsonValueHandle(long jsonHandle) { return VisionNatives.releaseJsonValueHandle(jsonHandle); }

    private static int createJsonParserHandle(String json, IntRef jsan_reference) { return VisionNatives.createJsonParserHandle(json, jsan_reference); }
}
