/*
 * Read access to a protobuf message that has a name, returned either as a String or as the bytes
 * from getNameBytes.
 */
package app.core;

public interface ProtoNameOrBuilder extends ProtoMessageOrBuilder {
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    String getName();

    com.google.protobuf.f getNameBytes();

    @Override
    boolean isInitialized();
}
