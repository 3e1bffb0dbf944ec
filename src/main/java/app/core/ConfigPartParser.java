/*
 * Turns the string under RideConfigEntity.RIDE_ID into a RideConfigEntity. String is not one of
 * readPrimitive's listed types, so ConfigManager reads it through the else branch with nextString
 * before calling createEntity.
 */
package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Reads the string "ride_id", the driver's current ride. */
public final class ConfigPartParser implements PrimitiveEntity<RideConfigEntity, String> {
    @Override
    public RideConfigEntity createEntity(String value) {
        return new RideConfigEntity(value);
    }

    @Override
    public KClass<RideConfigEntity> getEntityKClass() {
        return Reflection.getOrCreateKotlinClass(RideConfigEntity.class);
    }

    @Override
    public String getJsonKey() {
        return RideConfigEntity.RIDE_ID;
    }

    @Override
    public KClass<String> getPrimitiveType() {
        return Reflection.getOrCreateKotlinClass(String.class);
    }
}
