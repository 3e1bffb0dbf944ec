package com.azure.android.ai.vision.faceanalyzer;

final class FaceAnalyzedDetailsFile {
    private byte[] fileData;
    private String fileName;

    /**
     * Constructor.
     */
    public FaceAnalyzedDetailsFile() {
    }

    /**
     * Get the file data.
     * @return byte[]
     */
    public final byte[] getFileData() {
        return this.fileData;
    }

    /**
     * Get the file name.
     * @return String
     */
    public final String getFileName() {
        return this.fileName;
    }

    /**
     * The array is kept and returned by reference, so changes made by the caller show through
     * getFileData.
     */
    public final void setFileData(byte[] fileData) {
        this.fileData = fileData;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
