/*
 * Loads a module's localized texts and serves lookups from them. initValues asks the repository
 * for messages matching featureTag() and the configured locale. It shortens each key to the last
 * element of keySplit and stores the key/value map in messageStore. It then notifies every
 * registered callback and sets initialized. getText and getTextArray read that shared map, and the
 * configured ResourceStrategy decides whether stored values, nothing, or the "!!!" marker come
 * back.
 */
package app.core

import app.galdeto.dehkhoda.publics.config.ResourceStrategy
import app.galdeto.dehkhoda.publics.model.Message
import java.util.concurrent.ConcurrentHashMap

abstract class DehkhodaBase(
    protected val dehkhodaConfig: DehkhodaConfig,
    protected val dehkhodaRepository: DehkhodaRepository
) : DehkhodaProvider() {

    override var initialized: Boolean = false
    private val callbacks: ConcurrentHashMap<String, DehkhodaResourceCallback> = ConcurrentHashMap()
    private val messageStore: MessageStore = MessageStore()
    override val messages: Map<String, String>?
        get() = messageStore.getAll()

    // Collects "key_0", "key_1", ... until an index is missing from the map
    private fun getIndexedMessages(key: String, messages: Map<String, String>): List<String> {
        val texts = mutableListOf<String>()
        var count = 0

        while (true) {
            val indexedKey = "${key}_${count++}"
            // Stored values hold escaped "\n" sequences, which are turned into real line breaks
            // here and in getText.
            val text = messages[indexedKey]?.replace("\\n", "\n")
            if (text != null)
                texts.add(text)
            if (!messages.containsKey(indexedKey))
                break
        }
        return texts.toList()
    }

    internal suspend fun fetchMessages(): List<Message>? {
        // Each message keeps only the last element of its keySplit as its key, so lookups use
        // short keys without the prefix.
        return dehkhodaRepository.getMessagesByModuleName(
            moduleName = featureTag(),
            locale = dehkhodaRepository.dehkhodaConfig.locale()
        )?.map { message ->
            message.copy(key = message.keySplit.last())
        }
    }

    override suspend fun initValues() {

        fetchMessages()?.map { message ->
            message.key to message.value
        }?.toMap()?.let { messages ->
            messageStore.storeAll(messages)
            // Callbacks run after the store is filled, so they read the new texts; if the fetch
            // returns null, nothing is stored, notified or flagged.
            callbacks.forEach { it.value.onResourceNotify() }
            initialized = true
        }

    }

    /**
     * Default gives null for unknown keys, LocalOnly always gives null, and RemoteOnly gives the
     * "!!!" marker when the key or the whole store is missing.
     */
    override fun getText(resourceKey: String): String? = when (dehkhodaConfig.getResourceStrategy()) {
        ResourceStrategy.Default -> {
            messages?.get(resourceKey)
        }

        ResourceStrategy.LocalOnly -> {
            null
        }

        ResourceStrategy.RemoteOnly -> {
            messages?.get(resourceKey) ?: "!!!"
        }
    }?.replace("\\n", "\n")


    override fun getTextArray(resourceKey: String): List<String> = when (dehkhodaConfig.getResourceStrategy()) {
        ResourceStrategy.Default -> {
            messages?.let { getIndexedMessages(resourceKey, it) } ?: listOf()
        }

        ResourceStrategy.LocalOnly -> {
            listOf()
        }

        ResourceStrategy.RemoteOnly -> {
            messages?.let { getIndexedMessages(resourceKey, it) } ?: listOf("!!!")
        }
    }

    /**
     * A second registration with the same tag replaces the earlier callback, and the callback
     * fires at once, even before initValues has stored anything.
     */
    override fun registerCallback(tag: String, callBack: DehkhodaResourceCallback) {
        callbacks.put(tag, callBack)
        callBack.onResourceNotify()
    }

    override fun unregisterCallback(tag: String) {
        callbacks.remove(tag)
    }

}
