// Stand-in for a part of the Azure AI Vision SDK for Android that the app's tree names under app.core
// (the SDK is not served by the Maven registry; its other wrappers are in src/main/java/com/azure).
package app.core;

import com.azure.ai.vision.common.internal.implementation.JsonValueJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;

/**
 * A value of a JSON document parsed by the engine: the document's handle and the value's index in
 * it. Only the node made by Parse owns the document and releases it on close.
 */
public final class JsonNode implements AutoCloseable {
    private final SafeHandle document;
    private final int index;
    private final boolean owner;

    private JsonNode(SafeHandle document, int index, boolean owner) {
        this.document = document;
        this.index = index;
        this.owner = owner;
    }

    public static JsonNode Parse(String json) {
        JsonParseResult result = JsonValueJNI.createParser(json);
        if (result.error != 0) {
            result.handle.close();
            throw new IllegalArgumentException("Invalid JSON: " + json);
        }
        return new JsonNode(result.handle, 0, true);
    }

    /** The member called key of this object. */
    public JsonNode get(String key) {
        return new JsonNode(document, JsonValueJNI.getValue(document, index, 0, key), false);
    }

    /** The element at position of this array (or the member at position of this object). */
    public JsonNode get(int position) {
        return new JsonNode(document, JsonValueJNI.getValue(document, index, position, ""), false);
    }

    public boolean hasValue(String key) {
        return JsonValueJNI.hasValue(document, index, 0, key);
    }

    public int count() {
        return JsonValueJNI.count(document, index);
    }

    public String asString() {
        return JsonValueJNI.asString(document, index);
    }

    public int asInt() {
        return JsonValueJNI.asInt(document, index);
    }

    public float asFloat() {
        return JsonValueJNI.asFloat(document, index);
    }

    public boolean asBoolean() {
        return JsonValueJNI.asBoolean(document, index);
    }

    public String asJson() {
        return JsonValueJNI.asJson(document, index);
    }

    @Override
    public void close() {
        if (owner) {
            document.close();
        }
    }
}
