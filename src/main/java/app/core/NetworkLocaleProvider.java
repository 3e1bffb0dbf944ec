package app.core;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

/**
 * The locale that the network layer sends with its requests, as the tag of the supported locale
 * of the app's language (e.g. "ku" for Kurdish). Implemented by NetworkLocaleManager.
 */
public interface NetworkLocaleProvider {

    Flow<String> getLocaleFlow();

    Locale getSyncedLocale();

    void setSyncedLocale(Locale syncedLocale);

    String provide();

    void setSupportedLocales(Map<LanguageValue, ? extends List<CountryCode>> supportedLocales);
}
