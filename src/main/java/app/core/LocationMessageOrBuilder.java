package app.core;

/**
 * Read-only accessors shared by the location message and its builder.
 */
public interface LocationMessageOrBuilder extends ProtoMessageOrBuilder {
    @Override
    com.google.protobuf.U getDefaultInstanceForType();

    double getLatitude();

    double getLongitude();

    @Override
    boolean isInitialized();
}
