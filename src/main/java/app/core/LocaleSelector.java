/*
 * Contract for reading, listing and switching the app locale by index among the supported ones.
 * The shared-preferences key for the saved choice is exposed both as an interface constant and on
 * the companion singleton.
 */
package app.core;

import java.util.List;

public interface LocaleSelector {

    String SAVED_LOCALE_STRING_SHARED_PREF_KEY = "Locale.Selected.Language.String";

    LocaleSelectorCompanion Companion = LocaleSelectorCompanion.instance;

    BalyLocale getSavedLocale();

    int getSelectedIndex();
    List<BalyLocale> getSupportedLocales();

    void changeLocale(BalyLocale activeLocale, int selectedIndex);

    int nextIndex();

    final class LocaleSelectorCompanion {
        public static final String SAVED_LOCALE_STRING_SHARED_PREF_KEY = "Locale.Selected.Language.String";

        public static final LocaleSelectorCompanion instance = new LocaleSelectorCompanion();

        private LocaleSelectorCompanion() {
        }
    }
}
