/*
 * Protobuf message view exposing its default instance and initialization state.
 */
package app.core;

public interface ProtoMessageView extends ProtoMessageOrBuilder {
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
