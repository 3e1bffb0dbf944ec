/*
 * Holds config entities in a map keyed by class and mirrors each one into the preference store
 * under a prefix made from its class name. start offers each top-level JSON member to every parser
 * whose key matches, then passes the non-null results to update. update and delete change both map
 * and store under the lock, then emit: changes (the class) drives getProducer, which re-reads
 * through getEntity, and updates (the entity) drives getFlatProducer.
 */
package app.core

import com.squareup.moshi.JsonReader
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import okio.Buffer
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Holds the config entities in memory and in [store], each under its own key prefix (the entity's
 * class name), so that they are still read after a restart.
 */
class ConfigManager @Inject constructor(private val store: PreferenceStore) : ConfigManagerApi {
    /**
     * Guarded by synchronized(this); getEntity reads the store only for classes missing from this
     * map.
     */
    private val entities = HashMap<KClass<*>, ConfigEntity>()
    private val changes = PublishSubject.create<KClass<*>>().toSerialized()
    private val updates = PublishSubject.create<ConfigEntity>().toSerialized()

    override fun start(json: String) {
        val parsers = ConfigParserApiProvider.parsers()
        // A JsonEntityAdapter2 receives what was already built for its class (null on its first
        // key), so several keys can fold into one entity.
        val parsed = LinkedHashMap<KClass<*>, ConfigEntity?>()
        val reader = JsonReader.of(Buffer().writeUtf8(json))
        reader.beginObject()
        while (reader.hasNext()) {
            val key = reader.nextName()
            for (parser in parsers) {
                @Suppress("UNCHECKED_CAST")
                when (parser) {
                    is JsonEntityAdapter<*> -> if (parser.jsonKey == key) {
                        // peekJson reads a copy without moving the outer reader, so every matching
                        // parser sees the same value and the skipValue below still consumes it
                        // once.
                        parsed[parser.entityKClass] = parser.fromJson(reader.peekJson())
                    }
                    is JsonEntityAdapter2<*> -> if (key in parser.jsonKeys) {
                        parsed[parser.entityKClass] = (parser as JsonEntityAdapter2<ConfigEntity>)
                            .fromJson(reader.peekJson(), key, parsed[parser.entityKClass])
                    }
                    is PrimitiveEntity<*, *> -> if (parser.jsonKey == key) {
                        parsed[parser.entityKClass] = (parser as PrimitiveEntity<ConfigEntity, Any>)
                            .createEntity(readPrimitive(reader.peekJson(), parser.primitiveType))
                    }
                }
            }
            reader.skipValue()
        }
        reader.endObject()
        // Null results are dropped here, so they are neither stored nor signalled.
        update(*parsed.values.filterNotNull().toTypedArray())
    }

    private fun readPrimitive(reader: JsonReader, type: KClass<*>): Any = when (type) {
        Int::class -> reader.nextInt()
        Long::class -> reader.nextLong()
        Boolean::class -> reader.nextBoolean()
        Double::class -> reader.nextDouble()
        Float::class -> reader.nextDouble().toFloat()
        else -> reader.nextString()
    }

    /**
     * An entity read from the store through the mapper is not put back into the map, so each miss
     * reads the store again.
     */
    override fun <T : ConfigEntity> getEntity(entityKey: KClass<T>, flatMapperKeyMapper: (ConfigStoreApi) -> T?): T? =
        synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            entities[entityKey] as T? ?: withPrefix(entityKey) { flatMapperKeyMapper(store) }
        }

    /**
     * startWithItem makes the current entity come first; when getEntity returns null, fromCallable
     * completes empty and nothing is emitted.
     */
    override fun <T : ConfigEntity> getProducer(entityKey: KClass<T>, flatMapperKeyMapper: (ConfigStoreApi) -> T?): Observable<T> =
        changes.filter { it == entityKey }
            .startWithItem(entityKey)
            .concatMapMaybe { Maybe.fromCallable { getEntity(entityKey, flatMapperKeyMapper) } }

    /**
     * The snapshot is taken under the lock at subscription time; deletions emit nothing on this
     * stream.
     */
    override fun <T : ConfigEntity> getFlatProducer(entityKey: KClass<T>): Observable<T> =
        updates.startWith(Observable.defer { Observable.fromIterable(synchronized(this) { entities.values.toList() }) })
            .ofType(entityKey.java)

    override fun update(vararg entities: ConfigEntity) {
        for (entity in entities) {
            synchronized(this) {
                this.entities[entity::class] = entity
                withPrefix(entity::class) { entity.store(store) }
            }
            // Signals go out after the lock is released; a subscriber that calls getEntity at that
            // point sees the new entity.
            updates.onNext(entity)
            changes.onNext(entity::class)
        }
    }

    override fun <T : ConfigEntity> delete(entityKey: KClass<T>) {
        synchronized(this) {
            entities.remove(entityKey)
            // For example, for app.core.ThemeConfig every key that starts with
            // app.core.ThemeConfig_ is removed.
            val prefix = entityKey.java.name + "_"
            val editor = store.preferences.edit()
            store.preferences.all.keys.filter { it.startsWith(prefix) }.forEach { editor.remove(it) }
            editor.apply()
        }
        changes.onNext(entityKey)
    }

    override fun deleteAll() {
        val removed = synchronized(this) {
            // Clears every key in the preferences, not only the prefixed ones; classes held only
            // in the store get no change signal.
            store.preferences.edit().clear().apply()
            entities.keys.toList().also { entities.clear() }
        }
        removed.forEach { changes.onNext(it) }
    }

    /**
     * The finally block resets the prefix even when the block throws, so later store calls are not
     * prefixed.
     */
    private fun <R> withPrefix(entityKey: KClass<*>, block: () -> R): R {
        store.setCurrentEntityKeyPrefix(entityKey.java.name)
        try {
            return block()
        } finally {
            store.setCurrentEntityKeyPrefix(null)
        }
    }
}
