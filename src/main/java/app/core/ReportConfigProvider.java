package app.core;

public final class ReportConfigProvider implements ValueFactory<ReportConfigImpl> {
  public static ReportConfigProvider create() {
    return InstanceHolder.instance;
  }

  public static ReportConfigImpl provideReportConfigImp() {
    return ProvisionChecks.checkNotNullFromProvides(ReportingModule.INSTANCE.provideReportConfigImp());
  }

  @Override
  public ReportConfigImpl get() {
    return provideReportConfigImp();
  }

  public static final class InstanceHolder {
    public static final ReportConfigProvider instance = new ReportConfigProvider();

    private InstanceHolder() {}
  }
}
