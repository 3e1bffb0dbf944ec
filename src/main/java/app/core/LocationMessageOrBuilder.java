/*
 * Read-only protobuf view of a location, exposing latitude and longitude as doubles.
 */
package app.core;

public interface LocationMessageOrBuilder extends ProtoMessageOrBuilder {
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    double getLatitude();

    double getLongitude();

    @Override
    boolean isInitialized();
}
