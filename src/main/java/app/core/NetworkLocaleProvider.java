package app.core;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The locale the network layer sends: the app's current locale (deviceLocale reads it on each
 * call) as the network tag of the supported locale of its language, e.g. "ku" for Kurdish.
 */
public final class NetworkLocaleProvider {
    private final LocaleSelector localeHolder;
    private final Function0<Locale> deviceLocale;
    private final MutableStateFlow<String> locale = StateFlowKt.MutableStateFlow(null);

    public NetworkLocaleProvider(LocaleSelector localeHolder, Function0<Locale> deviceLocale) {
        this.localeHolder = localeHolder;
        this.deviceLocale = deviceLocale;
    }

    public String getLocale() {
        Locale current = deviceLocale.invoke();
        for (BalyLocale supported : localeHolder.getSupportedLocales()) {
            if (supported.getLanguage().equals(current.getLanguage())) {
                return supported.getCurrentActiveLocaleString();
            }
        }
        return current.toLanguageTag();
    }

    /**
     * The locale sent, updated on each NetworkChoiceEvent; null before the first.
     */
    public StateFlow<String> getLocaleFlow() {
        return locale;
    }

    public void onNetworkChoice(NetworkChoiceEvent event) {
        locale.setValue(getLocale());
    }
}
