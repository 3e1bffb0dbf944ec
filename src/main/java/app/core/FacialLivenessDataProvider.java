package app.core;

/**
 * The live face scan's data: the selfie's file id and the scan's token, kept in the face check's
 * shared state (a restarted scan replaces both).
 */
public final class FacialLivenessDataProvider extends DataSourceHolder {
    public final FaceRepository faceRepository;

    public FacialLivenessDataProvider(FaceRepository faceRepository) {
        this.faceRepository = faceRepository;
    }

    public String getFileId() {
        return faceRepository.getFileId();
    }

    public void setFileId(String fileId) {
        faceRepository.setFileId(fileId);
    }

    public String getLivenessToken() {
        return faceRepository.getLivenessToken();
    }

    public void setLivenessToken(String livenessToken) {
        faceRepository.setLivenessToken(livenessToken);
    }
}
