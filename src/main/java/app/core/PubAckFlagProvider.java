/*
 * Encoder base whose fixedHeader() always returns a constant derived from the MQTT 3 PUBACK type
 * code.
 */
package app.core;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PubAckFlagProvider extends MessageEncoders.BaseEncoder<PubAckMessage> {
    /**
     * The shift puts the type code in bits 7 to 4 and leaves the flag bits zero; a code of 4
     * becomes 64.
     */
    public static final int PUBACK_FLAG = Mqtt3MessageType.PUBACK.getCode() << 4;

    @Inject
    public PubAckFlagProvider() {
    }

    @Override
    public final int fixedHeader() {
        return PUBACK_FLAG;
    }
}
