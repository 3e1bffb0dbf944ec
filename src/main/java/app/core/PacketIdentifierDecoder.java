/*
 * Singleton decoder for packets whose body is a two-byte packet identifier: it checks the header
 * flags and the remaining length, reads the identifier and leaves building the result to
 * PacketDelegates.
 */
package app.core;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PacketIdentifierDecoder implements PacketDecoder {

    @Inject
    public PacketIdentifierDecoder() {
    }

    @Override
    public DecodedPacket decode(final int fixedHeader, final ByteBuf in, final ConnectionProperties connectionProperties)
            throws MqttDecoderException {

        DecoderChecks.checkFixedHeaderFlags(2, fixedHeader);
        DecoderChecks.checkRemainingLength(2, in.readableBytes());
        // The identifier is read as an unsigned 16-bit value, so it falls in 0 to 65535 and is
        // never negative.
        final int packetIdentifier = in.readUnsignedShort();

        return PacketDelegates.delegate(packetIdentifier);
    }

}
