/*
 * A view of an MQTT 5 PUBREC packet. The type is fixed to PUBREC by default, and implementers
 * supply the reason code, an optional reason string and the user properties.
 */
package app.core;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

import java.util.Optional;

public interface Mqtt5PubRec extends MqttPacket {

    @Override
    default Mqtt5MessageType getType() {
        return Mqtt5MessageType.PUBREC;
    }

    Mqtt5PubRecReasonCode getReasonCode();

    Optional<BinaryText> getReasonString();

    UserProperties getUserProperties();

}
