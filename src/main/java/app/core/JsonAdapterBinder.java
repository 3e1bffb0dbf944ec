/*
 * Gson type adapter factory driven by a JsonAdapterAnnotation on a type's raw class. create
 * returns null for unannotated types so Gson moves on to other factories; otherwise createAdapter
 * builds the annotation's value class through the ConstructorRegistry and turns that instance into
 * an adapter. A TypeAdapter is used as is, a TypeAdapterFactory is asked for one, serializers or
 * deserializers are wrapped in a TreeTypeAdapter, and anything else throws
 * IllegalArgumentException.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class JsonAdapterBinder implements TypeAdapterFactory {

    public final ConstructorRegistry constructorConstructor;

    public JsonAdapterBinder(ConstructorRegistry constructorRegistry) {
        this.constructorConstructor = constructorRegistry;
    }

    public static TypeAdapter createAdapter(ConstructorRegistry constructorRegistry, Gson gson,
            TypeToken typeToken, JsonAdapterAnnotation jsonAdapterAnnotation) {
        TypeAdapter typeAdapter;
        Object construct = constructorRegistry.get(TypeToken.get(
                jsonAdapterAnnotation.value())).construct();
        // When true, the result is wrapped with nullSafe, which writes and reads JSON null itself
        // without calling the adapter.
        boolean nullSafe = jsonAdapterAnnotation.nullSafe();
        if (construct instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter) construct;
        } else {
            if (construct instanceof TypeAdapterFactory) {
                typeAdapter = ((TypeAdapterFactory) construct).create(gson, typeToken);
            } else {
                boolean z2 = construct instanceof JsonSerializerRef;
                if (z2 || (construct instanceof JsonDeserializerCompat)) {
                    // An instance implementing both interfaces fills both slots; nullSafe is
                    // forwarded so the tree adapter applies it.
                    TypeAdapter treeTypeAdapter = new TreeTypeAdapter<>(
                            z2 ? (JsonSerializerRef) construct : null,
                            construct instanceof JsonDeserializerCompat
                            ? (JsonDeserializerCompat) construct : null,
                            gson, typeToken, null, nullSafe);
                    typeAdapter = treeTypeAdapter;
                    // The tree adapter handles null itself.
                    nullSafe = false;
                } else {
                    throw new IllegalArgumentException("Invalid attempt to bind an instance of "
                            + construct.getClass().getName() + " as a @JsonAdapter for "
                            + typeToken.toString()
                            + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
                            + " JsonSerializer or JsonDeserializer.");
                }
            }
        }
        // A factory may return null for an unsupported type; that null is returned as is. Example:
        // nullSafe true with a plain TypeAdapter yields a wrapped adapter, while a tree adapter
        // had the flag cleared and is returned as built.
        return (typeAdapter == null || !nullSafe) ? typeAdapter : typeAdapter.nullSafe();
    }

    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Only the raw class is checked, so for a List of Foo the annotation must sit on List, not
        // on Foo.
        JsonAdapterAnnotation jsonAdapterAnnotation = typeToken.getRawType()
                                                               .getAnnotation(
                                                                       JsonAdapterAnnotation.class);
        if (jsonAdapterAnnotation == null) {
            return null;
        }
        return createAdapter(this.constructorConstructor, gson, typeToken,
                jsonAdapterAnnotation);
    }
}
