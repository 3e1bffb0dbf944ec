/*
 * Compose view for a support subcategory detail screen. View collects the presenter's UI state
 * with lifecycle awareness and wraps the content in a text container keyed by the state's text
 * resource; viewContent then builds a web view from the fetched HTML, remembers six click
 * callbacks, and draws the screen, an error snackbar, the tab containers and the status bar
 * colour. Each callback is a SupportSubcategoryDetailAction tied to this view and an index, cached
 * in composition and rebuilt only when the presenter reference changes. The view is its own
 * ComposeViewConstructor and does nothing on attach or detach.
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

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SupportSubcategoryDetailView2 implements SupportSubcategoryDetailInteractor.View2, ComposeViewConstructor {
    public static final String SUPPORT_RIDE_HISTORY_LIST_CONTAINER = "SUPPORT_RIDE_HISTORY_LIST_CONTAINER";
    public static final String SUPPORT_SUBMIT_TICKET_CONTAINER = "SUPPORT_SUBMIT_TICKET_CONTAINER";
    public static final String SUPPORT_TRANSACTION_HISTORY_LIST_CONTAINER = "SUPPORT_TRANSACTION_HISTORY_LIST_CONTAINER";
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    /**
     * Passed to SupportTabContainers on every content pass and also exposed through
     * getNavigatorContainer.
     */
    public final NavigatorContainer navigatorContainer;

    /**
     * Source of the UI state flow and the key for the remembered callbacks.
     */
    public final PresenterHandler<SupportSubcategoryDetailUiState, SupportTicketStateData> presenter;

    /**
     * Handed unresolved to applyStatusBarColor on each content pass.
     */
    public final Provider<WindowPreferencesApplier2> windowPreferencesApplier;

    public SupportSubcategoryDetailView2(NavigatorContainer navigatorContainer, PresenterHandler<SupportSubcategoryDetailUiState, SupportTicketStateData> presenterHandler, Provider<WindowPreferencesApplier2> windowPreferencesApplier) {
        Intrinsics.checkNotNullParameter(navigatorContainer, "navigatorContainer");
        Intrinsics.checkNotNullParameter(presenterHandler, "presenterHandler");
        Intrinsics.checkNotNullParameter(windowPreferencesApplier, "windowPreferencesApplier");
        this.navigatorContainer = navigatorContainer;
        this.presenter = presenterHandler;
        this.windowPreferencesApplier = windowPreferencesApplier;
    }

    /**
     * Reads the current value on each call, so every use in viewContent sees the latest state and
     * registers the read with Compose.
     */
    public static final SupportSubcategoryDetailUiState uiStateOf(State state) {
        return (SupportSubcategoryDetailUiState) state.getValue();
    }

    @Override
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public void View(Composer composer, final int changedFlags) {
        // The restart group lets Compose re-run View alone; the endRestartGroup call below must
        // pair with it.
        Composer startRestartGroup = composer.startRestartGroup(-1234936945);
        // Collection follows the default lifecycle owner from composition, so updates stop while
        // that lifecycle is below STARTED.
        final State<SupportSubcategoryDetailUiState> collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle(this.presenter.getUiState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, startRestartGroup, 8, 7);
        // The text container takes the text resource from the state value read now; the content
        // lambda receives the State itself so it reads fresh values when it recomposes.
        DehkhodaTextsProvider.TextContainer(collectAsStateWithLifecycle.getValue().getSupportSubcategoryDetailTextResource(), (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 1556633223, true, new Function2() {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                return viewContent(SupportSubcategoryDetailView2.this, collectAsStateWithLifecycle, (Composer) composerArg, ((Number) changedArg).intValue());
            }
        }), startRestartGroup, 48);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // Null when nothing in this group can be restarted; otherwise the scope is told how to
        // re-invoke View with the same flags.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeChatContent(this, changedFlags, 10));
        }
    }

    private static Unit viewContent(final SupportSubcategoryDetailView2 supportSubcategoryDetailView2, State state, Composer composer, int changedFlags) {
        // Skips the body only when the masked flags equal 2 and the composer allows skipping:
        // changedFlags 2 gives 2 & 11 = 2 and may skip, while 3 gives 3 and always runs.
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String subcategoryContentFetched = uiStateOf(state).getSubcategoryContentFetched();
            // A null fetched content becomes an empty string before HTML is built, and the result
            // is loaded as UTF-8 text/html into a remembered web view state.
            WebContentState webViewState = WebViewComposables.rememberWebViewStateWithHTMLData(SupportScreensKt.buildCustomizedHtml(subcategoryContentFetched == null ? "" : subcategoryContentFetched, composer, 0), null, "UTF-8", "text/html", null, composer, 28080, 0);
            // Remembered so the same navigator survives recompositions.
            WebContentNavigator webViewNavigator = WebViewComposables.rememberWebViewNavigator(null, composer, 0, 1);
            PresenterHandler<SupportSubcategoryDetailUiState, SupportTicketStateData> presenterHandler = supportSubcategoryDetailView2.presenter;
            // Each callback sits in its own replaceable group: composer.changed(presenter) or an
            // empty slot on first composition creates a new SupportSubcategoryDetailAction with
            // the next index, otherwise the cached one is reused.
            composer.startReplaceableGroup(-1608023020);
            boolean changed = composer.changed(presenterHandler);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // Index 0 ends up as the last callback argument of SupportSubCategoryDetailScreen.
                rememberedValue = new SupportSubcategoryDetailAction(supportSubcategoryDetailView2, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onCallSupportClick = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            PresenterHandler<SupportSubcategoryDetailUiState, SupportTicketStateData> presenterHandler2 = supportSubcategoryDetailView2.presenter;
            composer.startReplaceableGroup(-1608016399);
            boolean changed2 = composer.changed(presenterHandler2);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new SupportSubcategoryDetailAction(supportSubcategoryDetailView2, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onThumbsUpClick = (Function0) rememberedValue2;
            composer.endReplaceableGroup();
            PresenterHandler<SupportSubcategoryDetailUiState, SupportTicketStateData> presenterHandler3 = supportSubcategoryDetailView2.presenter;
            composer.startReplaceableGroup(-1608009804);
            boolean changed3 = composer.changed(presenterHandler3);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new SupportSubcategoryDetailAction(supportSubcategoryDetailView2, 2);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 onBackClick = (Function0) rememberedValue3;
            composer.endReplaceableGroup();
            PresenterHandler<SupportSubcategoryDetailUiState, SupportTicketStateData> presenterHandler4 = supportSubcategoryDetailView2.presenter;
            composer.startReplaceableGroup(-1608003150);
            boolean changed4 = composer.changed(presenterHandler4);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new SupportSubcategoryDetailAction(supportSubcategoryDetailView2, 3);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0 onThumbsDownClick = (Function0) rememberedValue4;
            composer.endReplaceableGroup();
            PresenterHandler<SupportSubcategoryDetailUiState, SupportTicketStateData> presenterHandler5 = supportSubcategoryDetailView2.presenter;
            composer.startReplaceableGroup(-1607996491);
            boolean changed5 = composer.changed(presenterHandler5);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new SupportSubcategoryDetailAction(supportSubcategoryDetailView2, 4);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function0 onTicketingClick = (Function0) rememberedValue5;
            composer.endReplaceableGroup();
            PresenterHandler<SupportSubcategoryDetailUiState, SupportTicketStateData> presenterHandler6 = supportSubcategoryDetailView2.presenter;
            composer.startReplaceableGroup(-1607989871);
            boolean changed6 = composer.changed(presenterHandler6);
            Object rememberedValue6 = composer.rememberedValue();
            if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                // Index 5 goes only to the error snackbar, not to the screen.
                rememberedValue6 = new SupportSubcategoryDetailAction(supportSubcategoryDetailView2, 5);
                composer.updateRememberedValue(rememberedValue6);
            }
            Function0 onDismissError = (Function0) rememberedValue6;
            composer.endReplaceableGroup();
            // Callbacks are passed in a different order than they were created; they match by
            // position, so reordering arguments here rewires the buttons.
            SupportSubCategoryDetailScreenKt.SupportSubCategoryDetailScreen(uiStateOf(state), onBackClick, onThumbsUpClick, onThumbsDownClick, onTicketingClick, webViewState, webViewNavigator, onCallSupportClick, composer, 0);
            SupportScreensKt.ShowErrorSnackbar(uiStateOf(state), onDismissError, composer, 0);
            // The containers and status bar colour are applied after the screen in the same
            // composition pass.
            SupportScreensKt.SupportTabContainers(supportSubcategoryDetailView2.getNavigatorContainer(), composer, 8);
            SupportScreensKt.applyStatusBarColor(supportSubcategoryDetailView2.windowPreferencesApplier, composer, 8);
        }
        // Unit is returned whether or not the body was skipped.
        return Unit.INSTANCE;
    }

    @Override
    public ComposeViewConstructor getComposeViewConstructor() {
        return this;
    }

    @Override
    public NavigatorContainer getNavigatorContainer() {
        return this.navigatorContainer;
    }

    /**
     * Nothing to set up or release on attach; detach below is likewise empty.
     */
    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    /**
     * Holds no state; the container names are static fields on the outer class.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
