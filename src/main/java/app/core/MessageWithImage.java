package app.core;

/**
 * A message paired with an image resource id.
 */
public interface MessageWithImage {
    int getImageRes();

    String getMessage();

    /**
     * The message can be changed, but the image resource id is read-only through this interface.
     */
    void setMessage(String message);
}
