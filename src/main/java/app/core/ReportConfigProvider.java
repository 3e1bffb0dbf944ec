/*
 * Dagger factory that gets ReportConfigImp from ReportingModule. A single factory instance is
 * shared through a lazily loaded holder class.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportConfigProvider implements Factory<ReportConfigImp> {
  public static ReportConfigProvider create() {
    return InstanceHolder.instance;
  }

  public static ReportConfigImp provideReportConfigImp() {
    // Throws if the module returns null. Each call asks the module again, so any caching is up to
    // the module.
    return Preconditions.checkNotNullFromProvides(ReportingModule.INSTANCE.provideReportConfigImp());
  }

  @Override
  public ReportConfigImp get() {
    return provideReportConfigImp();
  }

  public static final class InstanceHolder {
    public static final ReportConfigProvider instance = new ReportConfigProvider();

    private InstanceHolder() {}
  }
}
