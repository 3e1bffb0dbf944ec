/*
 * Returns null for the metadata and a new FilePayload, made with its no-argument constructor, on
 * each getFileData call.
 */
package app.core;

public final class FileAttachment {
    public AttachmentMetadata getAttachmentMetadata() {
        return null;
    }

    public FilePayload getFileData() {
        return new FilePayload();
    }
}
