/*
 * Self-typed setters for a disconnect message's reason code, reason string, user properties,
 * session expiry and server reference. Each returns B so calls chain on the concrete builder, and
 * userProperties() opens a nested builder typed on B.
 */
package app.core;

import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

/**
 * Builder methods shared by the builders of a disconnect message.
 */
public interface MqttDisconnectBuilderBase<B extends MqttDisconnectBuilderBase<B>> {
    B reasonCode(Mqtt5DisconnectReasonCode reasonCode);

    B reasonString(String reasonString);

    B reasonString(BinaryText reasonString);

    UserPropertiesBuilder.Nested<? extends B> userProperties();

    B userProperties(UserProperties userProperties);

    B sessionExpiryInterval(long sessionExpiryInterval);

    B noSessionExpiry();

    B serverReference(String serverReference);

    B serverReference(BinaryText serverReference);
}
