/*
 * Stateless Dagger factory for the support actions relay. create() returns one shared instance,
 * and get() calls DashboardModule.supportActions() on every call, throwing if it returns null, so
 * any single-relay behaviour must come from caching by the caller.
 */
package app.core;

import cab.snapp.driver.support.units.support.publics.SupportActions;
import com.jakewharton.rxrelay2.PublishRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportActionsFactory implements Factory<PublishRelay<SupportActions>> {
  public static SupportActionsFactory create() {
    return SupportActionsFactory.InstanceHolder.INSTANCE;
  }

  public static PublishRelay<SupportActions> supportActions() {
    return Preconditions.checkNotNullFromProvides(DashboardModule.supportActions());
  }

  @Override
  public PublishRelay<SupportActions> get() {
    return supportActions();
  }

  /**
   * Java class initialization builds INSTANCE only when create() first touches this holder.
   */
  public static final class InstanceHolder {
    public static final SupportActionsFactory INSTANCE = new SupportActionsFactory();

    private InstanceHolder() {
    }
  }
}
