package app.core;

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey;
import cab.snapp.facialbiometrics.units.liveness.dehkhoda.LivenessText;

/**
 * Entry point for building the liveness component. factory() returns a new creator on every call.
 */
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
       * The argument is ignored; this just delegates to the private constructor.
       */
      public ComponentFactory(int marker) {
         this();
      }

      @Override
      public LivenessComponent create(LivenessInteractor interactor, LivenessUiState uiState, FacialLivenessDependencies dependencies, ParentDependencies parentDependencies, AppComponent appComponent) {
         // All five arguments must be non-null, though only dependencies, interactor and uiState
         // are kept.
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
      public final Provider<LivenessNavigator> navigatorProvider;
      public final Factory interactorInstance;
      public final LivenessPresenterFactory presenterProvider;
      public final Provider<UiStateStore<LivenessUiState, LivenessState>> uiStateProvider;
      public final Provider<LivenessLifecycle> livenessLifecycleProvider;
      public final Provider<DehkhodaTextResolver<LivenessText, FacialKey>> textProvider;
      public final Provider<LivenessRouter> routerProvider;

      /**
       * Providers wrapped in DoubleCheck yield one instance per component. The presenter provider
       * is unwrapped, so each get() creates a new presenter. The navigator is built first because
       * both the presenter and the router consume it.
       */
      public ComponentImpl(FacialLivenessDependencies dependencies, LivenessInteractor interactor, LivenessUiState uiState) {
         this.dependencies = dependencies;
         navigatorProvider = DoubleCheck.provider(LivenessNavigatorFactory.create());
         interactorInstance = InstanceFactory.create(interactor);
         presenterProvider = LivenessPresenterFactory.create(navigatorProvider, interactorInstance);
         uiStateProvider = DoubleCheck.provider(UiStateStoreFactory.create(InstanceFactory.create(uiState), interactorInstance));
         livenessLifecycleProvider = DoubleCheck.provider(LivenessLifecycleFactory.create());
         textProvider = DoubleCheck.provider(TextProviderFactory.create(interactorInstance));
         // The router receives this component itself as an instance.
         routerProvider = DoubleCheck.provider(LivenessRouterFactory.create(InstanceFactory.create(this), interactorInstance, navigatorProvider));
      }

      @Override
      public LivenessRouter router() {
         return routerProvider.get();
      }

      @Override
      public void Inject(LivenessInteractor interactor) {
         FacialLivenessDependencies dependencies = this.dependencies;
         // A new LivenessDataProvider is created on each Inject. Any dependency that returns null
         // throws here.
         InteractorMembersInjector.injectDataProvider(interactor, new LivenessDataProvider(Preconditions.checkNotNullFromComponent(dependencies.faceRepository())));
         InteractorMembersInjector.injectPresenterProvider(interactor, presenterProvider);
         LivenessInteractorMembersInjector.injectUiState(interactor, uiStateProvider.get());
         LivenessInteractorMembersInjector.injectLivenessLifecycle(interactor, livenessLifecycleProvider.get());
         LivenessInteractorMembersInjector.injectFacialLocalNavigationAction(interactor, Preconditions.checkNotNullFromComponent(dependencies.facialNavigationLocalAction()));
         LivenessInteractorMembersInjector.injectFacialAnalysisProcessorCommand(interactor,
               Preconditions.checkNotNullFromComponent(dependencies.facialAnalysisProcessorCommand()));
         LivenessInteractorMembersInjector.injectDehkhoda(interactor, Preconditions.checkNotNullFromComponent(dependencies.dehkhoda()));
         // Passed as Lazy, so the text provider is created on first use and then cached.
         LivenessInteractorMembersInjector.injectTextProvider(interactor, DoubleCheck.lazy(textProvider));
      }

      @Override
      public void Inject(LivenessDataProvider dataProvider) {
      }
   }
}
