/*
 * Keeps the list of available locales, saves the user's choice in a key-value store and tracks the
 * chosen position among the enabled locales. The constructor indexes enabled locales by their
 * active locale string and derives the starting index from the saved choice. changeLocale writes
 * the new choice and index, and nextIndex cycles through the enabled list.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class LocaleHolderImpl implements LocaleSelector {
    private static final String KEY_SELECTED_LOCALE = "Locale.Selected.Language.String";

    public final KeyValueStore sharedPreferencesManager;
    public final List<BalyLocale> locales;
    public final LinkedHashMap<String, BalyLocale> localesByActiveString;
    public int selectedIndex;

    public LocaleHolderImpl(KeyValueStore sharedPreferencesManager, List<BalyLocale> locales) {
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.locales = locales;
        // Index the enabled locales by their active locale string.
        List<BalyLocale> supportedLocales = getSupportedLocales();
        // Sizes the map for the number of enabled locales with a floor of 16, so it does not need
        // to rehash while being filled.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(supportedLocales, 10)), 16);
        LinkedHashMap<String, BalyLocale> byActiveString = new LinkedHashMap<>(capacity);
        for (BalyLocale locale : supportedLocales) {
            // If two enabled locales share an active locale string, the later one replaces the
            // earlier one in the map.
            byActiveString.put(locale.getCurrentActiveLocaleString(), locale);
        }
        localesByActiveString = byActiveString;
        // A missing or unknown saved value falls back to the first enabled locale, giving index 0.
        selectedIndex = getSupportedLocales().indexOf(getSavedLocale());
    }

    @Override
    public void changeLocale(BalyLocale language, int id) {
        String tag = language.getCurrentActiveLocaleString();
        sharedPreferencesManager.put(KEY_SELECTED_LOCALE, tag);
        // The caller's index is stored as given; it is not checked against the position of
        // language in the supported list.
        selectedIndex = id;
    }

    @Override
    public BalyLocale getSavedLocale() {
        String tag = (String) sharedPreferencesManager.get(KEY_SELECTED_LOCALE);
        if (tag != null) {
            BalyLocale locale = localesByActiveString.get(tag);
            if (locale != null) {
                return locale;
            }
        }
        // With no enabled locales this get(0) throws IndexOutOfBoundsException, and because the
        // constructor calls it, construction fails in that case too.
        return getSupportedLocales().get(0);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public List<BalyLocale> getSupportedLocales() {
        // Rebuilt on every call and keeps the original order of the locales.
        List<BalyLocale> enabled = new ArrayList<>();
        for (BalyLocale locale : locales) {
            if (locale.getEnabled()) {
                enabled.add(locale);
            }
        }
        return enabled;
    }

    @Override
    public int nextIndex() {
        // Wraps around: with three enabled locales, index 1 gives 2 and index 2 gives 0.
        if (getSupportedLocales().size() - 1 > getSelectedIndex()) {
            return getSelectedIndex() + 1;
        } else {
            return 0;
        }
    }
}
