/*
 * View model that keeps no state of its own: each setter and getter forwards straight to the
 * injected FaceRepository, so the face image path, file id and liveness token are held only there.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class FaceImageViewModel extends DataSourceHolder {
    public final FaceRepository faceRepository;
    public static final int $stable = 8;

    @Inject
    public FaceImageViewModel(FaceRepository faceRepository) {
        // Null is rejected here and in each setter with an exception carrying the quoted name,
        // before the repository is touched.
        Intrinsics.checkNotNullParameter(faceRepository, "faceRepository");
        this.faceRepository = faceRepository;
    }

    public final void setFaceImagePath(String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "faceImagePath");
        this.faceRepository.setFaceImagePath(imagePath);
    }

    public final void setFileId(String fileId) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        this.faceRepository.setFileId(fileId);
    }

    public final void setLivenessToken(String tkn) {
        Intrinsics.checkNotNullParameter(tkn, "token");
        this.faceRepository.setLivenessToken(tkn);
    }

    public final String getFaceImagePath() {
        return this.faceRepository.getFaceImagePath();
    }

    public final String getFileId() {
        return this.faceRepository.getFileId();
    }

    public final String getLivenessToken() {
        return this.faceRepository.getLivenessToken();
    }
}
