/*
 * Supplies an integer schema version by delegating to a static call. create returns one shared
 * instance, which is created when InstanceHolder is first loaded.
 */
package app.core;

import app.core.c50;
import app.core.t10;

public final class SchemaVersionSupplier implements c50<Integer> {
  @Override
  public Integer get() {
    return schemaVersion();
  }

  public static SchemaVersionSupplier create() {
    return InstanceHolder.INSTANCE;
  }

  public static int schemaVersion() {
    return t10.c();
  }

  public static final class InstanceHolder {
    public static final SchemaVersionSupplier INSTANCE = new SchemaVersionSupplier();

    private InstanceHolder() {
    }
  }
}
