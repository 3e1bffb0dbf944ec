/*
 * Describes the integer setting stored under JSON key post_ride_page_ttl. It names Int as the raw
 * type and PostRidePageTtl as the entity, and wraps raw values into that entity.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@StabilityInferred(parameters = 1)
public final class PostRidePageTtlSetting implements PrimitiveEntity {
    public static final int $stable = 0;

    @Override
    public SettingEntity createEntity(Object value) {
        // The value must be a Number. intValue truncates, so 5.9 becomes a PostRidePageTtl of 5.
        return createEntity(((Number) value).intValue());
    }

    @Override
    public KClass<Integer> getPrimitiveType() {
        return Reflection.getOrCreateKotlinClass(Integer.TYPE);
    }

    public PostRidePageTtl createEntity(int value) {
        return new PostRidePageTtl(value);
    }

    @Override
    public String getJsonKey() {
        return "post_ride_page_ttl";
    }

    @Override
    public KClass<PostRidePageTtl> getEntityKClass() {
        return Reflection.getOrCreateKotlinClass(PostRidePageTtl.class);
    }
}
