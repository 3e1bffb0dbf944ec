/*
 * Captures every argument of a PostRideQuestion call so Compose can invoke it again with a new
 * Composer. invoke replays the call with the stored values and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class RatingQuestionLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onYesButtonClick;
    public final Function0 onNoButtonClick;
    public final MutableState switchState;
    public final MutableState switchLoadingVisibilityState;
    public final Function0 switchClick;
    public final boolean showSwitch;
    public final boolean showRatingReasons;
    public final Function1 updateRatingReason;
    public final float padding;
    /**
     * Bit mask of changed arguments from the first call. It is passed on with its lowest bit
     * forced on.
     */
    public final int changed;
    /**
     * Passed to PostRideQuestion unchanged on every invoke.
     */
    public final int defaults;

    public RatingQuestionLambda(Modifier modifier, Function0 onYesButtonClick, Function0 onNoButtonClick, MutableState switchState, MutableState switchLoadingVisibilityState, Function0 switchClick, boolean showSwitch, boolean showRatingReasons, Function1 updateRatingReason, float padding, int changed, int defaults) {
        this.modifier = modifier;
        this.onYesButtonClick = onYesButtonClick;
        this.onNoButtonClick = onNoButtonClick;
        this.switchState = switchState;
        this.switchLoadingVisibilityState = switchLoadingVisibilityState;
        this.switchClick = switchClick;
        this.showSwitch = showSwitch;
        this.showRatingReasons = showRatingReasons;
        this.updateRatingReason = updateRatingReason;
        this.padding = padding;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest bit, which in Compose's changed mask makes the function run
        // instead of skipping. updateChangedFlags then adjusts the mask before the call.
        PostRideQuestionKt.PostRideQuestion(this.modifier, this.onYesButtonClick, this.onNoButtonClick, this.switchState, this.switchLoadingVisibilityState, this.switchClick, this.showSwitch, this.showRatingReasons, this.updateRatingReason, this.padding, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        // Function2 must return an Object, and Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
