/*
 * Dagger factory that gives out the AnalyticsDispatcher made by ReportingModule.INSTANCE; create
 * returns one shared factory, and each get asks the module again.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsImplFactory implements Factory<AnalyticsDispatcher> {
  @Override
  public AnalyticsDispatcher get() {
    return provideAnalyticsImpl();
  }

  public static AnalyticsImplFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsDispatcher provideAnalyticsImpl() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // dispatcher.
    return Preconditions.checkNotNullFromProvides(ReportingModule.INSTANCE.provideAnalyticsImpl());
  }

  public static final class InstanceHolder {
    public static final AnalyticsImplFactory INSTANCE = new AnalyticsImplFactory();

    private InstanceHolder() {
    }
  }
}
