/*
 * Registers a parser for an entity type, and removes one by the Kotlin class of its config entity.
 */
package app.core;

import kotlin.reflect.KClass;

public interface ParserRegistry2 {
    <T extends ConfigEntity> void registerParser(EntityType<T> entityType);

    <T extends ConfigEntity> void unregisterParser(KClass<T> kClass);
}
