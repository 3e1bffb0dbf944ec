/*
 * Reports which application protocol a connection negotiated, as a string.
 */
package app.core;

public interface AlpnSelector {
    String getNegotiatedApplicationProtocol();
}
