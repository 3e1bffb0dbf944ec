package app.core

import io.reactivex.rxjava3.core.Observable
import kotlin.reflect.KClass

/**
 * The remote config: [start] parses the config JSON with the registered parsers and keeps each
 * entity they build. Entities are read by class; [flatMapperKeyMapper] rebuilds an entity from
 * what is stored when none is held (it may give a default).
 */
interface ConfigManagerApi {
    fun start(json: String)

    fun <T : ConfigEntity> getEntity(entityKey: KClass<T>, flatMapperKeyMapper: (ConfigStoreApi) -> T?): T?

    /** The entity now, then again after each update or delete of its class. */
    fun <T : ConfigEntity> getProducer(entityKey: KClass<T>, flatMapperKeyMapper: (ConfigStoreApi) -> T?): Observable<T>

    /** The held entities of [entityKey] (of any subclass), then each one updated later. */
    fun <T : ConfigEntity> getFlatProducer(entityKey: KClass<T>): Observable<T>

    fun update(vararg entities: ConfigEntity)

    fun <T : ConfigEntity> delete(entityKey: KClass<T>)

    fun deleteAll()
}
