/*
 * Dagger component for the facial biometrics feature. It draws bindings from three dependency
 * components and FacialBiometricsModule, injects the onboarding holder and the interactor, and
 * exposes the repository, the commands, the navigation flow, the context and the router. The
 * nested Factory builds it and binds the interactor and the UI arguments as instances next to the
 * three dependency components.
 */
package app.core;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;
import kotlinx.coroutines.flow.MutableSharedFlow;

@Component(
   dependencies = {FacialBiometricsDependencies.class, ParentDependencies.class, AppComponent7.class},
   modules = FacialBiometricsModule.class
)
public interface FacialAnalysisComponent extends FacialAnalysisInjector, FacialCommandProvider, FacialOperationsProvider {
   @Override
   void Inject(OnBoardingTypeHolder injectable);

   @Override
   void Inject(FacialBiometricsInteractor viewModel);

   @Override
   DehkhodaProvider dehkhoda();

   @Override
   FaceRepository faceRepository();

   @Override
   FacialAnalysisProcessorCommand facialAnalysisProcessorCommand();

   @Override
   MutableSharedFlow facialNavigationLocalAction();

   @Override
   Context getContext();

   @Override
   ImageCaptureController imageCaptureCommand();

   FacialBiometricsRouter router();

   @Component.Factory
   public interface Factory {
      FacialAnalysisComponent create(@BindsInstance FacialBiometricsInteractor interactor, @BindsInstance FacialBiometricsUiArgs uiArgs, FacialBiometricsDependencies facialBiometricsDependencies, ParentDependencies parentDependencies, AppComponent7 appComponent);
   }
}
