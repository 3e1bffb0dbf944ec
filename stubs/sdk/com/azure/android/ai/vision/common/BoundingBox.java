// Stand-in for a part of the Azure AI Vision SDK for Android (its Java layer; the SDK is not served
// by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.common;

/** A face's rectangle in the frame, in pixels. */
public final class BoundingBox {
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    public BoundingBox(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
