package app.core

import app.galdeto.dehkhoda.publics.model.DictionaryEntity

/** Downloads a dictionary: its name (word), its version (dictionaryId), for a company. */
interface DehkhodaRequestApi {
    suspend fun fetchDictionary(word: String, dictionaryId: Int, company: String): DictionaryEntity
}
