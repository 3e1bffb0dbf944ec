package app.core;

/**
 * Streams told of each access token that a refresh brings.
 */
public interface AuthListener {
    void addStream(BankInputStream stream);

    void removeStream(BankInputStream stream);
}
