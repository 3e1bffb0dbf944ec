/*
 * Lets Gson read and write any Collection type as a JSON array. The factory accepts only raw types
 * that are Collection subtypes, works out the element type and fetches that element's adapter. It
 * then pairs them with a constructor looked up from the registry. The adapter builds a fresh
 * collection for each array, and on writing it emits the elements in iteration order.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * The adapter is generic over the element type, and the collection's concrete class is chosen
     * only by the injected constructor.
     */
    public static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
        public final ElementTypeAdapter<E> elementAdapter;
        public final ObjectConstructor<? extends Collection<E>> collectionConstructor;

        public CollectionAdapter(Gson gson, Type type, TypeAdapter<E> elementTypeAdapter, ObjectConstructor<? extends Collection<E>> constructor) {
            this.elementAdapter = new ElementTypeAdapter<>(gson, elementTypeAdapter, type);
            this.collectionConstructor = constructor;
        }

        @Override // com.google.gson.TypeAdapter
        public Collection<E> read(JsonReader in) throws IOException {
            // A JSON null is consumed and becomes a null collection rather than an empty one; an
            // empty array [] gives an empty collection.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Each read calls the constructor again, so separate arrays never share one collection
            // instance.
            Collection<E> collection = this.collectionConstructor.construct();
            in.beginArray();
            while (in.hasNext()) {
                collection.add(this.elementAdapter.read(in));
            }
            in.endArray();
            return collection;
        }

        @Override // com.google.gson.TypeAdapter
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // A null collection is written as JSON null, which round-trips with read's null
            // handling.
            if (collection == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            Iterator<E> it = collection.iterator();
            while (it.hasNext()) {
                this.elementAdapter.write(out, it.next());
            }
            out.endArray();
        }
    }

    public final ConstructorRegistry constructorFactory;

    public CollectionTypeAdapterFactory(ConstructorRegistry constructorFactory) {
        this.constructorFactory = constructorFactory;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        // Returning null is Gson's way of declining a type, so Gson moves on to other factories
        // for maps, arrays and plain objects.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        Type collectionElementType = TypeUtils.getCollectionElementType(type, rawType);
        // The raw CollectionAdapter is used because T is known here only to be some Collection,
        // and the constructor is looked up by the full type token, generics included.
        return new CollectionAdapter(gson, collectionElementType, gson.getAdapter(TypeToken.get(collectionElementType)), this.constructorFactory.get(typeToken));
    }
}
