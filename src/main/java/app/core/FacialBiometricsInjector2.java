/*
 * Dagger members injector that fills a SnapShotPresenter's fields from nine providers. The
 * constructor, or create, captures the providers. injectMembers first sets the two base view-model
 * members through ViewModelMembersInjector, then sets the presenter's own fields through the
 * static inject methods, which write the fields directly and can also be called on their own. Most
 * providers are resolved once per injectMembers call. The presenter provider is handed over
 * unresolved, and the text resolver is wrapped in a memoizing Lazy.
 */
package app.core;

import android.content.Context;

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey;
import cab.snapp.facialbiometrics.units.snapShot.dehkhoda.SnapShotText;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FacialBiometricsInjector2 implements MembersInjector<SnapShotPresenter> {
	/**
	 * Resolved once per injection and stored in the base view-model data-provider slot.
	 */
	public final Provider<FaceImageViewModel> dataProvider;

	public final Provider<SnapShotPresenter.SnapShotView> presenterProvider;

	public final Provider<StateProducer<FaceSnapShotState, SnapShotEvent>> uiState;

	public final Provider<FacialAnalysisProcessorCommand> facialAnalysisProcessorCommand;

	public final Provider<ImageCaptureController> imageCaptureCommand;

	public final Provider<Context> context;

	public final Provider<MutableSharedFlow<RequestState>> facialLocalNavigationAction;

	public final Provider<DehkhodaProvider> dehkhoda;

	public final Provider<DehkhodaTextResolver<SnapShotText, FacialKey>> textProvider;

	/**
	 * Parameter order fixes which provider feeds which field, and create passes its arguments
	 * through in the same order.
	 */
	public FacialBiometricsInjector2(Provider<FaceImageViewModel> provider, Provider<SnapShotPresenter.SnapShotView> provider2, Provider<StateProducer<FaceSnapShotState, SnapShotEvent>> provider3, Provider<FacialAnalysisProcessorCommand> provider4, Provider<ImageCaptureController> provider5, Provider<Context> context, Provider<MutableSharedFlow<RequestState>> provider7, Provider<DehkhodaProvider> provider8, Provider<DehkhodaTextResolver<SnapShotText, FacialKey>> provider9) {
		this.dataProvider = provider;
		this.presenterProvider = provider2;
		this.uiState = provider3;
		this.facialAnalysisProcessorCommand = provider4;
		this.imageCaptureCommand = provider5;
		this.context = context;
		this.facialLocalNavigationAction = provider7;
		this.dehkhoda = provider8;
		this.textProvider = provider9;
	}

	public static MembersInjector<SnapShotPresenter> create(Provider<FaceImageViewModel> provider, Provider<SnapShotPresenter.SnapShotView> provider2, Provider<StateProducer<FaceSnapShotState, SnapShotEvent>> provider3, Provider<FacialAnalysisProcessorCommand> provider4, Provider<ImageCaptureController> provider5, Provider<Context> context, Provider<MutableSharedFlow<RequestState>> provider7, Provider<DehkhodaProvider> provider8, Provider<DehkhodaTextResolver<SnapShotText, FacialKey>> provider9) {
		return new FacialBiometricsInjector2(provider, provider2, provider3, provider4, provider5, context, provider7, provider8, provider9);
	}

	public static void injectContext(SnapShotPresenter snapShotPresenter, Context context) {
		snapShotPresenter.context = context;
	}

	public static void injectDehkhoda(SnapShotPresenter snapShotPresenter, DehkhodaProvider dehkhoda) {
		snapShotPresenter.dehkhoda = dehkhoda;
	}

	public static void injectFacialAnalysisProcessorCommand(SnapShotPresenter snapShotPresenter, FacialAnalysisProcessorCommand facialAnalysisProcessorCommand) {
		snapShotPresenter.facialAnalysisProcessorCommand = facialAnalysisProcessorCommand;
	}

	public static void injectFacialLocalNavigationAction(SnapShotPresenter snapShotPresenter, MutableSharedFlow<RequestState> facialLocalNavigationAction) {
		snapShotPresenter.facialLocalNavigationAction = facialLocalNavigationAction;
	}

	public static void injectImageCaptureCommand(SnapShotPresenter snapShotPresenter, ImageCaptureController imageCaptureCommand) {
		snapShotPresenter.imageCaptureCommand = imageCaptureCommand;
	}

	/**
	 * Takes a Lazy rather than the resolver itself, so the resolver is created only when the
	 * presenter first asks for it.
	 */
	public static void injectTextProvider(SnapShotPresenter snapShotPresenter, Lazy<DehkhodaTextResolver<SnapShotText, FacialKey>> textProvider) {
		snapShotPresenter.textProvider = textProvider;
	}

	public static void injectUiState(SnapShotPresenter snapShotPresenter, StateProducer<FaceSnapShotState, SnapShotEvent> uiState) {
		snapShotPresenter.uiState = uiState;
	}

	@Override
	public void injectMembers(SnapShotPresenter snapShotPresenter) {
		// Base view-model members are injected before the presenter's own fields.
		ViewModelMembersInjector.injectDataProvider(snapShotPresenter, dataProvider.get());
		// The Provider itself is stored, not its value, so the presenter can resolve it later or
		// more than once.
		ViewModelMembersInjector.injectPresenterProvider(snapShotPresenter, presenterProvider);
		injectUiState(snapShotPresenter, uiState.get());
		injectFacialAnalysisProcessorCommand(snapShotPresenter, facialAnalysisProcessorCommand.get());
		injectImageCaptureCommand(snapShotPresenter, imageCaptureCommand.get());
		injectContext(snapShotPresenter, context.get());
		injectFacialLocalNavigationAction(snapShotPresenter, facialLocalNavigationAction.get());
		injectDehkhoda(snapShotPresenter, dehkhoda.get());
		// DoubleCheck.lazy resolves textProvider on the first get() and returns that same instance
		// afterwards; a new Lazy is made on each injectMembers call.
		injectTextProvider(snapShotPresenter, DoubleCheck.lazy(textProvider));
	}
}
