package app.core;

/**
 * Each callback receives the session and the flow control together with the packet.
 */
public interface PublishListener {
    /**
     * Called when this client receives a publish packet.
     */
    void onPublish(final ClientSession clientSession, final PublishPacket publish, final PublishFlowControl publishFlowControl);
}
