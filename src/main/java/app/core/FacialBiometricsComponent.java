/*
 * Builds the dependency graph for the facial biometrics feature and injects it into a
 * FacialBiometricsInteractor. Factory.create null-checks its arguments and constructs
 * FacialBiometricsComponentImpl. Its constructor wires providers that reach the parent
 * FacialBiometricsDependencies and AppComponent7 only when first asked. Most providers are wrapped
 * in DoubleCheck, so each object is built once per component and then shared. The presenter
 * contract, the image capture command and the context lookups are not cached. Inject pulls values
 * from these providers into the interactor's fields.
 */
package app.core;

import android.content.Context;

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey;
import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialText;
import cab.snapp.facialbiometrics.units.liveness.network.BalyNetworkLivenessApi;
import cab.snapp.facialbiometrics.units.snapShot.network.BalyNetworkImageApi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FacialBiometricsComponent {
  private FacialBiometricsComponent() {
  }

  public static FacialAnalysisComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements FacialAnalysisComponent.Factory {
    private Factory() {
    }

    @Override
    public FacialAnalysisComponent create(FacialBiometricsInteractor interactor,
        FacialBiometricsUiArgs initialUiState, FacialBiometricsDependencies component,
        ParentDependencies parentDependencies, AppComponent7 appComponent) {
      // Every argument must be non-null. checkNotNull throws NullPointerException before any
      // provider is built.
      Preconditions.checkNotNull(interactor);
      Preconditions.checkNotNull(initialUiState);
      Preconditions.checkNotNull(component);
      Preconditions.checkNotNull(parentDependencies);
      Preconditions.checkNotNull(appComponent);
      return new FacialBiometricsComponentImpl(component, appComponent, interactor, initialUiState);
    }
  }

  public static final class FacialBiometricsComponentImpl implements FacialAnalysisComponent {
    public final FacialBiometricsDependencies component;

    public final Provider<FaceRepository> faceRepositoryProvider;

    /**
     * Wraps the interactor passed to create so that factories expecting a provider can receive it.
     * get() always returns that same instance.
     */
    public final dagger.internal.Factory interactorProvider;

    public final Provider<ComposableHolders> composableHoldersProvider;

    public final FacialBiometricsDependenciesDehkhodaContainerProvider dehkhodaContainerProvider;

    public final Provider<String> keyProvider;

    public final Provider<DehkhodaProvider> dehkhodaProvider;

    public final Provider<DehkhodaTextResolver<FacialText, FacialKey>> textProvider;

    public final NetworkServiceBuilderProvider networkServiceBuilderProvider;

    public final Provider<BalyNetworkImageApi> imageApiProvider;

    public final Provider<ImageApiService> imageRepositoryProvider;

    public final Provider<RemoteImageDataSource> captureRepositoryProvider;

    public final Provider<BalyNetworkLivenessApi> livenessApiProvider;

    public final Provider<LivenessApiService> livenessRepositoryProvider;

    public final Provider<RemoteLivenessDataSource> livenessUseCaseProvider;

    public final Provider<FaceLivenessService> processorProvider;

    public final Provider<FacialAnalysisProcessor> facialAnalysisProvider;

    public final Provider<FacialAnalysisProcessorCommand> facialAnalysisProcessorCommandProvider;

    public final Provider<StateProducer<FacialBiometricsUiArgs, UiState3>> uiStateProvider;

    public final Provider<MutableSharedFlow<RequestState>> facialNavigationActionProvider;


    public final Provider<FacialBiometricsInteractor.FacialBiometricsView> facialBiometricsPresenterProvider;

    public final Provider<FacialBiometricsRouter> routerProvider;

    public FacialBiometricsComponentImpl(FacialBiometricsDependencies component,
        AppComponent7 appComponent, FacialBiometricsInteractor interactorArgument,
        FacialBiometricsUiArgs initialUiStateArgument) {


      // Stored first because the dehkhoda container provider, getContext, imageCaptureCommand and
      // Inject all read from this dependency object.
      this.component = component;


      // DoubleCheck.provider caches the first value returned, in a thread-safe way. Each such
      // field therefore yields one shared object for the lifetime of this component instance.
      this.faceRepositoryProvider = DoubleCheck.provider(FaceRepositoryFactory.create());
      this.interactorProvider = InstanceFactory.create(interactorArgument);
      this.composableHoldersProvider = DoubleCheck.provider(FacialBiometricsModule::composableHolders);
      this.dehkhodaContainerProvider = new FacialBiometricsDependenciesDehkhodaContainerProvider(this.component);
      this.keyProvider = DoubleCheck.provider(FacialBiometricsModule::provideFeatureTag);
      // The lambdas read other fields only when get() is first called, so those fields need only
      // be assigned by then. Factories handed a field value, such as TextProviderFactory2 and
      // ImageApiServiceFactory, capture it at this point, so their inputs must already be assigned
      // above them.
      this.dehkhodaProvider = DoubleCheck.provider(() -> FacialBiometricsModule.provideDehkhoda(dehkhodaContainerProvider.get(), keyProvider.get(), interactorArgument));
      this.textProvider = DoubleCheck.provider(TextProviderFactory2.create(this.interactorProvider));
      // This provider is unscoped: each get() asks appComponent again for the network service
      // builder. Both the image API and the liveness API are built from it, each once because of
      // their own DoubleCheck.
      this.networkServiceBuilderProvider = new NetworkServiceBuilderProvider(appComponent);
      this.imageApiProvider = DoubleCheck.provider(() -> FacialBiometricsModule.provideBalyNetworkImageApiService(networkServiceBuilderProvider.get()));
      this.imageRepositoryProvider = DoubleCheck.provider(ImageApiServiceFactory.create(this.imageApiProvider));
      this.captureRepositoryProvider = DoubleCheck.provider(() -> FacialBiometricsModule.provideImageDataSource(imageRepositoryProvider.get()));
      this.livenessApiProvider = DoubleCheck.provider(() -> FacialBiometricsModule.provideBalyNetworkLivenessApiService(networkServiceBuilderProvider.get()));
      this.livenessRepositoryProvider = DoubleCheck.provider(() -> FacialBiometricsModule.provideLivenessApiService(livenessApiProvider.get()));
      this.livenessUseCaseProvider = DoubleCheck.provider(() -> FacialBiometricsModule.provideLivenessDataSource(livenessRepositoryProvider.get()));
      // The two network branches meet here. The image data source and the liveness data source
      // combine into the FaceLivenessService, which the analysis processor and then its command
      // wrap in turn.
      this.processorProvider = DoubleCheck.provider(() -> FacialBiometricsModule.provideFaceApiRepository(captureRepositoryProvider.get(), livenessUseCaseProvider.get()));
      this.facialAnalysisProvider = DoubleCheck.provider(() -> FacialBiometricsModule.provideFacialAnalysisProcessor(processorProvider.get()));
      this.facialAnalysisProcessorCommandProvider = DoubleCheck.provider(() -> FacialBiometricsModule.provideFacialAnalysisProcessorCommand(facialAnalysisProvider.get()));
      // The UI state producer starts from the initialUiState argument and also receives the
      // interactor provider.
      this.uiStateProvider = DoubleCheck.provider(StateProducerFactory4.create(InstanceFactory.create(initialUiStateArgument), this.interactorProvider));
      this.facialNavigationActionProvider = DoubleCheck.provider(FacialBiometricsModule::proveFacialNavigationLocalAction);
      // This provider is not wrapped in DoubleCheck, so each get() builds a new presenter
      // contract, although always from the same shared composable holders.
      this.facialBiometricsPresenterProvider = () -> FacialBiometricsModule.presenterContract(composableHoldersProvider.get(), interactorArgument);
      // The router receives this component itself as a constant instance, together with the
      // interactor and composable holders providers.
      this.routerProvider = DoubleCheck.provider(RouterFactory3.create(InstanceFactory.create(this), this.interactorProvider, this.composableHoldersProvider));
    }

    @Override
    public FaceRepository faceRepository() {
      return faceRepositoryProvider.get();
    }

    @Override
    public DehkhodaProvider dehkhoda() {
      return dehkhodaProvider.get();
    }

    @Override
    public ImageCaptureController imageCaptureCommand() {

      // This method is unscoped: each call builds a new image capture processor from the
      // dependency's context, which must be non-null.
      return FacialBiometricsModule.provideImageCaptureProcessorCommand(ImageCaptureProcessorFactory.provideImageCaptureProcessor(
          Preconditions.checkNotNullFromComponent(component.getContext())));
    }

    @Override
    public MutableSharedFlow<RequestState> facialNavigationLocalAction() {
      return facialNavigationActionProvider.get();
    }

    @Override
    public FacialAnalysisProcessorCommand facialAnalysisProcessorCommand() {
      return facialAnalysisProcessorCommandProvider.get();
    }

    @Override
    public Context getContext() {
      // checkNotNullFromComponent throws NullPointerException if the parent dependency returns a
      // null Context.
      return Preconditions.checkNotNullFromComponent(component.getContext());
    }

    @Override
    public FacialBiometricsRouter router() {
      return routerProvider.get();
    }

    @Override
    public void Inject(FacialBiometricsInteractor facialBiometricsInteractor) {
      // The data provider is a new OnBoardingTypeHolder on every Inject call. It wraps the single
      // FaceRepository shared by this component.
      ViewModelMembersInjector.injectDataProvider(facialBiometricsInteractor, new OnBoardingTypeHolder(faceRepositoryProvider.get()));

      ViewModelMembersInjector.injectPresenterProvider(facialBiometricsInteractor, facialBiometricsPresenterProvider);
      FacialBiometricsMembersInjector.injectUiState(facialBiometricsInteractor, uiStateProvider.get());
      // The action flow is read from the parent dependencies on each Inject call and must be
      // non-null.
      FacialBiometricsMembersInjector.injectFacialBiometricsAction(facialBiometricsInteractor, Preconditions.checkNotNullFromComponent(component.facialBiometricsActionFlow()));
      FacialBiometricsMembersInjector.injectFacialLocalNavigationAction(facialBiometricsInteractor, facialNavigationActionProvider.get());
      FacialBiometricsMembersInjector.injectDehkhoda(facialBiometricsInteractor, dehkhodaProvider.get());
      // A fresh caching Lazy is created here, but it is backed by the scoped textProvider, so
      // every Lazy resolves to the same resolver.
      FacialBiometricsMembersInjector.injectTextProvider(facialBiometricsInteractor, DoubleCheck.lazy(textProvider));
    }

    /**
     * Assigns nothing; no member of OnBoardingTypeHolder is set through this component.
     */
    @Override
    public void Inject(OnBoardingTypeHolder onBoardingTypeHolder) {
    }

    /**
     * Unscoped adapter that re-reads the container from the parent dependencies on each get() and
     * fails on null. Caching comes only from the DoubleCheck around dehkhodaProvider, which calls
     * this adapter once.
     */
    public static final class FacialBiometricsDependenciesDehkhodaContainerProvider implements Provider<DehkhodaContainer> {
      public final FacialBiometricsDependencies component;

      public FacialBiometricsDependenciesDehkhodaContainerProvider(FacialBiometricsDependencies component) {
        this.component = component;
      }

      @Override
      public DehkhodaContainer get() {
        return Preconditions.checkNotNullFromComponent(component.dehkhodaContainer());
      }
    }

    /**
     * Same adapter pattern for the app component's NetworkServiceBuilder. A null return throws
     * NullPointerException, and nothing is cached here.
     */
    public static final class NetworkServiceBuilderProvider implements Provider<NetworkServiceBuilder> {
      public final AppComponent7 component;

      public NetworkServiceBuilderProvider(AppComponent7 component) {
        this.component = component;
      }

      @Override
      public NetworkServiceBuilder get() {
        return Preconditions.checkNotNullFromComponent(component.networkServiceBuilder());
      }
    }
  }
}
