package app.core

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * The registry of config parsers. The start-up initialisers register them before any config is
 * parsed; [ConfigManager.start] reads with every parser registered.
 */
object ConfigParserApiProvider : ParserRegistry2 {
    private val parsers = ConcurrentHashMap<KClass<*>, EntityType<*>>()

    fun configJsonParserRegisterApi(): Lazy<ParserRegistry2> = lazyOf(this)

    override fun <T : ConfigEntity> registerParser(entityType: EntityType<T>) {
        parsers[entityType.entityKClass] = entityType
    }

    override fun <T : ConfigEntity> unregisterParser(kClass: KClass<T>) {
        parsers.remove(kClass)
    }

    internal fun parsers(): List<EntityType<*>> = parsers.values.toList()
}
