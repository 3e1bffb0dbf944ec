package app.core;

/** The metadata of a {@link FileAttachment}; the attachment gives none. */
public final class AttachmentMetadata {
}
