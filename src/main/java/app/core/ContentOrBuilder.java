/*
 * Read accessors for a protobuf message with a content type string and its byte form, a binary
 * data payload, and a repeated list of Any extensions read by index, by count or as a list.
 */
package app.core;

import com.google.protobuf.Any;

import java.util.List;

public interface ContentOrBuilder extends ProtoMessageOrBuilder {
    String getContentType();

    com.google.protobuf.ByteString getContentTypeBytes();

    com.google.protobuf.ByteString getData();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    Any getExtensions(int index);

    int getExtensionsCount();

    List<Any> getExtensionsList();

    @Override
    boolean isInitialized();
}
