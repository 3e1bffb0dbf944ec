package app.core

import app.galdeto.dehkhoda.publics.model.Message

/** Downloads dictionaries into the cache and reads a module's texts back from it. */
interface DehkhodaRepository {
    val dehkhodaConfig: DehkhodaConfig

    /** False when the request, or storing its answer, failed. */
    suspend fun fetchDictionary(dictionaryId: Int, word: String): Boolean

    suspend fun getMessagesByModuleName(moduleName: String, locale: String): List<Message>?
}
