/*
 * Writes the HTTP request line into a buffer: method, space, URI, space, protocol version, then
 * CRLF. It declines outbound messages that are also responses.
 */
package app.core;

public class HttpRequestEncoder extends HttpMessageEncoder<HttpRequest2> {

    @Override
    public boolean acceptOutboundMessage(Object msg) throws Exception {
        return super.acceptOutboundMessage(msg)
                && !(msg instanceof HttpResponseMessage);
    }

    @Override
    public void encodeInitialLine(ByteBuf buf, HttpRequest2 request) throws Exception {
        ByteBufWriter.copy(request.method().asciiName(), buf);

        final String uri = request.uri();
        CharSequence uriNorm = uri;
        boolean isRelative = false;

        if (uri.isEmpty()) {
            // " / "
            ByteBufWriter.writeMediumBE(buf, 0x202F20);
        } else {
            int i;
            // absolute URI: make sure a slash follows the authority
            if ((i = uri.indexOf("://")) != -1 && uri.charAt(0) != '/') {
                // Moves i past "://" to the start of the authority. The charAt(0) check means a
                // URI starting with '/' is left unchanged even when "://" appears later in it.
                i += 3;

                int q;
                if ((q = uri.indexOf('?', i)) == -1) {
                    isRelative = uri.lastIndexOf('/') < i;
                } else if (uri.lastIndexOf('/', q) < i) {
                    uriNorm = new StringBuilder(uri).insert(q, '/');
                }
            }

            buf.writeByte(' ')
                    .writeCharSequence(uriNorm, CharsetConstants.UTF_8);

            if (isRelative) {
                // "/ "
                ByteBufWriter.writeShortBE(buf, 0x2F20);
            } else {
                buf.writeByte(' ');
            }
        }

        request.protocolVersion()
                .encode(buf);

        // CRLF
        ByteBufWriter.writeShortBE(buf, 0x0d0a);
    }
}
