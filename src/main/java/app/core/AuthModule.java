/*
 * Declares the Dagger bindings for the OTP login flow: network service interfaces built by
 * NetworkServiceBuilder, the OTP screen, its router, state producer and text resolver, and the
 * app-check pieces used for attestation. Each static provider on the outer class forwards to the
 * same-named method on Companion, which is itself a module and holds the construction logic. The
 * IS_GOOGLE_PLAY_AVAILABLE flag feeds both otpAttestation and vendorAppCheck, so the attestation
 * type string and the VendorAppCheck implementation follow the same branch. OtpInteractor supplies
 * the presenter handler, the resource provider and the action handling.
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.auth.units.loggedout.dehkhoda.AuthDehkhodaKeys;
import cab.snapp.driver.auth.units.otp.dehkhoda.OtpTexts;
import cab.snapp.driver.auth.units.otp.network.BalyNetworkAuthService;
import cab.snapp.driver.auth.units.otp.network.BalyNetworkPasskeyService;
import cab.snapp.driver.models.dataAccessLayer.entities.auth.OtpAttestation;

import dagger.Binds;
import dagger.Provides;

import javax.inject.Named;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@dagger.Module
@StabilityInferred(
    parameters = 1
)
public abstract class AuthModule {
  public static final int $stable = 0;

  /**
   * Holds every provider body; the static methods above only delegate here, so changes to
   * construction belong in the companion.
   */
  public static final AuthModule.AuthModuleCompanion Companion = new AuthModule.AuthModuleCompanion(null);

  @Provides
  public static final BalyNetworkAuthService authApi(NetworkServiceBuilder networkServiceBuilder) {
    return Companion.authApi(networkServiceBuilder);
  }

  @Provides
  public static final BalyNetworkPasskeyService authPasskeyApi(NetworkServiceBuilder networkServiceBuilder) {
    return Companion.authPasskeyApi(networkServiceBuilder);
  }

  @Provides
  public static final ComposableHolders composableHolders() {
    return Companion.composableHolders();
  }

  @Provides
  public static final WhatsAppIntentSender initiateHandshake(Context context) {
    return Companion.initiateHandshake(context);
  }

  @Provides
  public static final OtpInteractor.OtpComposeHost presenterContract(ComposableHolders composableHolders, OtpInteractor interactor) {
    return Companion.presenterContract(composableHolders, interactor);
  }

  @Provides
  public static final DehkhodaTextResolver<OtpTexts, AuthDehkhodaKeys> provideTextProvider(OtpInteractor interactor) {
    return Companion.provideTextProvider(interactor);
  }

  @Provides
  public static final OtpRetrieverFragment router(OtpComponent component, OtpInteractor interactor, ComposableHolders composableHolders, WhatsAppIntentSender initiateHandshake) {
    return Companion.router(component, interactor, composableHolders, initiateHandshake);
  }

  @Provides
  public static final StateProducer<OtpViewState, LoginAction> stateProducer(OtpViewState initialState, OtpInteractor interactor) {
    return Companion.stateProducer(initialState, interactor);
  }

  /**
   * Requests for LoginDataLayer receive the injected PasskeyLoginRepositoryImpl directly, with no
   * wrapper.
   */
  @Binds
  public abstract LoginDataLayer provideFidoLoginDataLayer(PasskeyLoginRepositoryImpl passkeyLoginRepository);

  @dagger.Module
  public static final class AuthModuleCompanion {
    @Provides
    public final OtpInteractor.OtpComposeHost presenterContract(ComposableHolders composableHolders, OtpInteractor interactor) {
      Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
      Intrinsics.checkNotNullParameter(interactor, "interactor");
      // The screen gets a wrapper around the holders rather than the holders themselves. It reads
      // the presenter handler from the interactor's state when this binding is resolved, so that
      // state must already be available.
      return new OtpScreen(new ComposableHolderWrapper(composableHolders), interactor.getState().getPresenterHandler());
    }

    @Provides
    public final OtpRetrieverFragment router(OtpComponent component, OtpInteractor interactor, ComposableHolders composableHolders, WhatsAppIntentSender initiateHandshake) {
      Intrinsics.checkNotNullParameter(component, "component");
      Intrinsics.checkNotNullParameter(interactor, "interactor");
      Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
      Intrinsics.checkNotNullParameter(initiateHandshake, "initiateHandshake");
      return new OtpRetrieverFragment(component, interactor, composableHolders, initiateHandshake);
    }

    @Provides
    public final ComposableHolders composableHolders() {
      return new ComposableHoldersImpl();
    }

    @Provides
    public final WhatsAppIntentSender initiateHandshake(final Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new WhatsAppOtpSender(context);
    }

    @Provides
    public final DehkhodaTextResolver<OtpTexts, AuthDehkhodaKeys> provideTextProvider(final OtpInteractor interactor) {
      Intrinsics.checkNotNullParameter(interactor, "interactor");
      ResourceProvider resourceProvider = interactor.getResourceProvider();
      // checkNotNull throws NullPointerException when the interactor has no resource provider, so
      // this binding must be resolved after that provider is set.
      Intrinsics.checkNotNull(resourceProvider);
      return new DehkhodaTextResolver<>(resourceProvider, new AuthDehkhodaKeys(), Reflection.getOrCreateKotlinClass(OtpTexts.class));
    }

    @Provides
    public final StateProducer<OtpViewState, LoginAction> stateProducer(OtpViewState initialState, OtpInteractor interactor) {
      Intrinsics.checkNotNullParameter(initialState, "initialState");
      Intrinsics.checkNotNullParameter(interactor, "interactor");
      // Actions reach the interactor through InteractorActionBinder, and the producer starts from
      // the injected initialState.
      return new StateProducerImpl<>(initialState, new InteractorActionBinder(interactor, 18));
    }

    @Provides
    public final BalyNetworkAuthService authApi(NetworkServiceBuilder networkServiceBuilder) {
      Intrinsics.checkNotNullParameter(networkServiceBuilder, "networkServiceBuilder");
      // NetworkServiceBuilder creates the implementation for the given service interface; the
      // passkey service below comes from the same builder.
      return networkServiceBuilder.build(BalyNetworkAuthService.class);
    }

    @Provides
    public final BalyNetworkPasskeyService authPasskeyApi(NetworkServiceBuilder networkServiceBuilder) {
      Intrinsics.checkNotNullParameter(networkServiceBuilder, "networkServiceBuilder");
      return networkServiceBuilder.build(BalyNetworkPasskeyService.class);
    }

    @Named("IS_GOOGLE_PLAY_AVAILABLE")
    @Provides
    public final boolean isGooglePlayServiceAvailable(final Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // True when Play services are present, or when Huawei services are absent. It is false only
      // on a device with Huawei services and no Play services, so a device with neither is treated
      // as a Play device.
      return PlayServicesChecker.isGooglePlayServiceAvailable(context) || !PlayServicesChecker.isHuaweiMobileServiceAvailable(context);
    }

    @Provides
    public final OtpAttestation otpAttestation(@Named("IS_GOOGLE_PLAY_AVAILABLE") boolean isGooglePlayAvailable) {
      // The attestation type follows the Play flag and is always paired with the app_check method
      // string.
      String attestationType = isGooglePlayAvailable ? "android_play_integrity" : "android_huawei";
      return new OtpAttestation(attestationType, "app_check");
    }

    @Provides
    public final AppCheckFetcher appCheck(VendorAppCheck appCheck, Context context) {
      Intrinsics.checkNotNullParameter(appCheck, "appCheck");
      Intrinsics.checkNotNullParameter(context, "context");
      return new AppCheckTokenProvider(appCheck, context);
    }

    @Provides
    public final VendorAppCheck vendorAppCheck(@Named("IS_GOOGLE_PLAY_AVAILABLE") boolean isGooglePlayAvailable, String huaweiAppId) {
      Intrinsics.checkNotNullParameter(huaweiAppId, "huaweiAppId");
      // huaweiAppId is null-checked on both branches although only the Huawei branch uses it, so
      // that binding is required even on Play devices. Each call creates new clients.
      return isGooglePlayAvailable ? new PlayIntegrityAppCheck(new PlayIntegrityClient()) : new HuaweiAppCheck(huaweiAppId, new HuaweiAppCheckClientInitializer());
    }

    private AuthModuleCompanion() {
    }

    public AuthModuleCompanion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
