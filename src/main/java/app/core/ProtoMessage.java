/*
 * Narrows ProtoMessageOrBuilder by redeclaring its initialization check and its default instance.
 */
package app.core;

public interface ProtoMessage extends ProtoMessageOrBuilder {
    @Override
    boolean isInitialized();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
}
