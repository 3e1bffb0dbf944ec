/*
 * Compose view for the passkey management screen. View collects the presenter's UI state with
 * lifecycle awareness and remembers five click callbacks keyed on the presenter handler. It then
 * renders PasskeyManagementScreen inside a TextContainer that gets the state's text resource. Each
 * callback is a PasskeyManagementViewLambda built with this view and an id from 0 to 4, and it is
 * rebuilt only when the handler changes or the slot is still empty. At the end a restart lambda is
 * registered so the runtime can run View again with the same flags.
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
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class PasskeyManagementView implements PasskeyManagementInteractor.PasskeyManagementView, ComposeViewConstructor {
    public static final int $stable = 8;

    public final NavigatorContainer navigatorContainer;
    public final PresenterHandler<PasskeyManagementState, PasskeyManagementAction> presenterHandler;

    public PasskeyManagementView(NavigatorContainer navigatorContainer, PresenterHandler<PasskeyManagementState, PasskeyManagementAction> presenterHandler) {
        Intrinsics.checkNotNullParameter(navigatorContainer, "navigatorContainer");
        Intrinsics.checkNotNullParameter(presenterHandler, "presenterHandler");
        this.navigatorContainer = navigatorContainer;
        this.presenterHandler = presenterHandler;
    }

    /**
     * Reads the current value of the collected state, both for the text resource and inside the
     * content lambda, so each use sees the value at the time of reading.
     */
    public static final PasskeyManagementState _access$View$lambda$0(State state) {
        return (PasskeyManagementState) state.getValue();
    }

    @Override
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public void View(Composer composer, int changedFlags) {
        // The group key must stay the same across compositions, and this start must be matched by
        // the endRestartGroup call at the end of the method.
        Composer startRestartGroup = composer.startRestartGroup(-1999093626);
        PresenterHandler presenterHandler = this.presenterHandler;
        // The three nulls go with the trailing bitmask so the library's defaults apply for the
        // lifecycle owner, the minimum lifecycle state and the context.
        State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle(presenterHandler.getUiState(), (LifecycleOwner) null,
                (Lifecycle.State) null, (CoroutineContext) null, startRestartGroup, 8, 7);
        // Each replaceable group holds one remembered callback, and changed(presenterHandler) is
        // checked before the slot is read so that a new handler forces a fresh lambda.
        startRestartGroup.startReplaceableGroup(-1602836984);
        boolean changed = startRestartGroup.changed(presenterHandler);
        Object rememberedValue = startRestartGroup.rememberedValue();
        // Composer.Empty marks a slot never written, as on the first composition, so a lambda is
        // built then even when the handler is unchanged.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            // The id is the only thing that tells the five callbacks apart; id 0 becomes
            // onIgnoreDialogClick.
            rememberedValue = new PasskeyManagementViewLambda(this, 0);
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        Function0 onIgnoreDialogClick = (Function0) rememberedValue;
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.startReplaceableGroup(-1602831354);
        boolean changed2 = startRestartGroup.changed(presenterHandler);
        Object rememberedValue2 = startRestartGroup.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new PasskeyManagementViewLambda(this, 1);
            startRestartGroup.updateRememberedValue(rememberedValue2);
        }
        Function0 onBackClick = (Function0) rememberedValue2;
        startRestartGroup.endReplaceableGroup();
        // The same pattern repeats for ids 2, 3 and 4. The order of these groups must stay the
        // same between compositions because the remembered slots are read by position.
        startRestartGroup.startReplaceableGroup(-1602825556);
        boolean changed3 = startRestartGroup.changed(presenterHandler);
        Object rememberedValue3 = startRestartGroup.rememberedValue();
        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new PasskeyManagementViewLambda(this, 2);
            startRestartGroup.updateRememberedValue(rememberedValue3);
        }
        Function0 onOpenDeleteDialogClick = (Function0) rememberedValue3;
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.startReplaceableGroup(-1602819704);
        boolean changed4 = startRestartGroup.changed(presenterHandler);
        Object rememberedValue4 = startRestartGroup.rememberedValue();
        if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new PasskeyManagementViewLambda(this, 3);
            startRestartGroup.updateRememberedValue(rememberedValue4);
        }
        Function0 onDeletePasskeyClick = (Function0) rememberedValue4;
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.startReplaceableGroup(-1602814067);
        boolean changed5 = startRestartGroup.changed(presenterHandler);
        Object rememberedValue5 = startRestartGroup.rememberedValue();
        if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
            rememberedValue5 = new PasskeyManagementViewLambda(this, 4);
            startRestartGroup.updateRememberedValue(rememberedValue5);
        }
        Function0 onLinkClick = (Function0) rememberedValue5;
        startRestartGroup.endReplaceableGroup();
        // The content lambda is wrapped with composableLambda under a fixed key. It reads the
        // state only when it runs, not when it is created.
        DehkhodaTextsProvider.TextContainer(PasskeyManagementView._access$View$lambda$0(collectAsStateWithLifecycle).getTextResource(), (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -471596674, true, new Function2() {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            @Composable
            @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
            public final void invoke(Composer composer2, int contentChanged) {
                // When the changed bits show nothing new and the composer allows skipping, the
                // screen call is left out of this recomposition.
                if ((contentChanged & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The callbacks are passed in a different order from the one they were created
                    // in: back (1), open-delete (2), delete (3), ignore (0), link (4).
                    PasskeyManagementKt.PasskeyManagementScreen(PasskeyManagementView._access$View$lambda$0(collectAsStateWithLifecycle), onBackClick, onOpenDeleteDialogClick, onDeletePasskeyClick, onIgnoreDialogClick, onLinkClick, composer2, 0);
                }
            }
        }), startRestartGroup, 48);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // When the runtime supplies a scope, it receives a RestartScopeLambda holding this view,
        // the incoming flags and id 15, which is used to run View again.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RestartScopeLambda(this, changedFlags, 15));
        }
    }

    @Override
    public ComposeViewConstructor getComposeViewConstructor() {
        // The view serves as its own Compose constructor.
        return this;
    }

    @Override
    public NavigatorContainer getNavigatorContainer() {
        return this.navigatorContainer;
    }

    /**
     * Attach and detach do nothing, since all displayed state comes from the presenter's flow.
     */
    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }
}
