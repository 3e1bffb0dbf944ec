package app.core

import kotlin.reflect.KClass

/**
 * A config parser: it builds entities of [entityKClass] from the config JSON. Only one parser per
 * entity class is registered.
 */
interface EntityType<T : ConfigEntity> {
    val entityKClass: KClass<T>
}
