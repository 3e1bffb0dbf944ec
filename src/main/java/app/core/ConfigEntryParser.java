/*
 * Turns the boolean under PasskeyEntity's key into a PasskeyEntity. ConfigManager.start reads the
 * value with the type that getPrimitiveType returns, hands it to createEntity, and stores the
 * result under the class from getEntityKClass.
 */
package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Reads the boolean "passkey_login_enabled". */
public final class ConfigEntryParser implements PrimitiveEntity<PasskeyEntity, Boolean> {
    @Override
    public PasskeyEntity createEntity(Boolean value) {
        return new PasskeyEntity(value);
    }

    @Override
    public KClass<PasskeyEntity> getEntityKClass() {
        return Reflection.getOrCreateKotlinClass(PasskeyEntity.class);
    }

    @Override
    public String getJsonKey() {
        return PasskeyEntity.PASSKEY_LOGIN_ENABLED_KEY;
    }

    @Override
    public KClass<Boolean> getPrimitiveType() {
        return Reflection.getOrCreateKotlinClass(Boolean.class);
    }
}
