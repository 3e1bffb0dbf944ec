/*
 * Describes how the ride offer config is read from JSON: the value under
 * RideOfferConfig.RIDE_OFFER_TTL, typed as a Kotlin Long, becomes a RideOfferConfig that wraps it.
 */
package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Reads the long "ride_offer_ttl", how long a ride offer stays open. */
public final class SimpleJsonParser implements PrimitiveEntity<RideOfferConfig, Long> {
    @Override
    public RideOfferConfig createEntity(Long value) {
        return new RideOfferConfig(value);
    }

    @Override
    public KClass<RideOfferConfig> getEntityKClass() {
        return Reflection.getOrCreateKotlinClass(RideOfferConfig.class);
    }

    @Override
    public String getJsonKey() {
        return RideOfferConfig.RIDE_OFFER_TTL;
    }

    @Override
    public KClass<Long> getPrimitiveType() {
        // Long.class is the boxed Java type here, which maps to Kotlin's Long class.
        return Reflection.getOrCreateKotlinClass(Long.class);
    }
}
