/*
 * Two fixed WebSocket schemes, each pairing a default port with its name kept as cached AsciiText;
 * equality and hashing use both port and name, and toString gives the plain name.
 */
package app.core;

/**
 * Supported WebSocket Schemes for use in the URL protocol.
 */
public final class WebSocketScheme {
    public static final WebSocketScheme WS = new WebSocketScheme(80, "ws");
    public static final WebSocketScheme WSS = new WebSocketScheme(443, "wss");

    private final int port;
    private final AsciiText name;

    private WebSocketScheme(int port, String name) {
        this.port = port;
        this.name = AsciiText.cached(name);
    }

    public int port() {
        return port;
    }

    public AsciiText name() {
        return name;
    }

    @Override
    public String toString() {
        return name.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WebSocketScheme)) {
            return false;
        }
        WebSocketScheme that = (WebSocketScheme) other;
        return that.port() == port
                && that.name().equals(name);
    }

    @Override
    public int hashCode() {
        // For WS the hash is name.hashCode() + 31 * 80, that is the name hash plus 2480; for WSS
        // it is the name hash plus 31 * 443 = 13733.
        int result = 31 * port;
        result = name.hashCode() + result;
        return result;
    }

}
