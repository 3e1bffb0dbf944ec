package app.core

import app.galdeto.dehkhoda.publics.model.Message

/** Downloads dictionaries into the cache and reads a module's texts back from it. */
interface DehkhodaRepository {
    val dehkhodaConfig: DehkhodaConfig

    suspend fun fetchDictionary(dictionaryId: Int, word: String)

    suspend fun getMessagesByModuleName(moduleName: String, locale: String): List<Message>?
}
