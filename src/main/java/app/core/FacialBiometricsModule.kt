/*
 * Wires the facial biometrics feature into Dagger, from network access up to the screen, router
 * and state producer. Network interfaces come from the NetworkServiceBuilder and are wrapped in
 * turn by API services, remote data sources, FaceLivenessServiceImpl, FacialAnalysisProcessorImpl
 * and finally FacialAnalysisProcessorCommand. The screen, state producer, router, Dehkhoda
 * provider and text resolver all read from the injected FacialBiometricsInteractor: its uiState,
 * presenterScope, interactorScope or resourceProvider. That interactor must therefore already be
 * set up before any of them is requested.
 */
package app.core

import android.content.Context
import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey
import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialText
import cab.snapp.facialbiometrics.units.liveness.network.BalyNetworkLivenessApi
import cab.snapp.facialbiometrics.units.liveness.network.LivenessApiServiceImpl
import cab.snapp.facialbiometrics.units.snapShot.network.BalyNetworkImageApi
import cab.snapp.facialbiometrics.units.snapShot.network.ImageApiServiceImp
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import java.lang.ref.WeakReference

@Module
abstract class FacialBiometricsModule {
    @Module
    companion object {
        @JvmStatic
        @Provides
        fun provideFeatureTag() = "face"

        @JvmStatic
        @Provides
        fun provideFaceRepository(): FaceRepository {
            return FaceRepository()
        }

        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: FacialBiometricsInteractor,
        ): FacialBiometricsInteractor.FacialBiometricsView {
            // The view shares the interactor's presenterHandler, so UI events from the screen go
            // straight into the interactor's state handling.
            return FacialBiometricsScreen(ComposableHolderWrapper(composableHolders),interactor.uiState.presenterHandler)
        }

        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: FacialBiometricsUiArgs,
            interactor: FacialBiometricsInteractor,
        ): StateProducer<FacialBiometricsUiArgs, UiState3> {
            // The interactor is held weakly so the state producer does not keep it alive.
            val reference = WeakReference(interactor)
            // Once the interactor has been collected, this lambda yields an already cancelled
            // scope instead of a presenter scope.
            return StateProducerImpl(initialState) { reference.get()?.presenterScope ?: CoroutineScope(Job().apply { cancel() }) }
        }

        @JvmStatic
        @Provides
        fun router(
            component: FacialAnalysisComponent,
            interactor: FacialBiometricsInteractor,
            composableHolder: ComposableHolders,
        ): FacialBiometricsRouter {
                // All three child builders receive the same component.
                val imageCaptureRouterProvider = ImageCaptureRouterBuilder(component)
                val analyzeImageRouter = AnalyzeImageRouterBuilder(component)
                val finishAnalysisBuilder = FinishAnalysisBuilder(component)

            // The constructor takes them in a different order from how they are declared: analyze,
            // then capture, then finish. Keep that order in mind when editing this call.
            return FacialBiometricsRouter(component, interactor,composableHolder,analyzeImageRouter,imageCaptureRouterProvider,finishAnalysisBuilder)
        }

        @JvmStatic
        @Provides
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: FacialBiometricsInteractor,
        ): DehkhodaProvider {
            // Factory is called on the container instance, and the provider is bound to the
            // interactor's interactorScope, so its work follows that scope's lifetime.
            return dehkhodaContainer.Factory()
                .create(
                    featureTag,
                    interactor.interactorScope,
                )
        }

        @JvmStatic
        @Provides
        fun provideTextProvider(
            interactor: FacialBiometricsInteractor
        ): DehkhodaTextResolver<FacialText, FacialKey> {
            // The !! throws a NullPointerException if the interactor's resourceProvider is still
            // null when this resolver is injected.
            return DehkhodaTextResolver(
                interactor.resourceProvider!!,
                FacialKey(),
                FacialText::class
            )
        }

        @JvmStatic
        @Provides
        fun proveFacialNavigationLocalAction(): MutableSharedFlow<RequestState>{
            // With the defaults (no replay, no extra buffer), emit suspends until every current
            // subscriber takes the value. A value emitted while nobody collects is dropped. Each
            // call returns a new flow.
            return MutableSharedFlow()
        }

        @JvmStatic
        @Provides
        fun provideImageDataSource(
            imageApiService: ImageApiService
        ): RemoteImageDataSource {
            return RemoteImageDataSource(imageApiService)
        }

        @JvmStatic
        @Provides
        fun provideLivenessDataSource(
            livenessApiService: LivenessApiService
        ): RemoteLivenessDataSource {
            return RemoteLivenessDataSource(livenessApiService)
        }

        @JvmStatic
        @Provides
        fun provideImageApiService(
            balyNetworkImageApi: BalyNetworkImageApi
        ): ImageApiService {
            return ImageApiServiceImp(balyNetworkImageApi)
        }

        @JvmStatic
        @Provides
        fun provideLivenessApiService(
            balyNetworkLivenessApi: BalyNetworkLivenessApi
        ): LivenessApiService {
            return LivenessApiServiceImpl(balyNetworkLivenessApi)
        }

        /**
         * This assembles the API chain: images and liveness each go through their own data source,
         * and both are combined behind FaceLivenessService.
         */
        @JvmStatic
        @Provides
        fun provideFaceApiRepository(
            remoteImageDataSource: RemoteImageDataSource,
            remoteLivenessDataSource: RemoteLivenessDataSource
        ): FaceLivenessService {
            return FaceLivenessServiceImpl(remoteImageDataSource,remoteLivenessDataSource)
        }

        @JvmStatic
        @Provides
        fun provideFacialAnalysisProcessor(
            faceApiRepository: FaceLivenessService
        ): FacialAnalysisProcessor {
            return FacialAnalysisProcessorImpl(faceApiRepository)
        }

        @JvmStatic
        @Provides
        fun provideBalyNetworkImageApiService(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkImageApi {
            // The builder creates the implementation from the interface class. The liveness API
            // below is built the same way.
            return networkServiceBuilder.build(BalyNetworkImageApi::class.java)
        }
        @JvmStatic
        @Provides
        fun provideBalyNetworkLivenessApiService(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkLivenessApi {
            return networkServiceBuilder.build(BalyNetworkLivenessApi::class.java)
        }

        @JvmStatic
        @Provides
        fun provideImageCaptureProcessorCommand(
            imageCaptureProcessor: ImageCaptureProcessor
        ):ImageCaptureController{
            return ImageCaptureController(imageCaptureProcessor)
        }

        @JvmStatic
        @Provides
        fun provideFacialAnalysisProcessorCommand(
            facialAnalysisProcessor: FacialAnalysisProcessor
        ):FacialAnalysisProcessorCommand{
            return FacialAnalysisProcessorCommand(facialAnalysisProcessor)
        }

        @JvmStatic
        @Provides
        fun provideImageCaptureProcessor(
            context: Context
        ):ImageCaptureProcessor{
            // Any ImageCaptureProcessor request is served by CameraCaptureController, built with
            // the injected Context.
            return CameraCaptureController(context)
        }

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders {
            // Each call creates a new holder. The screen and the router share one only when they
            // receive the same injected instance.
            return ComposableHolderImpl()
        }
    }
}
