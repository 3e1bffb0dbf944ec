/*
 * Base for injectable classes that carry a DataSourceProvider in a public mutable field, assigned
 * after construction.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 0
)
public abstract class DataSourceHolder extends BaseInjectable {
   public static final int $stable = 8;
   /**
    * Holds null until the setter or a direct assignment runs.
    */
   public DataSourceProvider dataSourceProvider;

   public final DataSourceProvider getDataSourceProvider() {
      return this.dataSourceProvider;
   }

   public final void setDataSourceProvider(DataSourceProvider dataSourceProvider) {
      this.dataSourceProvider = dataSourceProvider;
   }
}
