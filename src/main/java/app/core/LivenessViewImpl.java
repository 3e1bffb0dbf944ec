/*
 * Draws the facial liveness flow in Compose and routes the user's actions to callbacks built
 * around this view. View collects the presenter's UI state with lifecycle awareness and remembers
 * one callback object per action. It renders the content inside a text container that supplies the
 * liveness text. renderContent picks one of three screens from the state, and View layers a retry
 * dialog over it when the state reports a restart or checking error.
 */
package app.core;

import android.view.SurfaceView;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import cab.snapp.facialbiometrics.units.liveness.contract.FaceDialogErrorType;

import kotlin.Unit;

@StabilityInferred(
   parameters = 0
)
public final class LivenessViewImpl implements LivenessInteractor.LivenessHost, ComposeViewConstructor {
   public static final int $stable = 8;
   public final NavigatorContainer navigatorContainer;
   public final PresenterHandler<LivenessUiState, LivenessState> presenterHandler;

   public LivenessViewImpl(NavigatorContainer navigatorContainer, PresenterHandler<LivenessUiState, LivenessState> presenterHandler) {
      Intrinsics.checkNotNullParameter(navigatorContainer, "navigatorContainer");
      Intrinsics.checkNotNullParameter(presenterHandler, "presenterHandler");
      this.navigatorContainer = navigatorContainer;
      this.presenterHandler = presenterHandler;
   }

   @Override
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public void View(Composer $composer, int $changed) {
      Composer $composer1 = $composer.startRestartGroup(1916492967);
      PresenterHandler<LivenessUiState, LivenessState> presenter = this.presenterHandler;
      // collectAsStateWithLifecycle turns the presenter's state flow into a Compose State that
      // collects only while the lifecycle is active, and each new value recomposes the places that
      // read it.
      State uiState = FlowExtKt.collectAsStateWithLifecycle(presenter.getUiState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, $composer1, 8, 7);
      $composer1.startReplaceableGroup(-2099548839);
      // Each callback is remembered in its own group and rebuilt only when the presenter instance
      // changes or the slot is still empty on the first pass. Recompositions therefore hand the
      // same callback objects to the children.
      boolean invalid$iv = $composer1.changed(presenter);
      Object it$iv = $composer1.rememberedValue();
      if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
         it$iv = new MergedFunction1Lambda(this, 19);
         $composer1.updateRememberedValue(it$iv);
      }

      Function1 onSurfaceCallback = (Function1) it$iv;
      $composer1.endReplaceableGroup();
      $composer1.startReplaceableGroup(-2099538986);
      invalid$iv = $composer1.changed(presenter);
      it$iv = $composer1.rememberedValue();
      if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
         it$iv = new LivenessViewCallback(this, 0);
         $composer1.updateRememberedValue(it$iv);
      }

      Function0 onBackCallback = (Function0) it$iv;
      $composer1.endReplaceableGroup();
      $composer1.startReplaceableGroup(-2099532040);
      invalid$iv = $composer1.changed(presenter);
      it$iv = $composer1.rememberedValue();
      if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
         it$iv = new LivenessViewCallback(this, 1);
         $composer1.updateRememberedValue(it$iv);
      }

      Function0 onCheckLicencePlate = (Function0) it$iv;
      $composer1.endReplaceableGroup();
      $composer1.startReplaceableGroup(-2099525163);
      invalid$iv = $composer1.changed(presenter);
      it$iv = $composer1.rememberedValue();
      if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
         it$iv = new LivenessViewCallback(this, 2);
         $composer1.updateRememberedValue(it$iv);
      }

      Function0 onErrorRetry = (Function0) it$iv;
      $composer1.endReplaceableGroup();
      $composer1.startReplaceableGroup(-2099518478);
      invalid$iv = $composer1.changed(presenter);
      it$iv = $composer1.rememberedValue();
      if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
         it$iv = new LivenessViewCallback(this, 3);
         $composer1.updateRememberedValue(it$iv);
      }

      Function0 onNextCallback = (Function0) it$iv;
      $composer1.endReplaceableGroup();
      $composer1.startReplaceableGroup(-2099511557);
      invalid$iv = $composer1.changed(presenter);
      it$iv = $composer1.rememberedValue();
      if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
         it$iv = new LivenessViewCallback(this, 4);
         $composer1.updateRememberedValue(it$iv);
      }

      Function0 onCheckingRetry = (Function0) it$iv;
      $composer1.endReplaceableGroup();
      // composableLambda with a fixed key keeps one content lambda across recompositions, and that
      // lambda closes over uiState and the six remembered callbacks.
      DehkhodaTextsProvider.TextContainer(((LivenessUiState) uiState.getValue()).getLivenessText(), (Function2) ComposableLambdaKt.composableLambda($composer1, -2014000465, true, new Function2() {
         @Override
         public Object invoke(Object p1, Object p2) {
            invoke((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
         }

         @Composable
         @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
         public final void invoke(Composer $composer, int $changed) {
            // A $changed value of 2 under mask 11 means the caller reports no change and bit 0 is
            // clear, so when skipping is allowed the whole body is skipped.
            if (($changed & 11) == 2 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               LivenessViewImpl.this.renderContent(_access$View$lambda$0(uiState), onBackCallback, onNextCallback, onSurfaceCallback, onCheckLicencePlate, $composer, 262144);
               $composer.startReplaceableGroup(-268155423);
               // The restart dialog and the checking dialog differ only in the retry callback they
               // receive; both take the loading flag from the state.
               if (_access$View$lambda$0(uiState).getShowFaceDialogErrorMessages() == FaceDialogErrorType.RESTART_LIVENESS) {
                  boolean showFaceDialogLoading = _access$View$lambda$0(uiState).getShowFaceDialogLoading();
                  _access$ShowFaceDialogErrorMessages(LivenessViewImpl.this, onErrorRetry, showFaceDialogLoading, $composer, 512);
               }

               $composer.endReplaceableGroup();
               // Both checks compare the same error type with two different enum values, so at
               // most one dialog is shown per pass.
               if (_access$View$lambda$0(uiState).getShowFaceDialogErrorMessages() == FaceDialogErrorType.CHECKING) {
                  boolean showFaceDialogLoading = _access$View$lambda$0(uiState).getShowFaceDialogLoading();
                  _access$ShowFaceDialogErrorMessages(LivenessViewImpl.this, onCheckingRetry, showFaceDialogLoading, $composer, 512);
               }
            }
         }
      }), $composer1, 48);

      // endRestartGroup returns null when nothing in this pass can trigger a restart. Otherwise a
      // recompose lambda built from this view and $changed is registered.
      ScopeUpdateScope scope = $composer1.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new MergedRecomposeLambda(this, $changed, 5));
      }

   }

   public static final LivenessUiState _access$View$lambda$0(State $uiState$delegate) {
      return (LivenessUiState) $uiState$delegate.getValue();
   }

   // Shows the error dialog with the "tech problem, retry" text and the given retry action.
   public static final void _access$ShowFaceDialogErrorMessages(LivenessViewImpl view, Function0 onClickRetry, boolean showFaceDialogLoading, Composer $composer, int $changed) {
      $composer.startReplaceableGroup(-1883089310);
      // The shifts move the caller's flags into the parameter slots for the retry action (mask
      // 112) and the loading flag (mask 7168). The final 1 marks the first parameter, passed as
      // null, as defaulted.
      FaceDialogErrorMessagesKt.FaceDialogErrorMessages(null, onClickRetry, LivenessTexts.getLivenessText($composer, 0).getTechProblemAndRetryAgain(), showFaceDialogLoading, $composer, $changed << 3 & 112 | $changed << 6 & 7168, 1);
      $composer.endReplaceableGroup();
   }

   @Override
   public NavigatorContainer getNavigatorContainer() {
      return this.navigatorContainer;
   }

   @Override
   public void onAttach() {
   }

   @Override
   public void onDetach() {
   }

   @Override
   public ComposeViewConstructor getComposeViewConstructor() {
      return this;
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void renderContent(LivenessUiState $this$renderContent, Function0<Unit> onBackCallback, Function0<Unit> onNextCallback, Function1<? super SurfaceView, Unit> onSurfaceCallback, Function0<Unit> onCheckLicencePlate, Composer $composer, int $changed) {
      Composer $composer1 = $composer.startRestartGroup(30378640);
      int $dirty = $changed;
      // Each parameter owns a three-bit slot (masks 14, 112, 896, 7168, 57344). When the caller
      // left a slot at zero, the composer compares the argument with the stored one and records
      // the changed value (4 for the first slot) or the same value (2).
      if (($changed & 14) == 0) {
         $dirty |= $composer1.changed($this$renderContent) ? 4 : 2;
      }

      if (($changed & 112) == 0) {
         $dirty |= $composer1.changedInstance(onBackCallback) ? 32 : 16;
      }

      if (($changed & 896) == 0) {
         $dirty |= $composer1.changedInstance(onNextCallback) ? 256 : 128;
      }

      if (($changed & 7168) == 0) {
         $dirty |= $composer1.changedInstance(onSurfaceCallback) ? 2048 : 1024;
      }

      if (($changed & 57344) == 0) {
         $dirty |= $composer1.changedInstance(onCheckLicencePlate) ? 16384 : 8192;
      }

      // 46811 selects bit 0 plus the low and high bit of each of the five slots. 9362
      // (2+16+128+1024+8192) is the same value in every slot with the rest clear, so the body is
      // skipped only when all five parameters report same, bit 0 is clear and the composer allows
      // skipping.
      if (($dirty & 46811) == 9362 && $composer1.getSkipping()) {
         $composer1.skipToGroupEnd();
      } else if ($this$renderContent.getShowTechProblemScreen()) {
         $composer1.startReplaceableGroup(803993923);
         // $dirty >> 3 & 14 moves onBackCallback's slot down into TechProblemScreen's
         // first-parameter slot.
         TechProblemComposables.TechProblemScreen(onBackCallback, $composer1, $dirty >> 3 & 14);
         $composer1.endReplaceableGroup();
      } else if ($this$renderContent.getShowManalCheckPage()) {
         $composer1.startReplaceableGroup(804163586);
         // $dirty >> 12 & 14 moves onCheckLicencePlate's slot (bits 13–15) into ManualScreen's
         // first slot.
         ManualScreenKt.ManualScreen(onCheckLicencePlate, $composer1, $dirty >> 12 & 14);
         $composer1.endReplaceableGroup();
      } else {
         $composer1.startReplaceableGroup(804307550);
         // The state keeps slot 14 and onNextCallback keeps slot 896, while onSurfaceCallback
         // moves from 7168 down to 112, matching LivenessScreen's order of state, surface callback
         // and next callback.
         LivenessScreenKt.LivenessScreen($this$renderContent, onSurfaceCallback, onNextCallback, $composer1, $dirty & 896 | ($dirty & 14 | $dirty >> 6 & 112));
         $composer1.endReplaceableGroup();
      }

      ScopeUpdateScope scope = $composer1.endRestartGroup();
      if (scope != null) {
         // The restart lambda captures all five arguments and the caller's original $changed
         // rather than $dirty.
         scope.updateScope(new RenderContentRecomposeLambda(this, $this$renderContent, onBackCallback, onNextCallback, onSurfaceCallback, onCheckLicencePlate, $changed));
      }

   }
}
