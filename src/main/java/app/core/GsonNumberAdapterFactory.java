/*
 * Gson factory that hands out one shared NumberAdapter for the declared type Number and declines
 * every other type.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class GsonNumberAdapterFactory implements AdapterFactory {
  public final NumberAdapter numberAdapter;

  public GsonNumberAdapterFactory(NumberAdapter numberAdapter) {
    this.numberAdapter = numberAdapter;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
    // The raw type must equal Number exactly, so Integer, Double and other subclasses get null and
    // Gson tries its other factories.
    if (type.getRawType() == Number.class) {
      return (TypeAdapter<T>) numberAdapter;
    } else {
      return null;
    }
  }

}
