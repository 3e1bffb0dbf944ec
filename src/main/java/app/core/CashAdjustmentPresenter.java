/*
 * Hosts the cash-adjustment screen as a Compose view: View collects the handler's UI state and
 * passes it, with the locale provider, to CashAdjustmentScreen. User actions flow back as
 * CashAdjustmentUiEvent objects sent to presenter.handleEvent. They go through callbacks
 * remembered in the composition and rebuilt only when the handler instance changes. Confirm and
 * submit hide the software keyboard before sending their event. The class acts as its own
 * ComposeViewConstructor and exposes the navigator container it was given.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.LocalSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@StabilityInferred(parameters = 0)
public final class CashAdjustmentPresenter implements CashAdjustmentContract.Host, ComposeViewConstructor {
    public static final int $stable = 8;
    public final NavigatorContainer navigatorContainer;

    /**
     * This is both the source of UI state and the sink for every UI event; each remembered
     * callback is keyed on this instance.
     */
    public final PresenterHandler<CashAdjustmentUiState, CashAdjustmentUiEvent> presenter;

    public final LocaleProvider localeProvider;

    /**
     * All three dependencies are null-checked here, so a missing one fails at construction with
     * its parameter name rather than later during composition.
     */
    public CashAdjustmentPresenter(
            NavigatorContainer navigatorContainer,
            PresenterHandler<CashAdjustmentUiState, CashAdjustmentUiEvent> presenterHandler,
            LocaleProvider localeProvider) {
        Intrinsics.checkNotNullParameter(navigatorContainer, "navigatorContainer");
        Intrinsics.checkNotNullParameter(presenterHandler, "presenterHandler");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        this.navigatorContainer = navigatorContainer;
        this.presenter = presenterHandler;
        this.localeProvider = localeProvider;
    }

    @Override
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public void View(Composer composer, int i) {
        // The restart group lets Compose re-run just this View when the collected state changes;
        // it is closed by endRestartGroup near the end.
        Composer startRestartGroup = composer.startRestartGroup(1323159154);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1323159154, i, -1, "app.example.cashadjustment.views.CashAdjustmentPresenter.View (CashAdjustmentPresenter.kt:25)");
        }

        PresenterHandler<CashAdjustmentUiState, CashAdjustmentUiEvent> presenterHandler = this.presenter;
        // Subscribes to the handler's state flow; each new value recomposes this group. The same
        // State object is read later by the price handler.
        State collectAsState = SnapshotStateKt.collectAsState(presenterHandler.getUiState(),
                null, startRestartGroup, 8, 1);
        // This may be null when no keyboard controller is available, which is why the hide helpers
        // check for null.
        SoftwareKeyboardController softwareKeyboardController = LocalSoftwareKeyboardController.INSTANCE
                .getCurrent(startRestartGroup, LocalSoftwareKeyboardController.$stable);
        // Each remember block follows one pattern: reuse the stored callback unless
        // presenterHandler changed or nothing is stored yet. Callbacks therefore keep their
        // identity across recompositions.
        startRestartGroup.startReplaceableGroup(1157296644);
        boolean changed = startRestartGroup.changed(presenterHandler);
        Object rememberedValue = startRestartGroup.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            final class PriceChangeHandler extends Lambda implements Function1 {
                public PriceChangeHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((String) obj);
                    return Unit.INSTANCE;
                }

                // Keeps only the digits of the typed amount; on a parse failure the current collected cash is reused.
                public final void invoke(String priceStr) {
                    // Empty input keeps this default, so clearing the field sends 0.0.
                    double dOnChange = 0.0d;
                    Intrinsics.checkNotNullParameter(priceStr, "priceStr");
                    try {
                        // Example: "1,250" is filtered to "1250" and sent as 1250.0.
                        if (priceStr.length() > 0) {
                            CharSequence strConvertToEnglishNumber = FlowsKt.convertToEnglishNumber(priceStr);
                            StringBuilder sb = new StringBuilder();
                            for (int i2 = 0; i2 < strConvertToEnglishNumber.length(); i2++) {
                                char cCharAt = strConvertToEnglishNumber.charAt(i2);
                                if (Character.isDigit(cCharAt)) {
                                    sb.append(cCharAt);
                                }
                            }
                            String string = sb.toString();
                            Intrinsics.checkNotNullExpressionValue(string, "filterTo(StringBuilder(), predicate).toString()");
                            // Input with no digits, such as "abc", filters to an empty string;
                            // parseDouble then throws and the catch branch supplies the value.
                            dOnChange = Double.parseDouble(string);
                        }
                    } catch (Exception e) {
                        // The state is read when the user types, not when the handler was built.
                        // When no collected cash is set, the fallback is 0.0.
                        Double cashAdjustmentCollectedCashValue = ((CashAdjustmentUiState) collectAsState.getValue()).getCashAdjustmentCollectedCashValue();
                        dOnChange = cashAdjustmentCollectedCashValue != null ? cashAdjustmentCollectedCashValue.doubleValue() : 0.0d;
                    }
                    // This runs for every non-null input, fallback included, so the presenter
                    // receives a value even for text that could not be parsed.
                    CashAdjustmentPresenter.this.presenter.handleEvent(new CashAdjustmentUiEvent.CollectedCashChanged(dOnChange));
                }
            }
            rememberedValue = new PriceChangeHandler();
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        Function1 function1 = (Function1) rememberedValue;
        startRestartGroup.startReplaceableGroup(1157296644);
        boolean changed2 = startRestartGroup.changed(presenterHandler);
        Object objRememberedValue = startRestartGroup.rememberedValue();
        if (changed2 || objRememberedValue == Composer.Companion.getEmpty()) {
            // Confirm action: hide the keyboard, then send ConfirmClicked.
            objRememberedValue = new HideKeyboardAndHandleC(softwareKeyboardController, this);
            startRestartGroup.updateRememberedValue(objRememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        Function0 resultSupplier = (Function0) objRememberedValue;
        startRestartGroup.startReplaceableGroup(1157296644);
        boolean changed3 = startRestartGroup.changed(presenterHandler);
        Object objRememberedValue2 = startRestartGroup.rememberedValue();
        if (changed3 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            // Submit action: the same keyboard handling, then SubmitClicked.
            objRememberedValue2 = new HideKeyboardAndHandleF(softwareKeyboardController, this);
            startRestartGroup.updateRememberedValue(objRememberedValue2);
        }
        startRestartGroup.endReplaceableGroup();
        Function0 resultSupplier2 = (Function0) objRememberedValue2;
        startRestartGroup.startReplaceableGroup(1157296644);
        boolean changed4 = startRestartGroup.changed(presenterHandler);
        Object objRememberedValue3 = startRestartGroup.rememberedValue();
        if (changed4 || objRememberedValue3 == Composer.Companion.getEmpty()) {
            // Back, retry and dismiss need no keyboard handling; each just forwards its singleton
            // event to the handler.
            final class BackClickHandler extends Lambda implements Function0 {
                public BackClickHandler() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    CashAdjustmentPresenter.this.presenter.handleEvent(CashAdjustmentUiEvent.BackClicked.INSTANCE);
                }
            }
            objRememberedValue3 = new BackClickHandler();
            startRestartGroup.updateRememberedValue(objRememberedValue3);
        }
        startRestartGroup.endReplaceableGroup();
        Function0 resultSupplier3 = (Function0) objRememberedValue3;
        startRestartGroup.startReplaceableGroup(1157296644);
        boolean changed5 = startRestartGroup.changed(presenterHandler);
        Object objRememberedValue4 = startRestartGroup.rememberedValue();
        if (changed5 || objRememberedValue4 == Composer.Companion.getEmpty()) {
            final class RetryClickHandler extends Lambda implements Function0 {
                public RetryClickHandler() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    CashAdjustmentPresenter.this.presenter.handleEvent(CashAdjustmentUiEvent.RetryClicked.INSTANCE);
                }
            }
            objRememberedValue4 = new RetryClickHandler();
            startRestartGroup.updateRememberedValue(objRememberedValue4);
        }
        startRestartGroup.endReplaceableGroup();
        Function0 resultSupplier4 = (Function0) objRememberedValue4;
        startRestartGroup.startReplaceableGroup(1157296644);
        boolean changed6 = startRestartGroup.changed(presenterHandler);
        Object objRememberedValue5 = startRestartGroup.rememberedValue();
        if (changed6 || objRememberedValue5 == Composer.Companion.getEmpty()) {
            final class DismissClickHandler extends Lambda implements Function0 {
                public DismissClickHandler() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    CashAdjustmentPresenter.this.presenter.handleEvent(CashAdjustmentUiEvent.DismissClicked.INSTANCE);
                }
            }
            objRememberedValue5 = new DismissClickHandler();
            startRestartGroup.updateRememberedValue(objRememberedValue5);
        }
        startRestartGroup.endReplaceableGroup();
        Function0 resultSupplier5 = (Function0) objRememberedValue5;
        // Every action shares the type Function0, so only position decides the wiring:
        // confirm, dismiss, submit, back, retry. Reordering silently swaps the actions.
        CashAdjustmentScreenKt.CashAdjustmentScreen(
                (CashAdjustmentUiState) collectAsState.getValue(),
                this.localeProvider,
                function1,
                resultSupplier,
                resultSupplier5,
                resultSupplier2,
                resultSupplier3,
                resultSupplier4,
                startRestartGroup,
                0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null result means Compose has no restart scope to update for this call.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartViewHandler extends Lambda implements Function2 {
                public RestartViewHandler() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i2) {
                    // Restarts View with the original flags, lowest bit set and passed through
                    // updateChangedFlags, so Compose can recompose it on its own.
                    CashAdjustmentPresenter.this.View(composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            }
            endRestartGroup.updateScope(new RestartViewHandler());
        }
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public NavigatorContainer getNavigatorContainer() {
        return navigatorContainer;
    }

    /**
     * Returns this, so whoever asks for the view constructor gets this object's View method.
     */
    @Override
    public ComposeViewConstructor getComposeViewConstructor() {
        return this;
    }
}
