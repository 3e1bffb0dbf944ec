/*
 * Represents an MQTT 5 PUBREC acknowledgment made of a packet identifier, reason code, reason
 * string and user properties, all held by the superclass. Equality and hashing use the
 * superclass's partial comparison, and toString prints the reason code followed by the remaining
 * attributes.
 */
package app.core;

import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

public final class PubRecMessage extends MessageWithUserProperties.WithReason.WithCode.WithId<Mqtt5PubRecReasonCode> implements Mqtt5PubRec {

    public static final Mqtt5PubRecReasonCode DEFAULT_REASON_CODE = Mqtt5PubRecReasonCode.SUCCESS;

    public PubRecMessage(
            int packetIdentifier,
            final Mqtt5PubRecReasonCode reasonCode,
            final Utf8String reasonString,
            final UserProperties userProperties) {

        super(packetIdentifier, reasonCode, reasonString, userProperties);
    }

    @Override
    public boolean equals(final Object other) {
        // Because the class is final, instanceof admits only PubRecMessage, so another
        // acknowledgment type with the same fields never compares equal.
        return this == other || (other instanceof PubRecMessage && partialEquals((PubRecMessage) other));
    }

    @Override
    public int hashCode() {
        return partialHashCode();
    }

    @Override
    public String toString() {
        return "MqttPubRec{"
                + "reasonCode=" + getReasonCode() + TextUtil.prepend(", ", toAttributeString())
                + "}";
    }
}
