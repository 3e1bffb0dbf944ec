/*
 * Describes one selectable app locale: language, country, text direction, a title string resource,
 * an optional similar language and a set of feature objects keyed by class. Equality and hash
 * ignore every field except language and country, so two entries that differ only in flags or
 * features are treated as the same locale.
 */
package app.core

import androidx.annotation.StringRes
import java.util.Locale

data class BalyLocale(
    val language: String,
    val countryStr: String,
    val isRtl: Boolean,
    @StringRes val titleRes: Int,
    val similarLanguage: String? = null,
    var enabled: Boolean = true,
    val marketingReportValue: String = "",
    val localeFeatures: Set<LocaleFeature> = setOf(),
    val networkLocaleTag: String? = null,
) {

    /**
     * Prefers the network tag; for language fa, country IR and no tag this yields fa-IR.
     */
    val currentActiveLocaleString = networkLocaleTag ?: "$language-${countryStr}"

    /**
     * Keyed by each feature's concrete class, so when two features share a class the later one
     * wins.
     */
    val features: Map<Class<out LocaleFeature>, LocaleFeature> =
        localeFeatures.associateBy { it::class.java }

    val isEnglish = language.equals("en", ignoreCase = true)

    /**
     * Returns null unless a feature of exactly that class is stored; a stored subclass does not
     * match a supertype lookup.
     */
    fun <T : LocaleFeature> getFeature(clazz: Class<T>): T? =
        features[clazz] as? T

    inline fun <reified T : LocaleFeature> getFeature(): T? {
        return features[T::class.java] as T?
    }

    /**
     * Case-sensitive, unlike isEnglish.
     */
    fun isLanguageOrSimilar(language: String): Boolean {
        return this.language == language || similarLanguage == language
    }

    fun toLocale(): Locale = Locale(language, countryStr)

    // Equality and hash use only language and country.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BalyLocale
        if (language != other.language) return false
        if (countryStr != other.countryStr) return false
        return true
    }

    override fun hashCode(): Int {
        var result = language.hashCode()
        result = 31 * result + countryStr.hashCode()
        return result
    }
}
