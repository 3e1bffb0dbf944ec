// Stand-in for the frame-conversion part of the Azure AI Vision SDK's native library
// (libAzure-AI-Vision-JNI, not served): copies a camera image's Y, U and V planes into one NV21
// buffer (Y rows, then interleaved V and U rows at half size), turned by the display rotation.
package com.azure.ai.vision.common.internal.implementation;

import java.nio.ByteBuffer;

public final class FrameFromCamera2ImageJNI {
    private FrameFromCamera2ImageJNI() {
    }

    /** U and V interleaved (pixel stride 2), all planes with the same row stride. */
    public static void nv21ImageFromBufferCopy(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int rowStride, int rotation, ByteBuffer out) {
        copy(y, u, v, width, height, rowStride, rowStride, 2, rotation, out);
    }

    /** U and V in planes of their own (pixel stride 1), with their own row stride. */
    public static void nv21ImageFromYV12BufferCopy(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int yRowStride, int uvRowStride, int rotation, ByteBuffer out) {
        copy(y, u, v, width, height, yRowStride, uvRowStride, 1, rotation, out);
    }

    private static void copy(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int yRowStride, int uvRowStride, int uvPixelStride, int rotation, ByteBuffer out) {
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[row * width + col] = at(y, row * yRowStride + col);
            }
        }
        int chroma = width * height;
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int from = row * uvRowStride + col * uvPixelStride;
                nv21[chroma + row * width + col * 2] = at(v, from);
                nv21[chroma + row * width + col * 2 + 1] = at(u, from);
            }
        }
        out.clear();
        out.put(rotate(nv21, width, height, ((rotation % 360) + 360) % 360));
        out.flip();
    }

    private static byte at(ByteBuffer buffer, int index) {
        return index < buffer.limit() ? buffer.get(index) : 0;
    }

    /** Turns an NV21 picture clockwise by 0, 90, 180 or 270 degrees. */
    private static byte[] rotate(byte[] nv21, int width, int height, int rotation) {
        if (rotation == 0) {
            return nv21;
        }
        byte[] turned = new byte[nv21.length];
        boolean swap = rotation == 90 || rotation == 270;
        int outWidth = swap ? height : width;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int[] to = turn(col, row, width, height, rotation);
                turned[to[1] * outWidth + to[0]] = nv21[row * width + col];
            }
        }
        int chroma = width * height;
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int[] to = turn(col, row, width / 2, height / 2, rotation);
                int target = chroma + to[1] * outWidth + to[0] * 2;
                turned[target] = nv21[chroma + row * width + col * 2];
                turned[target + 1] = nv21[chroma + row * width + col * 2 + 1];
            }
        }
        return turned;
    }

    private static int[] turn(int x, int y, int width, int height, int rotation) {
        switch (rotation) {
            case 90:
                return new int[]{height - 1 - y, x};
            case 180:
                return new int[]{width - 1 - x, height - 1 - y};
            default:
                return new int[]{y, width - 1 - x};
        }
    }
}
