/*
 * Subscribe acknowledgement that holds a packet identifier, per-subscription reason codes,
 * properties and user properties. It adds value equality and a readable string form.
 */
package app.core;

import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;

import java.util.Objects;

public final class MqttSubAckImpl extends MessageBase.WithUserProperties.WithReasonCodes<Mqtt5SubAckReasonCode> implements SubAck {

    public MqttSubAckImpl(int packetIdentifier, ImmutableItems<Mqtt5SubAckReasonCode> reasonCodes, Utf8Text ackProperties, UserPropertiesImpl userProperties) {
        super(packetIdentifier, reasonCodes, ackProperties, userProperties);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MqttSubAckImpl)) {
            return false;
        }
        MqttSubAckImpl mqttSubAckImpl = (MqttSubAckImpl) obj;
        // The packet identifier is not compared, so two acks with the same user properties, reason
        // string and reason codes are equal even when their ids differ.
        return userProperties.equals(mqttSubAckImpl.userProperties) && Objects.equals(this.reasonString, mqttSubAckImpl.reasonString) && this.reasonCodes.equals(mqttSubAckImpl.reasonCodes);
    }

    @Override
    public int hashCode() {
        // The hash comes from the base class's partial hash. Equal objects must keep equal hashes,
        // so any field added to equals must also feed that hash.
        return partialHashCode();
    }

    @Override
    public String toString() {
        return "MqttSubAck{" + ("reasonCodes=" + getReasonCodes() + StringUtil.prepend(", ", super.toAttributeString())) + "}";
    }
}
