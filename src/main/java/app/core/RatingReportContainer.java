/*
 * Compose-backed view for the rating report screen. View collects the presenter handler's UI state
 * with lifecycle awareness, passes the report's text resource to
 * DehkhodaTextsProvider.TextContainer, and renders RatingReportScreen inside it with five
 * remembered callbacks. Each callback is a RatingReportCallback holding this container and an
 * index from 0 to 4. The container is its own ComposeViewConstructor and exposes the navigator
 * container it was given, and attach and detach do nothing.
 */
package app.core;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@StabilityInferred(parameters = 0)
public final class RatingReportContainer implements RatingReportInteractor.View2, ComposeViewConstructor {

    public static final int $stable = 8;
    public final NavigatorContainer navigatorContainer;
    public final PresenterHandler<RatingReportUiState, RatingReportEvent> presenterHandler;

    public RatingReportContainer(NavigatorContainer navigatorContainer, PresenterHandler<RatingReportUiState, RatingReportEvent> presenterHandler) {
        Intrinsics.checkNotNullParameter(navigatorContainer, "navigatorContainer");
        Intrinsics.checkNotNullParameter(presenterHandler, "presenterHandler");
        this.navigatorContainer = navigatorContainer;
        this.presenterHandler = presenterHandler;
    }

    @Override
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public void View(Composer composer, int i) {
        // The restart group lets Compose rerun View on its own when state it read changes. It must
        // be closed by endRestartGroup at the end of this method.
        Composer $composer = composer.startRestartGroup(1225149012);
        // The nulls take the library defaults, so collection follows the composition's local
        // lifecycle owner. The returned State holds the latest emitted UI state and is read both
        // here and inside the content lambda.
        State uiState$delegate = FlowExtKt.collectAsStateWithLifecycle(this.presenterHandler.getUiState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, $composer, 8, 7);
        // A tracked composableLambda keyed -389450660 keeps the content in the slot table, so it
        // can recompose by itself when the UI state it reads changes, without rebuilding the text
        // container.
        DehkhodaTextsProvider.TextContainer(((RatingReportUiState) uiState$delegate.getValue()).getRatingReportTextResource(), (Function2) ComposableLambdaKt.composableLambda($composer, -389450660, true, new Function2() {
            @Override
            public Object invoke(Object o1, Object o2) {
                invoke((Composer) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }

            @Composable
            @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
            public final void invoke(Composer composer, int i2) {
                // Mask 11 isolates the change flags, and 2 means no input changed, so a skipping
                // composer keeps the previous content.
                if ((i2 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                // Each callback is remembered until the presenter handler changes
                PresenterHandler<RatingReportUiState, RatingReportEvent> presenterHandler = RatingReportContainer.this.presenterHandler;
                // Each of the five replaceable groups has its own key, so their remembered slots
                // never swap between recompositions.
                composer.startReplaceableGroup(-771209538);
                boolean invalid$iv = composer.changed(presenterHandler);
                Object it$iv = composer.rememberedValue();
                // A new callback is made only on first composition, when the slot still holds
                // Empty, or when the handler differs from the last one. Otherwise the stored
                // instance is reused, keeping the callback's identity stable so the screen can
                // skip.
                if (invalid$iv || it$iv == Composer.Companion_2.getEmpty()) {
                    // Index 0 separates this callback from the four built below with indices 1 to
                    // 4. Each index gets its own group and remembered slot.
                    Object value$iv = new RatingReportCallback(RatingReportContainer.this, 0);
                    composer.updateRememberedValue(value$iv);
                    it$iv = value$iv;
                }
                Function0 resultSupplier = (Function0) it$iv;
                composer.endReplaceableGroup();
                PresenterHandler<RatingReportUiState, RatingReportEvent> presenterHandler2 = RatingReportContainer.this.presenterHandler;
                composer.startReplaceableGroup(-771202737);
                boolean invalid$iv2 = composer.changed(presenterHandler2);
                Object it$iv2 = composer.rememberedValue();
                if (invalid$iv2 || it$iv2 == Composer.Companion_2.getEmpty()) {
                    Object value$iv2 = new RatingReportCallback(RatingReportContainer.this, 1);
                    composer.updateRememberedValue(value$iv2);
                    it$iv2 = value$iv2;
                }
                Function0 resultSupplier2 = (Function0) it$iv2;
                composer.endReplaceableGroup();
                PresenterHandler<RatingReportUiState, RatingReportEvent> presenterHandler3 = RatingReportContainer.this.presenterHandler;
                composer.startReplaceableGroup(-771195447);
                boolean invalid$iv3 = composer.changed(presenterHandler3);
                Object it$iv3 = composer.rememberedValue();
                if (invalid$iv3 || it$iv3 == Composer.Companion_2.getEmpty()) {
                    Object value$iv3 = new RatingReportCallback(RatingReportContainer.this, 2);
                    composer.updateRememberedValue(value$iv3);
                    it$iv3 = value$iv3;
                }
                Function0 resultSupplier3 = (Function0) it$iv3;
                composer.endReplaceableGroup();
                PresenterHandler<RatingReportUiState, RatingReportEvent> presenterHandler4 = RatingReportContainer.this.presenterHandler;
                composer.startReplaceableGroup(-771188079);
                boolean invalid$iv4 = composer.changed(presenterHandler4);
                Object it$iv4 = composer.rememberedValue();
                if (invalid$iv4 || it$iv4 == Composer.Companion_2.getEmpty()) {
                    Object value$iv4 = new RatingReportCallback(RatingReportContainer.this, 3);
                    composer.updateRememberedValue(value$iv4);
                    it$iv4 = value$iv4;
                }
                Function0 resultSupplier4 = (Function0) it$iv4;
                composer.endReplaceableGroup();
                PresenterHandler<RatingReportUiState, RatingReportEvent> presenterHandler5 = RatingReportContainer.this.presenterHandler;
                composer.startReplaceableGroup(-771180455);
                boolean invalid$iv5 = composer.changed(presenterHandler5);
                Object it$iv5 = composer.rememberedValue();
                if (invalid$iv5 || it$iv5 == Composer.Companion_2.getEmpty()) {
                    Object value$iv5 = new RatingReportCallback(RatingReportContainer.this, 4);
                    composer.updateRememberedValue(value$iv5);
                    it$iv5 = value$iv5;
                }
                Function0 resultSupplier5 = (Function0) it$iv5;
                composer.endReplaceableGroup();
                // The callbacks are passed in the order 0, 2, 1, 3, 4: the second screen parameter
                // gets index 0, the third gets index 2 and the fourth gets index 1. Reordering
                // these arguments changes which callback each screen parameter receives. Reading
                // uiState here lets a state change recompose this content.
                RatingReportScreenKt.RatingReportScreen((RatingReportUiState) uiState$delegate.getValue(), resultSupplier, resultSupplier3, resultSupplier2, resultSupplier4, resultSupplier5, composer, 8);
            }
        }), $composer, 48);
        // endRestartGroup returns null when Compose has no reason to restart View. In that case no
        // scope is registered.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope is built from this container, the same flags i and the value 23,
            // so a later restart can rerun this group.
            endRestartGroup.updateScope(new RecomposeScope2(this, i, 23));
        }
    }

    @Override
    public ComposeViewConstructor getComposeViewConstructor() {
        // The container builds its own Compose content through View, so it returns itself.
        return this;
    }

    @Override
    public NavigatorContainer getNavigatorContainer() {
        return this.navigatorContainer;
    }

    /**
     * Nothing to set up or tear down here. State collection is tied to the composition's lifecycle
     * instead.
     */
    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }
}
