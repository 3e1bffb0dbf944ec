/*
 * Read access to a protobuf message carrying a locale and a message, each available as a String or
 * as its raw byte form.
 */
package app.core;

public interface LocaleMessageOrBuilder extends ProtoMessageOrBuilder {
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    String getLocale();

    com.google.protobuf.f getLocaleBytes();

    String getMessage();

    com.google.protobuf.f getMessageBytes();

    @Override
    boolean isInitialized();
}
