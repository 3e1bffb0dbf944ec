/*
 * Dagger module for the liveness screen that provides a composable holder, the view used as the
 * interactor's host, a lifecycle owner, a text resolver, a router and a state producer. The static
 * methods on the outer class only forward to the Companion, which holds the provider bodies. Most
 * providers take the LivenessInteractor, so its presenter handler and resource provider feed into
 * the objects built here.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey;
import cab.snapp.facialbiometrics.units.liveness.dehkhoda.LivenessText;

import dagger.Provides;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@dagger.Module
@StabilityInferred(parameters = 1)
public abstract class FacialBiometricsModule2 {
   /**
    * Single Companion instance that every static provider delegates to.
    */
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public static final int $stable = 0;

   @Provides
   public static final ComposableHolders composableHolders() {
      return Companion.composableHolders();
   }

   @Provides
   public static final LivenessInteractor.LivenessHost presenterContract(ComposableHolders composableHolders, LivenessInteractor interactor) {
      return Companion.presenterContract(composableHolders, interactor);
   }

   @Provides
   public static final LifecycleOwnerImpl provideLivenessLifecycle() {
      return Companion.provideLivenessLifecycle();
   }

   @Provides
   public static final DehkhodaTextResolver<LivenessText, FacialKey> provideTextProvider(LivenessInteractor interactor) {
      return Companion.provideTextProvider(interactor);
   }

   @Provides
   public static final LivenessRouter router(LivenessComponent component, LivenessInteractor interactor, ComposableHolders composableHolder) {
      return Companion.router(component, interactor, composableHolder);
   }

   @Provides
   public static final StateProducer<LivenessUiState, LivenessState> stateProducer(LivenessUiState initialState, LivenessInteractor interactor) {
      return Companion.stateProducer(initialState, interactor);
   }

   @dagger.Module
   public static final class Companion {
      /**
       * Takes the Kotlin default-constructor marker, ignores it and runs the private no-argument
       * constructor.
       */
      public Companion(final DefaultConstructorMarker $constructor_marker) {
         this();
      }

      @Provides
      public final ComposableHolders composableHolders() {
         // Each call builds a new ComposableHolderImpl.
         return new ComposableHolderImpl();
      }

      @Provides
      public final LivenessInteractor.LivenessHost presenterContract(final ComposableHolders composableHolders, final LivenessInteractor interactor) {
         // Kotlin parameter checks throw if either argument is null, before anything is built.
         Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
         Intrinsics.checkNotNullParameter(interactor, "interactor");
         // The holder is wrapped in ComposableHolderWrapper for the view, and the presenter
         // handler is read from the interactor's UI state once, at provide time.
         return new LivenessView(new ComposableHolderWrapper(composableHolders), interactor.getUiState().getPresenterHandler());
      }

      @Provides
      public final LifecycleOwnerImpl provideLivenessLifecycle() {
         return new LifecycleOwnerImpl();
      }

      @Provides
      public final DehkhodaTextResolver<LivenessText, FacialKey> provideTextProvider(final LivenessInteractor interactor) {
         Intrinsics.checkNotNullParameter(interactor, "interactor");
         // The interactor must already have a resource provider; checkNotNull throws a
         // NullPointerException when it is null.
         ResourceProvider resourceProvider = interactor.getResourceProvider();
         Intrinsics.checkNotNull(resourceProvider);
         // The resolver gets the resource provider, a fresh FacialKey and the Kotlin class of
         // LivenessText.
         return new DehkhodaTextResolver<>(resourceProvider, new FacialKey(), Reflection.getOrCreateKotlinClass(LivenessText.class));
      }

      @Provides
      public final LivenessRouter router(final LivenessComponent component, final LivenessInteractor interactor, final ComposableHolders composableHolder) {
         Intrinsics.checkNotNullParameter(component, "component");
         Intrinsics.checkNotNullParameter(interactor, "interactor");
         Intrinsics.checkNotNullParameter(composableHolder, "composableHolder");
         // The router receives the component, interactor and composable holder as given.
         return new LivenessRouter(component, interactor, composableHolder);
      }

      @Provides
      public final StateProducer<LivenessUiState, LivenessState> stateProducer(final LivenessUiState initialState, final LivenessInteractor interactor) {
         Intrinsics.checkNotNullParameter(initialState, "initialState");
         Intrinsics.checkNotNullParameter(interactor, "interactor");
         // The state producer runs the screen's events in the interactor's presenter scope.
         WeakReference reference = new WeakReference<>(interactor);
         // The producer starts from the injected initial state, and its events go through an
         // InteractorActionBinder built over the interactor.
         return new StateProducerImpl<>(initialState, new InteractorActionBinder(interactor, 2));
      }

      private Companion() {
      }
   }
}
