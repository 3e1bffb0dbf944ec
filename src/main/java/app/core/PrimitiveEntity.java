/*
 * Describes a config entity that is stored as a single primitive JSON value. It names the JSON key
 * and the primitive's type, and creates the entity from the parsed primitive.
 */
package app.core;

import kotlin.reflect.KClass;

public interface PrimitiveEntity<T extends ConfigEntity, PrimitiveType> extends EntityType<T> {
     T createEntity(PrimitiveType primitiveValue);
     @Override
     KClass getEntityKClass();
     String getJsonKey();
     KClass<PrimitiveType> getPrimitiveType();
}
