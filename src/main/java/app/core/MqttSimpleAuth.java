/*
 * Optional username and password for simple authentication; builder() returns a new default
 * builder on each call.
 */
package app.core;

import java.nio.ByteBuffer;
import java.util.Optional;

public interface MqttSimpleAuth {
    Optional<BinaryText> getUsername();

    Optional<ByteBuffer> getPassword();

    static SimpleAuthBuilder builder() {
        return new SimpleAuthBuilderImpl.Default();
    }
}
