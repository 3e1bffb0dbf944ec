// Stand-in for a part of the Azure AI Vision SDK for Android that the app's tree names under app.core
// (the SDK is not served by the Maven registry; its other wrappers are in src/main/java/com/azure).
package app.core;

import com.azure.ai.vision.common.internal.implementation.SafeHandle;

/** What the engine's JSON parser returns: an error code (0 for none) and the parsed document. */
public final class JsonParseResult {
    public int error;
    public SafeHandle handle;
}
