/*
 * Read accessors for a protobuf message with path and kind strings, each also exposed as raw
 * ByteString for UTF-8 bytes.
 */
package app.core;

import com.google.protobuf.ByteString;

public abstract interface PathInfoOrBuilder
    extends ProtoMessageOrBuilder
{
    @Override
    public abstract com.google.protobuf.MessageLite getDefaultInstanceForType();

    public abstract String getPath();

    public abstract ByteString getPathBytes();

    public abstract String getKind();

    public abstract ByteString getKindBytes();

    @Override
    public abstract boolean isInitialized();
}
