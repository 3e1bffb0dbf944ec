package app.core;

import com.azure.ai.vision.common.internal.implementation.VisionResultJNI;
import com.azure.ai.vision.common.internal.implementation.VisionSessionJNI;
import com.azure.ai.vision.common.internal.implementation.VisionSourceJNI;

/**
 * Shared release callback of the vision SDK's handles; the id picks which handle kind it releases:
 * 13 and 14 results, 15 session views, 16 sessions, 17 vision sources.
 */
public final class HashCombiner implements HandleReleaser {
    public final int id;

    public HashCombiner(int id) {
        this.id = id;
    }

    @Override
    public void release(long handle) {
        switch (id) {
            case 15:
                VisionSessionJNI.releaseSessionView(handle);
                return;
            case 16:
                VisionSessionJNI.releaseSession(handle);
                return;
            case 17:
                VisionSourceJNI.releaseSource(handle);
                return;
            default:
                VisionResultJNI.releaseResultHandle(handle);
        }
    }
}
