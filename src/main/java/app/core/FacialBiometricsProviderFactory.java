/*
 * Dagger factory that returns the FacialBiometrics shared flow from DashboardModule. One factory
 * instance is created on first use of create() through the holder class.
 */
package app.core;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Factory providing the {@link MutableSharedFlow} of {@link FacialBiometrics}.
 */
public final class FacialBiometricsProviderFactory implements Factory<MutableSharedFlow<FacialBiometrics>> {
  @Override
  public MutableSharedFlow<FacialBiometrics> get() {
    // This factory caches nothing: each get() calls the module again.
    return provideFacialBiometrics();
  }

  public static FacialBiometricsProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableSharedFlow<FacialBiometrics> provideFacialBiometrics() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DashboardModule.provideFacialBiometrics());
  }

  public static final class InstanceHolder {
    public static final FacialBiometricsProviderFactory INSTANCE = new FacialBiometricsProviderFactory();

    private InstanceHolder() {}
  }
}
