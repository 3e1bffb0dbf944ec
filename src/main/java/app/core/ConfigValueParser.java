/*
 * Turns the boolean under ThemeConfig.DARK_MODE into a ThemeConfig. ConfigManager.start reads the
 * value with the type from getPrimitiveType and passes it to createEntity.
 */
package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Reads the boolean "dark_mode". */
public final class ConfigValueParser implements PrimitiveEntity<ThemeConfig, Boolean> {
    @Override
    public ThemeConfig createEntity(Boolean value) {
        return new ThemeConfig(value);
    }

    @Override
    public KClass<ThemeConfig> getEntityKClass() {
        return Reflection.getOrCreateKotlinClass(ThemeConfig.class);
    }

    @Override
    public String getJsonKey() {
        return ThemeConfig.DARK_MODE;
    }

    @Override
    public KClass<Boolean> getPrimitiveType() {
        return Reflection.getOrCreateKotlinClass(Boolean.class);
    }
}
