/*
 * Maps the key x-u to XuValue, reporting XuValue as its entity type and String as its primitive
 * type; createEntity wraps a non-null string in a new XuValue, and checkNotNullParameter throws
 * for null.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@StabilityInferred(parameters = 1)
public final class XuKeyConverter implements PrimitiveEntity<XuValue, String> {

    @Override
    public KClass<XuValue> getEntityKClass() {
        return Reflection.getOrCreateKotlinClass(XuValue.class);
    }

    @Override
    public KClass<String> getPrimitiveType() {
        return Reflection.getOrCreateKotlinClass(String.class);
    }

    @Override
    public String getJsonKey() {
        return "x-u";
    }

    @Override
    public XuValue createEntity(String primitive) {
        Intrinsics.checkNotNullParameter(primitive, "primitive");
        return new XuValue(primitive);
    }
}
