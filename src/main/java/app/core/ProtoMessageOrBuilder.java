package app.core;

/** The base of the protobuf-lite message OrBuilder interfaces: protobuf's MessageLiteOrBuilder. */
public interface ProtoMessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
