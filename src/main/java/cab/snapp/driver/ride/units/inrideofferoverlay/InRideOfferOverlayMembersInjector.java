/*
 * Fills the dependency fields of an InRideOfferOverlayView2 from five Dagger providers. The
 * constructor or the static create factory stores the providers once. Each later injectMembers
 * call pulls values from them and hands them to static setters: two setters are shared through
 * ViewModelMembersInjector and three are defined here. The data source, broadcast flow and
 * dehkhoda object are resolved eagerly, the presenter provider is passed on unresolved, and the
 * text resolver is wrapped so it is built only on first use.
 */
package cab.snapp.driver.ride.units.inrideofferoverlay;

import cab.snapp.driver.ride.units.inrideoffer.InRideAllotmentNotificationBroadcastAction;
import cab.snapp.driver.ride.units.inrideofferoverlay.resource.InRideOfferOverlayTexts;
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys;

import core.DehkhodaProvider;
import app.core.DehkhodaTextResolver;
import dagger.internal.DoubleCheck;
import app.core.OverlayDataSource;
import app.core.ViewModelMembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class InRideOfferOverlayMembersInjector implements MembersInjector<InRideOfferOverlayView2> {
  /**
   * Each field holds a provider, not a value, so what a view receives is decided at every
   * injectMembers call by the binding behind that provider.
   */
  public final Provider<OverlayDataSource> dataProvider;

  public final Provider<InRideOfferOverlayView2.InRideOfferOverlayPresenter> presenterProvider;

  public final Provider<MutableSharedFlow<InRideAllotmentNotificationBroadcastAction>> broadcastActionProvider;

  public final Provider<DehkhodaProvider> dehkhodaProvider;

  public final Provider<DehkhodaTextResolver<InRideOfferOverlayTexts, RideDehkhodaKeys>> textProviderProvider;

  /**
   * There are no null checks here: a null provider is stored as is and only fails, with a
   * NullPointerException, when injectMembers calls it.
   */
  public InRideOfferOverlayMembersInjector(
      Provider<OverlayDataSource> dataProvider,
      Provider<InRideOfferOverlayView2.InRideOfferOverlayPresenter> presenterProvider,
      Provider<MutableSharedFlow<InRideAllotmentNotificationBroadcastAction>> broadcastActionProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<InRideOfferOverlayTexts, RideDehkhodaKeys>> textProviderProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
    this.broadcastActionProvider = broadcastActionProvider;
    this.dehkhodaProvider = dehkhodaProvider;
    this.textProviderProvider = textProviderProvider;
  }

  /**
   * Does the same as the constructor and returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<InRideOfferOverlayView2> create(
      Provider<OverlayDataSource> dataProvider, Provider<InRideOfferOverlayView2.InRideOfferOverlayPresenter> presenterProvider,
      Provider<MutableSharedFlow<InRideAllotmentNotificationBroadcastAction>> broadcastActionProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<InRideOfferOverlayTexts, RideDehkhodaKeys>> textProviderProvider) {
    return new InRideOfferOverlayMembersInjector(dataProvider, presenterProvider, broadcastActionProvider, dehkhodaProvider, textProviderProvider);
  }

  @Override
  public void injectMembers(InRideOfferOverlayView2 instance) {
    ViewModelMembersInjector.injectDataProvider(instance, dataProvider.get());
    // The Provider itself goes to the view, so the presenter is fetched whenever the view asks for
    // it rather than during injection.
    ViewModelMembersInjector.injectPresenterProvider(instance, presenterProvider);
    injectInRideOfferBroadcastAction(instance, broadcastActionProvider.get());
    injectDehkhoda(instance, dehkhodaProvider.get());
    // DoubleCheck.lazy builds a new Lazy on each call, so the resolver is created at most once per
    // injected view, on its first get(), and then cached for that view.
    injectTextProvider(instance, DoubleCheck.lazy(textProviderProvider));
  }

  /**
   * Writes the field directly with no null check and overwrites any earlier value, so calling it
   * after injectMembers replaces what injection set.
   */
  public static void injectInRideOfferBroadcastAction(InRideOfferOverlayView2 instance,
      MutableSharedFlow<InRideAllotmentNotificationBroadcastAction> inRideOfferBroadcastAction) {
    instance.inRideOfferBroadcastAction = inRideOfferBroadcastAction;
  }

  public static void injectDehkhoda(InRideOfferOverlayView2 instance, DehkhodaProvider dehkhoda) {
    instance.dehkhoda = dehkhoda;
  }

  public static void injectTextProvider(InRideOfferOverlayView2 instance,
      Lazy<DehkhodaTextResolver<InRideOfferOverlayTexts, RideDehkhodaKeys>> textProvider) {
    instance.textProvider = textProvider;
  }
}
