package app.core;

/** Turns a map engine's reason for a camera move into the reason code the app uses. */
public interface MoveReasonProvider {
    int getActualReason(int internalReasonCode);
}
