/*
 * Derives a language-country locale tag. provide combines the locale saved in LocaleSelector with
 * a map of supported languages to their countries, caches the resulting tag, stores the Locale as
 * the synced locale and emits the tag on a state flow. setSupportedLocales replaces that map,
 * marks the cache stale and runs the reset callback. getSyncedLocale computes the locale lazily on
 * first use.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class NetworkLocaleManager implements NetworkLocaleProvider {
    public final LocaleSelector localeHolder;
    /**
     * Callback run synchronously inside setSupportedLocales when the supported map counts as
     * changed.
     */
    public final Function0<Unit> resetHeadersAction;
    public Locale syncedLocale;
    /**
     * Saved locale seen by the last full computation; a different saved locale forces provide to
     * recompute.
     */
    public BalyLocale lastSavedLocale;
    /**
     * Last computed tag, returned directly while it is still valid; null until provide first
     * finishes.
     */
    public String cachedLocaleTag;
    /**
     * Maps each language to its allowed countries. It is null until setSupportedLocales is called,
     * and until then provide uses a one-entry fallback mapping ar to IQ.
     */
    public Map<LanguageValue, ? extends List<CountryCode>> supportedLocales;
    /**
     * Set when the supported map is replaced; cleared by the next full run of provide.
     */
    public boolean supportedLocalesChanged;
    public final MutableStateFlow<String> localeFlowMutable;
    /**
     * The same flow, exposed read-only. It starts at null, so collectors see null until the first
     * tag is emitted.
     */
    public final MutableStateFlow localeFlow;
    public static final int $stable = 8;

    public NetworkLocaleManager(LocaleSelector localeHolder, Function0<Unit> resetHeaders) {
        Intrinsics.checkNotNullParameter(localeHolder, "localeHolder");
        Intrinsics.checkNotNullParameter(resetHeaders, "resetHeaders");
        this.localeHolder = localeHolder;
        this.resetHeadersAction = resetHeaders;
        this.localeFlowMutable = StateFlowKt.MutableStateFlow(null);
        this.localeFlow = this.localeFlowMutable;
    }

    @Override
    public Flow<String> getLocaleFlow() {
        return this.localeFlow;
    }

    @Override
    public Locale getSyncedLocale() {
        // On first use, provide sets syncedLocale as a side effect. A value set through the setter
        // is returned without recomputing.
        if (this.syncedLocale == null) {
            provide();
        }

        return this.syncedLocale;
    }

    @Override
    public void setSyncedLocale(Locale syncedLocale) {
        this.syncedLocale = syncedLocale;
    }

    @Override
    public String provide() {
        BalyLocale savedLocale = this.localeHolder.getSavedLocale();
        String firstValidLocale = this.cachedLocaleTag;
        // Reuse the cached tag while neither the saved locale nor the supported locales changed.
        if (!this.supportedLocalesChanged && Intrinsics.areEqual(savedLocale, this.lastSavedLocale) && firstValidLocale != null && !StringsKt.isBlank(firstValidLocale)) {
            return firstValidLocale;
        }
        this.supportedLocalesChanged = false;
        this.lastSavedLocale = savedLocale;
        LanguageValue languageCode = new LanguageValue(savedLocale.getLanguage());
        String similarLanguage = savedLocale.getSimilarLanguage();
        String countryUsed = null;
        LanguageValue similarLanguageCode;
        if (similarLanguage != null) {
            similarLanguageCode = new LanguageValue(similarLanguage);
        } else {
            similarLanguageCode = null;
        }

        Map localesSet = this.supportedLocales;
        if (localesSet != null) {
            if (localesSet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("supportedLocales");
                localesSet = null;
            }
        } else {
            localesSet = MapsKt.mapOf(TuplesKt.to(new LanguageValue("ar"), CollectionsKt.listOf(new CountryCode("IQ"))));
        }

        // Example with the default map {ar: [IQ], ku: [IQ]}: a saved ku-DE finds ku supported but
        // DE not listed, so the country falls back to IQ and the tag is ku-IQ.
        boolean containsLanguage = localesSet.containsKey(languageCode);
        boolean supported = true;
        // A language missing from the map switches to its similar language if that one is listed.
        // Otherwise supported stays false, and the saved language and country are used unchanged.
        if (!containsLanguage) {
            if (similarLanguageCode != null && localesSet.containsKey(similarLanguageCode)) {
                languageCode = similarLanguageCode;
            } else {
                supported = false;
            }
        }

        List countries = (List) localesSet.get(languageCode);
        String countryStr;
        // The saved country is kept only when it is listed for the chosen language.
        if (countries != null && countries.contains(new CountryCode(savedLocale.getCountryStr()))
                && (countryStr = savedLocale.getCountryStr()) != null) {
            countryUsed = countryStr;
        } else {
            // Fall back to the first country listed for the language.
            List fallbackCountries = (List) localesSet.get(languageCode);
            if (fallbackCountries != null) {
                CountryCode firstCountry = (CountryCode) fallbackCountries.get(0);
                if (firstCountry != null) {
                    countryUsed = firstCountry.getValue();
                }
            }
        }

        Locale locale;
        // When the language is unsupported or no country was found, the saved language and country
        // are used as they are.
        if (supported && countryUsed != null) {
            locale = new Locale(languageCode.getValue(), countryUsed);
        } else {
            locale = new Locale(savedLocale.getLanguage(), savedLocale.getCountryStr());
        }

        this.setSyncedLocale(locale);
        String localeTag = locale.getLanguage() + "-" + locale.getCountry();
        // tryEmit on a state flow always succeeds, and emitting a tag equal to the current one
        // does not notify collectors again.
        this.localeFlowMutable.tryEmit(localeTag);
        this.cachedLocaleTag = localeTag;
        return localeTag;
    }

    @Override
    public void setSupportedLocales(Map<LanguageValue, ? extends List<CountryCode>> supportedLocales) {
        Intrinsics.checkNotNullParameter(supportedLocales, "supportedLocales");
        // Replacing an existing map counts as a change, as does the first assignment after provide() ran.
        if (this.supportedLocales != null || this.cachedLocaleTag != null) {
            this.supportedLocalesChanged = true;
        }

        // An empty map is treated as absent and replaced by a two-entry default that maps both ar
        // and ku to IQ.
        if (supportedLocales.isEmpty()) {
            supportedLocales = null;
        }

        this.supportedLocales = supportedLocales != null ? supportedLocales : MapsKt.mapOf(TuplesKt.to(new LanguageValue("ar"), CollectionsKt.listOf(new CountryCode("IQ"))), TuplesKt.to(new LanguageValue("ku"), CollectionsKt.listOf(new CountryCode("IQ"))));
        if (this.supportedLocalesChanged) {
            // Headers are reset only when the map counts as changed, and the flag also forces provide() to
            // recompute.
            this.resetHeadersAction.invoke();
        }
    }
}
