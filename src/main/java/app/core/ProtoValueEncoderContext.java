/*
 * Writes exactly one primitive, string or byte array through the protobuf encoder. Each add first
 * calls markValueEncoded, which lets only one value through per instance. It then passes the value
 * to the encoder with the current fieldDescriptor and inline flag, so those fields must be set
 * before add is called.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

// A ValueEncoderContext that encodes to protobuf.
public final class ProtoValueEncoderContext implements ValueEncoderContext {
    public final com.google.firebase.encoders.proto.b encoder;
    /**
     * Set by the first add. A later add on the same instance, such as add("x") after add(5),
     * throws EncodingException before anything reaches the encoder.
     */
    public boolean valueSet = false;
    public boolean inline = false;
    public FieldDescriptor fieldDescriptor;

    public ProtoValueEncoderContext(com.google.firebase.encoders.proto.b encoder) {
        this.encoder = encoder;
    }

    public final void markValueEncoded() {
        if (valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueSet = true;
    }

    @NonNull
    @Override
    public ValueEncoderContext add(@Nullable String value) throws IOException {
        markValueEncoded();
        encoder.a(fieldDescriptor, value, inline);
        return this;
    }

    @NonNull
    @Override
    public ValueEncoderContext add(float value) throws IOException {
        markValueEncoded();
        encoder.c(fieldDescriptor, value, inline);
        return this;
    }

    @NonNull
    @Override
    public ValueEncoderContext add(double value) throws IOException {
        markValueEncoded();
        encoder.b(fieldDescriptor, value, inline);
        return this;
    }

    @NonNull
    @Override
    public ValueEncoderContext add(int value) throws IOException {
        markValueEncoded();
        encoder.d(fieldDescriptor, value, inline);
        return this;
    }

    @NonNull
    @Override
    public ValueEncoderContext add(long value) throws IOException {
        markValueEncoded();
        encoder.e(fieldDescriptor, value, inline);
        return this;
    }

    @NonNull
    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        markValueEncoded();
        // Booleans go through the same encoder call as int values, written as 1 for true and 0 for
        // false.
        int i = value ? 1 : 0;
        encoder.d(fieldDescriptor, i, inline);
        return this;
    }

    @NonNull
    @Override
    public ValueEncoderContext add(@NonNull byte[] bytes) throws IOException {
        markValueEncoded();
        encoder.a(fieldDescriptor, bytes, inline);
        return this;
    }
}
