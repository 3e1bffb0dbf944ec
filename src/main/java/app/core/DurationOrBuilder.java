/*
 * Read-only accessors for a message split into hours, minutes, seconds and nanos fields.
 */
package app.core;

public interface DurationOrBuilder extends ProtoMessageOrBuilder {
   @Override
   com.google.protobuf.MessageLite getDefaultInstanceForType();

   int getHours();

   int getMinutes();

   int getNanos();

   int getSeconds();

   @Override
   boolean isInitialized();
}
