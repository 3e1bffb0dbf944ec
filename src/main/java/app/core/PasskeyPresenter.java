/*
 * Compose view for the create-passkey screen. View() registers an activity-result launcher for
 * intent-sender requests and collects the presenter handler's UI state with lifecycle awareness.
 * It also remembers eight event callbacks and renders a text container around a snackbar
 * container. That container shows either the success page or the create-passkey screen.
 * managedActivityResultLauncher() returns the launcher, so View() must have composed first.
 * SnackbarContent and PasskeyContent carry the callbacks and the state down the composable tree.
 */
package app.core;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class PasskeyPresenter implements CreatePasskeyPresenter.CreatePasskeyView, ComposeViewConstructor {
    public static final int $stable = 8;
    /**
     * Assigned on every run of View(). It stays null until the first composition, and
     * managedActivityResultLauncher() throws while it is null.
     */
    public ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult> launcher;
    public final NavigatorContainer navigatorContainer;
    public final PresenterHandler<CreatePasskeyUiState, FeatureState> presenterHandler;

    public PasskeyPresenter(NavigatorContainer navigatorContainer,
            PresenterHandler<CreatePasskeyUiState, FeatureState> presenterHandler) {
        this.navigatorContainer = navigatorContainer;
        this.presenterHandler = presenterHandler;
    }

    /**
     * Reads and casts the State's current value. A read made during composition subscribes that
     * scope to later changes.
     */
    public static CreatePasskeyUiState currentUiState(State state) {
        return (CreatePasskeyUiState) state.getValue();
    }

    @Override
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public void View(Composer composer, int changedFlags) {
        // The restart group lets Compose re-run only this function. It is closed by
        // endRestartGroup at the end, and every start call below must be matched by an end call in
        // the same order.
        Composer restartGroup = composer.startRestartGroup(-1956851341);
        // The launcher persists across recompositions, and its results go to a
        // LauncherResultHandler built from this view and a fixed code.
        launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                new LauncherResultHandler(this, 15), restartGroup, 8);
        PresenterHandler<CreatePasskeyUiState, FeatureState> presenterHandler = this.presenterHandler;
        // Collects the handler's UI state flow into a Compose State, so each new emission
        // recomposes the code that reads state.
        State state = FlowExtKt.collectAsStateWithLifecycle(presenterHandler.getUiState(), (LifecycleOwner) null,
                (Lifecycle.State) null, (CoroutineContext) null, restartGroup, 8, 7);

        // Each event sender is remembered and recreated only when the presenter handler changes.
        restartGroup.startReplaceableGroup(313757927);
        // This pattern repeats eight times. The cached callback is reused unless presenterHandler
        // changed or the slot still holds the Empty marker. In either of those cases, a new
        // PasskeyViewActions with the next index, 0 to 7, is created and stored. Without this
        // caching, new callback objects would be made on every recomposition.
        boolean changed = restartGroup.changed(presenterHandler);
        Object remembered = restartGroup.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new PasskeyViewActions(this, 0);
            restartGroup.updateRememberedValue(remembered);
        }
        Func0 onSnapshotRequest = (Func0) remembered;
        // Remembered slots are read in a fixed order, so reordering these blocks would hand a
        // stored callback to the wrong variable.
        changed = ComposerHelper.changedInGroup(restartGroup, 313763806, presenterHandler);
        remembered = restartGroup.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new PasskeyViewActions(this, 1);
            restartGroup.updateRememberedValue(remembered);
        }
        Func0 onActivityRequest = (Func0) remembered;
        changed = ComposerHelper.changedInGroup(restartGroup, 313769308, presenterHandler);
        remembered = restartGroup.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new PasskeyViewActions(this, 2);
            restartGroup.updateRememberedValue(remembered);
        }
        Func0 onSuccessButtonClickedEvent = (Func0) remembered;
        changed = ComposerHelper.changedInGroup(restartGroup, 313775044, presenterHandler);
        remembered = restartGroup.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new PasskeyViewActions(this, 3);
            restartGroup.updateRememberedValue(remembered);
        }
        Func0 onTncLinkClick = (Func0) remembered;
        changed = ComposerHelper.changedInGroup(restartGroup, 313781457, presenterHandler);
        remembered = restartGroup.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new PasskeyViewActions(this, 4);
            restartGroup.updateRememberedValue(remembered);
        }
        Func0 onShowHelpClick = (Func0) remembered;
        changed = ComposerHelper.changedInGroup(restartGroup, 313788108, presenterHandler);
        remembered = restartGroup.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new PasskeyViewActions(this, 5);
            restartGroup.updateRememberedValue(remembered);
        }
        Func0 onHelpLinkClick = (Func0) remembered;
        changed = ComposerHelper.changedInGroup(restartGroup, 313794077, presenterHandler);
        remembered = restartGroup.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new PasskeyViewActions(this, 6);
            restartGroup.updateRememberedValue(remembered);
        }
        Func0 onBackPressedOrClickedEvent = (Func0) remembered;
        changed = ComposerHelper.changedInGroup(restartGroup, 313799587, presenterHandler);
        remembered = restartGroup.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new PasskeyViewActions(this, 7);
            restartGroup.updateRememberedValue(remembered);
        }
        Func0 onCreatePasskeyClick = (Func0) remembered;
        // Closes the group opened before the first callback; all eight remember blocks must stay
        // inside it.
        restartGroup.endReplaceableGroup();

        // These nested groups remember a coroutine scope tied to this composition. The scope is
        // created only while the slot is Empty, and its canceller cancels it when the composition
        // forgets it.
        restartGroup.startReplaceableGroup(773894976);
        restartGroup.startReplaceableGroup(-492369756);
        Object rememberedScope = restartGroup.rememberedValue();
        Object scopeCanceller = rememberedScope == Composer.Companion.getEmpty()
                ? RememberHelper.rememberScopeCanceller(
                        EffectsKt.createCompositionCoroutineScope(EmptyContext.INSTANCE, restartGroup), restartGroup)
                : rememberedScope;
        restartGroup.endReplaceableGroup();
        // The scope is passed to SnackbarContent, which hands it to the snackbar container.
        CoroutineScopeHandle coroutineScope =
                ((CompositionScopedCoroutineScopeCanceller) scopeCanceller).getCoroutineScope();
        restartGroup.endReplaceableGroup();

        // Reading state.getValue() here subscribes View() to UI-state changes. The text container
        // receives the current text resource and wraps the rest of the tree.
        DehkhodaTextsProvider.TextContainer(((CreatePasskeyUiState) state.getValue()).getTextResource(),
                (Func2) ComposableLambdaKt.composableLambda(restartGroup, -1592377477, true,
                        new SnackbarContent(coroutineScope, onSuccessButtonClickedEvent, onSnapshotRequest,
                                onActivityRequest, onTncLinkClick, onShowHelpClick, onHelpLinkClick,
                                onBackPressedOrClickedEvent, onCreatePasskeyClick, state)),
                restartGroup, 48);
        // endRestartGroup returns null when this scope read no observable state. Otherwise it
        // registers a RecomposeScopeUpdater built from this view and the incoming flags, so View
        // can be re-invoked.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeScopeUpdater(this, changedFlags, 11));
        }
    }

    @Override
    public ComposeViewConstructor getComposeViewConstructor() {
        return this;
    }

    @Override
    public NavigatorContainer getNavigatorContainer() {
        return navigatorContainer;
    }

    @Override
    public ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult> managedActivityResultLauncher() {
        // The field is copied to a local so the null check and the return see the same value.
        ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult> launcher = this.launcher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launcher");
        }
        return launcher;
    }

    /**
     * Attach and detach do no work here.
     */
    @Override
    public void onAttach() {}

    @Override
    public void onDetach() {}

    /** Wraps the passkey content in the snackbar container. */
    public static final class SnackbarContent implements Func2 {
        /**
         * Holds the composition's coroutine scope, the eight remembered callbacks and the UI
         * state, and passes them on to the content lambda.
         */
        public final CoroutineScopeHandle coroutineScope;
        public final Func0<Unit> onSuccessButtonClickedEvent;
        public final Func0<Unit> onSnapshotRequest;
        public final Func0<Unit> onActivityRequest;
        public final Func0<Unit> onTncLinkClick;
        public final Func0<Unit> onShowHelpClick;
        public final Func0<Unit> onHelpLinkClick;
        public final Func0<Unit> onBackPressedOrClickedEvent;
        public final Func0<Unit> onCreatePasskeyClick;
        public final State<CreatePasskeyUiState> uiState;

        public SnackbarContent(CoroutineScopeHandle coroutineScope, Func0<Unit> onSuccessButtonClickedEvent,
                Func0<Unit> onSnapshotRequest, Func0<Unit> onActivityRequest, Func0<Unit> onTncLinkClick,
                Func0<Unit> onShowHelpClick, Func0<Unit> onHelpLinkClick, Func0<Unit> onBackPressedOrClickedEvent,
                Func0<Unit> onCreatePasskeyClick, State<CreatePasskeyUiState> uiState) {
            this.coroutineScope = coroutineScope;
            this.onSuccessButtonClickedEvent = onSuccessButtonClickedEvent;
            this.onSnapshotRequest = onSnapshotRequest;
            this.onActivityRequest = onActivityRequest;
            this.onTncLinkClick = onTncLinkClick;
            this.onShowHelpClick = onShowHelpClick;
            this.onHelpLinkClick = onHelpLinkClick;
            this.onBackPressedOrClickedEvent = onBackPressedOrClickedEvent;
            this.onCreatePasskeyClick = onCreatePasskeyClick;
            this.uiState = uiState;
        }

        @Override
        public Object invoke(Object composer, Object changedFlags) {
            // Entry point for Func2 callers; it unboxes the flags and forwards them to the typed
            // invoke.
            invoke((Composer) composer, ((Number) changedFlags).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer composer, int changedFlags) {
            // When the masked change flags show no change and the composer allows skipping, the
            // whole body is skipped.
            if ((changedFlags & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The inner lambda is keyed and tracked like the outer one, so PasskeyContent gets
                // the same callbacks and state.
                ComposableLambda content = ComposableLambdaKt.composableLambda(composer, -706273219, true,
                        new PasskeyContent(onSuccessButtonClickedEvent, onSnapshotRequest, onActivityRequest,
                                onTncLinkClick, onShowHelpClick, onHelpLinkClick, onBackPressedOrClickedEvent,
                                onCreatePasskeyClick, uiState));
                // The container receives the composition scope and the content lambda, together
                // with a fixed false option and two nulls.
                VionaSnackbarContainerKt.VionaSnackbarContainer(coroutineScope, false, null, null, (Func2) content,
                        composer, 24584, 14);
            }
        }
    }

    /** Shows either the success page or the create-passkey screen. */
    public static final class PasskeyContent implements Func2 {
        public final Func0<Unit> onSuccessButtonClickedEvent;
        public final Func0<Unit> onSnapshotRequest;
        public final Func0<Unit> onActivityRequest;
        public final Func0<Unit> onTncLinkClick;
        public final Func0<Unit> onShowHelpClick;
        public final Func0<Unit> onHelpLinkClick;
        public final Func0<Unit> onBackPressedOrClickedEvent;
        public final Func0<Unit> onCreatePasskeyClick;
        public final State<CreatePasskeyUiState> uiState;

        public PasskeyContent(Func0<Unit> onSuccessButtonClickedEvent, Func0<Unit> onSnapshotRequest,
                Func0<Unit> onActivityRequest, Func0<Unit> onTncLinkClick, Func0<Unit> onShowHelpClick,
                Func0<Unit> onHelpLinkClick, Func0<Unit> onBackPressedOrClickedEvent,
                Func0<Unit> onCreatePasskeyClick, State<CreatePasskeyUiState> uiState) {
            this.onSuccessButtonClickedEvent = onSuccessButtonClickedEvent;
            this.onSnapshotRequest = onSnapshotRequest;
            this.onActivityRequest = onActivityRequest;
            this.onTncLinkClick = onTncLinkClick;
            this.onShowHelpClick = onShowHelpClick;
            this.onHelpLinkClick = onHelpLinkClick;
            this.onBackPressedOrClickedEvent = onBackPressedOrClickedEvent;
            this.onCreatePasskeyClick = onCreatePasskeyClick;
            this.uiState = uiState;
        }

        @Override
        public Object invoke(Object composer, Object changedFlags) {
            invoke((Composer) composer, ((Number) changedFlags).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer composer, int changedFlags) {
            // Uses the same skip test as SnackbarContent.
            if ((changedFlags & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                State<CreatePasskeyUiState> state = uiState;
                // The state is read on each composition, so flipping displaySuccessPage swaps
                // screens. The two replaceable groups have different keys, so one branch's slots
                // are never reused for the other.
                if (currentUiState(state).getDisplaySuccessPage()) {
                    composer.startReplaceableGroup(-1832105100);
                    // The success page needs only the success-button callback.
                    SuccessScreenKt.SuccessScreen(onSuccessButtonClickedEvent, composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-1832102095);
                    CreatePasskeyUiState current = currentUiState(state);
                    // Passes one snapshot of the state together with all eight callbacks,
                    // including the success callback.
                    CreatePasskeyScreenKt.CreatePasskeyScreen(current, onSnapshotRequest, onActivityRequest,
                            onSuccessButtonClickedEvent, onTncLinkClick, onShowHelpClick, onHelpLinkClick,
                            onBackPressedOrClickedEvent, onCreatePasskeyClick, composer, 0);
                    composer.endReplaceableGroup();
                }
            }
        }
    }
}
