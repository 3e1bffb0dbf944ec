/*
 * Builds the dependency graph for the facial liveness screen. factory() returns a
 * ComponentFactory, whose create checks its five inputs for null and builds a ComponentImpl from
 * the dependencies, interactor and UI state. ComponentImpl sets up its providers in the
 * constructor. Inject(LivenessInteractor) then pushes the data provider, presenter provider, state
 * producer, lifecycle, navigation action, analysis command, dehkhoda instance and text resolver
 * into the interactor.
 */
package app.core;

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey;
import cab.snapp.facialbiometrics.units.liveness.dehkhoda.LivenessText;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacialLivenessComponent {
   private FacialLivenessComponent() {
   }

   public static LivenessComponent.Creator factory() {
      return new ComponentFactory(0);
   }

   public static final class ComponentFactory implements LivenessComponent.Creator {
      private ComponentFactory() {
      }

      /**
       * The int argument is ignored; this constructor only forwards to the private one.
       */
      public ComponentFactory(int marker) {
         this();
      }

      @Override
      public LivenessComponent create(LivenessInteractor interactor, LivenessUiState uiState, FacialLivenessDependencies dependencies, ParentDependencies parentDependencies, AppComponent appComponent) {
         Preconditions.checkNotNull(interactor);
         Preconditions.checkNotNull(uiState);
         Preconditions.checkNotNull(dependencies);
         Preconditions.checkNotNull(parentDependencies);
         Preconditions.checkNotNull(appComponent);
         return new ComponentImpl(dependencies, interactor, uiState);
      }
   }

   public static final class ComponentImpl implements LivenessComponent {
      public final FacialLivenessDependencies dependencies;
      public final Provider<ComposableHolders> navigatorProvider;
      public final Factory interactorInstance;
      public final Provider<LivenessInteractor.LivenessHost> presenterProvider;
      public final Provider<StateProducer<LivenessUiState, LivenessState>> uiStateProvider;
      public final Provider<LifecycleOwnerImpl> livenessLifecycleProvider;
      public final Provider<DehkhodaTextResolver<LivenessText, FacialKey>> textProvider;
      public final Provider<LivenessRouter> routerProvider;

      public ComponentImpl(FacialLivenessDependencies dependencies, LivenessInteractor interactor, LivenessUiState uiState) {
         this.dependencies = dependencies;
         // DoubleCheck.provider memoizes, so each ComponentImpl creates one ComposableHolders and
         // reuses it for the presenter and the router.
         navigatorProvider = DoubleCheck.provider(FacialBiometricsModule2::composableHolders);
         interactorInstance = InstanceFactory.create(interactor);
         // This provider is not wrapped in DoubleCheck, so every get() builds a fresh presenter
         // contract from the shared navigator and the interactor.
         presenterProvider = () -> FacialBiometricsModule2.presenterContract(navigatorProvider.get(), interactor);
         uiStateProvider = DoubleCheck.provider(() -> FacialBiometricsModule2.stateProducer(uiState, interactor));
         livenessLifecycleProvider = DoubleCheck.provider(FacialBiometricsModule2::provideLivenessLifecycle);
         textProvider = DoubleCheck.provider(() -> FacialBiometricsModule2.provideTextProvider(interactor));
         // The router receives this component. It is created on the first router() call, which
         // comes after the constructor has finished.
         routerProvider = DoubleCheck.provider(() -> FacialBiometricsModule2.router(this, interactor, navigatorProvider.get()));
      }

      @Override
      public LivenessRouter router() {
         return routerProvider.get();
      }

      @Override
      public void Inject(LivenessInteractor interactor) {
         FacialLivenessDependencies dependencies = this.dependencies;
         // A new FacialLivenessDataProvider is built around the face repository on every Inject
         // call, and checkNotNullFromComponent throws if the dependencies return null for it.
         ViewModelMembersInjector.injectDataProvider(interactor, new FacialLivenessDataProvider(Preconditions.checkNotNullFromComponent(dependencies.faceRepository())));
         // The provider itself is injected, so the interactor obtains presenter instances when it
         // asks for them rather than holding one fixed instance.
         ViewModelMembersInjector.injectPresenterProvider(interactor, presenterProvider);
         FacialLivenessMembersInjector.injectUiState(interactor, uiStateProvider.get());
         FacialLivenessMembersInjector.injectLivenessLifecycle(interactor, livenessLifecycleProvider.get());
         FacialLivenessMembersInjector.injectFacialLocalNavigationAction(interactor, Preconditions.checkNotNullFromComponent(dependencies.facialNavigationLocalAction()));
         FacialLivenessMembersInjector.injectFacialAnalysisProcessorCommand(interactor,
               Preconditions.checkNotNullFromComponent(dependencies.facialAnalysisProcessorCommand()));
         FacialLivenessMembersInjector.injectDehkhoda(interactor, Preconditions.checkNotNullFromComponent(dependencies.dehkhoda()));
         // DoubleCheck.lazy defers building the text resolver until the interactor first asks for
         // it, and the lazy and the provider share one memoized instance.
         FacialLivenessMembersInjector.injectTextProvider(interactor, DoubleCheck.lazy(textProvider));
      }

      @Override
      public void Inject(FacialLivenessDataProvider dataProvider) {
      }
   }
}
