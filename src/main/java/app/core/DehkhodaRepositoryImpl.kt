/*
 * Downloads dictionary messages through the request API into a Room database and reads them back
 * by module. fetchDictionary maps a response and inserts it, reporting success as a Boolean.
 * getMessagesByModuleName queries entries for a module, the config's common tag and a language,
 * then merges their messages. Both run inside withIoThenMainDispatcher.
 */
package app.core

import android.content.Context
import androidx.room.Room
import app.galdeto.dehkhoda.internal.database.Database
import app.galdeto.dehkhoda.publics.model.Message

class DehkhodaRepositoryImpl(
    applicationContext: Context,
    private val dehkhodaRequestApi: DehkhodaRequestApi,
    override val dehkhodaConfig: DehkhodaConfig
): DehkhodaRepository {

    private val database =
        Room.databaseBuilder(applicationContext, Database::class.java, "dehkhoda-db").build()

    private val dictionaryMapper =
        DictionaryEntityMapper(MessageMapper())

    override suspend fun fetchDictionary(dictionaryId: Int, word: String): Boolean {
        return withIoThenMainDispatcher {
            // Any failure, in the request or in mapping and inserting, is swallowed and gives
            // false, and the database keeps its previous entries.
            try {
                val response = dehkhodaRequestApi.fetchDictionary(
                    word = word,
                    dictionaryId = dictionaryId,
                    company = dehkhodaConfig.companyName
                )
                try {
                    // A response that maps to null inserts nothing but still counts as success.
                    dictionaryMapper.map(response)?.let {
                        database.dehkhodaDao().insertAll(it)
                    }
                    true
                } catch (e: Throwable) {
                    false
                }
            } catch (e: Throwable) {
                false
            }
        }
    }

    override suspend fun getMessagesByModuleName(moduleName: String, langCode: String): List<Message>? {
        return withIoThenMainDispatcher {
            // The fold starts from null, so the first entity creates the list and every later
            // entity adds to it; the result is null when the query gives null, no entities or only
            // empty message lists.
            database.dehkhodaDao().getDictionariesByModuleName(
                moduleName,
                dehkhodaConfig.commonTag,
                langCode,
            )?.fold(null) { acc: ArrayList<Message>?, dictionaryEntity ->
                acc?.addAll(dictionaryEntity.messages)
                acc ?: run {
                    arrayListOf<Message>().apply {
                        addAll(dictionaryEntity.messages)
                    }
                }
            }?.takeIf {
                it.isNotEmpty()
            }
        }
    }
}
