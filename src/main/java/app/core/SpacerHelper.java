package app.core;

import com.azure.ai.vision.common.internal.implementation.FrameReaderJNI;
import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;

/**
 * Shared release callback of the vision SDK's handles; the id picks which handle kind it releases:
 * 18 property collections, 20 frame readers.
 */
public final class SpacerHelper implements HandleReleaser {
    public final int id;

    public SpacerHelper(int id) {
        this.id = id;
    }

    @Override
    public void release(long handle) {
        if (id == 20) {
            FrameReaderJNI.releaseFrameReaderHandle(handle);
        } else {
            PropertiesJNI.releasePropertiesHandle(handle);
        }
    }
}
