/*
 * Works with a native property store behind SafeHandle. createPropertiesHandle makes a new store
 * and pairs its id with releasePropertiesHandle. The other JNI helpers also use that method for
 * the properties handles they obtain. The string and binary accessors take an index and a name,
 * check the handle with Contracts.throwIfNull, and forward to VisionNatives. Setters and
 * copyProperties pass the native status code to Contracts.throwIfFail, while getters return the
 * native result directly.
 */
package com.azure.ai.vision.common.internal.implementation;

// Properties handle module helper
public final class PropertiesJNI {
    /**
     * properties becomes the sourceProperties argument and propertiesNew the destinationProperties
     * argument of the native copy, limited to the given name.
     */
    public static void copyProperties(SafeHandle properties, SafeHandle propertiesNew, String name) {
        Contracts.throwIfFail(corePropertiesCopy(properties, propertiesNew, name));
    }
    public static SafeHandle createPropertiesHandle() {
        IntRef propertiesHandle = new IntRef(0);
        Contracts.throwIfFail(corePropertiesCreateHandle(propertiesHandle));
        Contracts.throwIfNull(propertiesHandle, "Properties");
        return new SafeHandle(propertiesHandle.getValue(), PropertiesJNI::releasePropertiesHandle);
    }
    /**
     * The byte array comes straight from the native call; no status code is checked for getters.
     */
    public static byte[] getPropertyBinary(SafeHandle properties, int index, String name) {
        Contracts.throwIfNull(properties, "Properties");
        return corePropertiesBinaryGet(properties, index, name);
    }
    /**
     * value is passed on as the native getter's dv argument, and the returned string is not
     * checked.
     */
    public static String getPropertyString(SafeHandle properties, int index, String name, String value) {
        Contracts.throwIfNull(properties, "Properties");
        return corePropertiesStringGet(properties, index, name, value);
    }
    public static void setPropertyBinary(SafeHandle properties, int index, String name, byte[] value) {
        Contracts.throwIfNull(properties, "Properties");
        Contracts.throwIfFail(corePropertiesBinarySet(properties, index, name, value));
    }
    public static void setPropertyString(SafeHandle properties, int index, String name, String value) {
        Contracts.throwIfNull(properties, "Properties");
        Contracts.throwIfFail(corePropertiesStringSet(properties, index, name, value));
    }

    /**
     * Public so other helpers can pass it as a method reference when wrapping properties handles.
     */
    public static final long releasePropertiesHandle(long handle) { return VisionNatives.releasePropertiesHandle(handle); }
    private static final byte[] corePropertiesBinaryGet(SafeHandle properties, int index, String name) { return VisionNatives.corePropertiesBinaryGet(properties, index, name); }
    private static final long corePropertiesBinarySet(SafeHandle properties,
                                                             int index, String name, byte[] value) { return VisionNatives.corePropertiesBinarySet(properties, index, name, value); }
    private static final long corePropertiesCopy(SafeHandle sourceProperties,
                                                        SafeHandle destinationProperties, String name) { return VisionNatives.corePropertiesCopy(sourceProperties, destinationProperties, name); }
    private static final long corePropertiesCreateHandle(IntRef propertiesHandle) { return VisionNatives.corePropertiesCreateHandle(propertiesHandle); }
    private static final String corePropertiesStringGet(SafeHandle properties, int index, String name, String dv) { return VisionNatives.corePropertiesStringGet(properties, index, name, dv); }
    private static final long corePropertiesStringSet(SafeHandle properties,
                                                             int index, String name, String value) { return VisionNatives.corePropertiesStringSet(properties, index, name, value); }
}
