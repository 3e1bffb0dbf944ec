package app.core;

public final class AnalyticsImplFactory implements BindingFactory<AnalyticsDispatcher> {
  @Override
  public AnalyticsDispatcher get() {
    // Each get() asks the module again. Nothing is cached here.
    return provideAnalyticsImpl();
  }

  public static AnalyticsImplFactory create() {
    // The holder class is initialised on first use, so one shared factory is created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsDispatcher provideAnalyticsImpl() {
    return Preconditions2.checkNotNullFromProvides(ReportingModule.INSTANCE.provideAnalyticsImpl());
  }

  public static final class InstanceHolder {
    public static final AnalyticsImplFactory INSTANCE = new AnalyticsImplFactory();

    private InstanceHolder() {
    }
  }
}
