/*
 * Tells the parsing machinery that "status" holds an Integer, and turns that value into a
 * StatusEntity.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.status.parser;

import app.core.PrimitiveEntity;
import cab.snapp.driver.models.dataAccessLayer.entities.status.StatusEntity;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Reads the int "status". */
public final class StatusParser implements PrimitiveEntity<StatusEntity, Integer> {
    @Override
    public StatusEntity createEntity(Integer value) {
        // The Integer is unboxed into the int constructor, so a null value throws
        // NullPointerException.
        return new StatusEntity(value);
    }

    @Override
    public KClass<StatusEntity> getEntityKClass() {
        // The interface wants Kotlin class handles, so each is obtained from its Java class.
        return Reflection.getOrCreateKotlinClass(StatusEntity.class);
    }

    @Override
    public String getJsonKey() {
        return StatusEntity.STATUS;
    }

    @Override
    public KClass<Integer> getPrimitiveType() {
        return Reflection.getOrCreateKotlinClass(Integer.class);
    }
}
