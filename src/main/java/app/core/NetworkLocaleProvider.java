package app.core;

import java.util.Locale;

/**
 * The locale that the network layer sends with its requests (implemented by LocaleManager).
 * Smallest version for the text dictionary; the network part owns the whole interface.
 */
public interface NetworkLocaleProvider {

    Locale getSyncedLocale();
}
