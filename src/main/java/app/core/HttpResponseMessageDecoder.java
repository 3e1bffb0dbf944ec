/*
 * Decodes HTTP responses on top of HttpObjectDecoderBase. The base class reads and splits the
 * initial line, createMessage turns those parts into a response, and createInvalidMessage builds
 * the message that is returned for input that cannot be decoded. isDecodingRequest answers false,
 * which tells the base class that it is reading responses.
 */
package app.core;

public class HttpResponseMessageDecoder
extends HttpObjectDecoderBase {
    private static final HttpStatus UNKNOWN_STATUS = new HttpStatus(999, "Unknown");

    public HttpResponseMessageDecoder() {
    }

    /**
     * The three limits go through an HttpDecoderConfig instead of the positional super
     * constructors that the deprecated forms use.
     */
    public HttpResponseMessageDecoder(int maxInitialLineLength, int maxHeaderSize, int maxChunkSize) {
        super(new HttpDecoderConfig().setMaxInitialLineLength(maxInitialLineLength).setMaxHeaderSize(maxHeaderSize).setMaxChunkSize(maxChunkSize));
    }

    @Deprecated
    public HttpResponseMessageDecoder(int maxInitialLineLength, int maxHeaderSize, int maxChunkSize, boolean firstFlag) {
        // Each deprecated form passes true as the fourth argument, which callers cannot change
        // here; the flags and extra size follow in the order given.
        super(maxInitialLineLength, maxHeaderSize, maxChunkSize, true, firstFlag);
    }

    @Deprecated
    public HttpResponseMessageDecoder(int maxInitialLineLength, int maxHeaderSize, int maxChunkSize, boolean firstFlag, int extraSize) {
        super(maxInitialLineLength, maxHeaderSize, maxChunkSize, true, firstFlag, extraSize);
    }

    @Deprecated
    public HttpResponseMessageDecoder(int maxInitialLineLength, int maxHeaderSize, int maxChunkSize, boolean firstFlag, int extraSize, boolean secondFlag) {
        super(maxInitialLineLength, maxHeaderSize, maxChunkSize, true, firstFlag, extraSize, secondFlag);
    }

    @Deprecated
    public HttpResponseMessageDecoder(int maxInitialLineLength, int maxHeaderSize, int maxChunkSize, boolean firstFlag, int extraSize, boolean secondFlag, boolean thirdFlag) {
        super(maxInitialLineLength, maxHeaderSize, maxChunkSize, true, firstFlag, extraSize, secondFlag, thirdFlag);
    }

	public HttpResponseMessageDecoder(HttpDecoderConfig httpDecoderConfig) {
        super(httpDecoderConfig);
    }

    @Override
    public VersionedHttpMessage createInvalidMessage() {
        // The invalid message is HTTP/1.0 with status 999 and reason Unknown, an empty
        // zero-capacity buffer, and this decoder's header and trailer factories.
        return new InvalidHttpMessage(HttpVersion.HTTP_1_0, UNKNOWN_STATUS, Unpooled.buffer(0), this.headersFactory, this.trailersFactory);
    }

    @Override
    public VersionedHttpMessage createMessage(String[] parts) {
        // parts holds the version, the code and the reason: for HTTP/1.1 200 OK, parts[0] is
        // HTTP/1.1, parts[1] parses to 200 and parts[2] is OK. A code that is not a number makes
        // parseInt throw NumberFormatException.
        return new DefaultHttpResponse(HttpVersion.valueOf(parts[0], true), HttpStatus.valueOf(Integer.parseInt(parts[1]), parts[2]), this.headersFactory);
    }

    @Override
    public boolean isDecodingRequest() {
        return false;
    }
}
