/*
 * Maps the config's string value under "call_center_number" to a CallCenterNumberEntity.
 * getJsonKey names the key, getPrimitiveType declares the value a String, and createEntity wraps
 * that string.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.callCenterNumber.parser;

import app.core.PrimitiveEntity;
import cab.snapp.driver.models.dataAccessLayer.entities.callCenterNumber.CallCenterNumberEntity;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Reads the string "call_center_number". */
public final class CallCenterNumberParser implements PrimitiveEntity<CallCenterNumberEntity, String> {
    @Override
    public CallCenterNumberEntity createEntity(String value) {
        return new CallCenterNumberEntity(value);
    }

    @Override
    public KClass<CallCenterNumberEntity> getEntityKClass() {
        return Reflection.getOrCreateKotlinClass(CallCenterNumberEntity.class);
    }

    @Override
    public String getJsonKey() {
        return CallCenterNumberEntity.CALL_CENTER_NUMBER;
    }

    @Override
    public KClass<String> getPrimitiveType() {
        return Reflection.getOrCreateKotlinClass(String.class);
    }
}
