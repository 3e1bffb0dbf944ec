/*
 * A Token that also carries one fixed character alongside its kind.
 */
package app.core;

public final class CharToken extends Token {
    public final char symbol;

    public CharToken(int kind, char symbol) {
        super(kind);
        this.symbol = symbol;
    }
}
