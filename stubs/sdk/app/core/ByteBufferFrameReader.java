// Stand-in for a part of the Azure AI Vision SDK for Android that the app's tree names under app.core
// (the SDK is not served by the Maven registry; its other wrappers are in src/main/java/com/azure).
package app.core;

import com.azure.android.ai.vision.common.FrameFormat;
import com.azure.android.ai.vision.common.FrameSource;
import com.azure.android.ai.vision.common.FrameSourceCallback;
import com.azure.android.ai.vision.common.VisionSource;

import java.nio.ByteBuffer;

/** Feeds one in-memory image to a frame source when the engine asks for it, then closes the source. */
public final class ByteBufferFrameReader implements FrameSourceCallback {
    private final ByteBuffer buffer;
    private final FrameFormat format;

    public ByteBufferFrameReader(ByteBuffer buffer, FrameFormat format) {
        this.buffer = buffer;
        this.format = format;
    }

    @Override
    public void onCallback(FrameSource source) {
        VisionSource.writeFrame(buffer, format, source);
    }
}
