/*
 * Splits a flat set of message keys into one Dictionary per locale and module pair. It first
 * gathers the distinct second and third dot-separated key segments in first-seen order. It then
 * crosses them, mapping every message through messageMapper and keeping those whose localeKey and
 * moduleKey match.
 */
package app.core

import app.galdeto.dehkhoda.publics.model.Dictionary
import app.galdeto.dehkhoda.publics.model.DictionaryEntity

class DictionaryEntityMapper(
    private val messageMapper: MessageMapper
) : Mapper<DictionaryEntity, List<Dictionary>?> {

    override fun map(input: DictionaryEntity): List<Dictionary>? {
        // A null message set yields null, not an empty list.
        val messages = input.messages ?: return null

        val locales = linkedSetOf<String>()
        val modules = linkedSetOf<String>()
        val dictionaries: MutableList<Dictionary> = mutableListOf()

        // Every key needs at least three segments or indexing throws; for example
        // "x.fa.auth.title" adds locale fa and module auth.
        messages.map { it.key.split(".") }.forEach { splitKey ->
            locales.add(splitKey[1])
            modules.add(splitKey[2])
        }

        // Every locale is paired with every module, so a pair with no matching messages still gets
        // a Dictionary with an empty list.
        locales.forEach { locale ->
            modules.forEach { module ->
                val mappedMessages = messages.asSequence()
                    .map(messageMapper::map)
                    .filter { message -> message.localeKey() == locale && message.moduleKey() == module }
                    .toList()
                dictionaries.add(Dictionary(locale = locale, module = module, messages = mappedMessages))
            }
        }

        return dictionaries
    }
}
