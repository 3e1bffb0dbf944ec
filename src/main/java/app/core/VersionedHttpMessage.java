/*
 * HTTP message contract that adds a protocol version and headers to HttpPart. setProtocolVersion
 * returns the message for chaining, and the get-prefixed accessors are deprecated.
 */
package app.core;

public interface VersionedHttpMessage extends HttpPart {
    @Override
    DecodingResult decoderResult();

    @Override
    @Deprecated
    DecodingResult getDecoderResult();

    @Deprecated
    ProtocolVersion getProtocolVersion();

    MessageHeaders headers();

    ProtocolVersion protocolVersion();

    @Override
    void setDecoderResult(DecodingResult decoderResult);

    VersionedHttpMessage setProtocolVersion(ProtocolVersion httpVersion);
}
