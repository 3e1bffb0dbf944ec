/*
 * One Function2 class serves five composable calls. classId picks which composable to render,
 * using the two stored strings, the Composer passed as the first argument and the stored change
 * flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeContentWrapper implements Function2 {
    public final int $changed;
    public final String $date;
    public final String $time;
    /**
     * Selects the composable: 0 to 3 map to their own cases, and any other value, including a
     * negative one, falls to TimerField.
     */
    public final int classId;

    /**
     * The argument order differs from the field order: the flags come first, then classId, then
     * the string stored as $time, then the one stored as $date.
     */
    public ComposeContentWrapper(int changed, int classId, String str, String str2) {
        this.classId = classId;
        this.$time = str;
        this.$date = str2;
        this.$changed = changed;
    }

    /**
     * The second argument is not read; only the Composer argument and the stored fields feed the
     * call.
     */
    @Override
    public final Unit invoke(Object obj, Object obj2) {
        String str = this.$date;
        int i = this.$changed;
        switch (this.classId) {
            case 0:
                // ORing 1 sets the lowest bit of the stored flags before updateChangedFlags passes
                // them on, and every branch does the same.
                TextPairKt.TextPair(this.$time, str, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                KeyAndValueKt.KeyAndValue(this.$time, str, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                // Cases 2 to 4 check their strings and throw NullPointerException on null, while
                // cases 0 and 1 pass them on unchecked.
                String $title = this.$time;
                Intrinsics.checkNotNullParameter($title, "$title");
                RadioButtonItemViewKt.RadioButtonItemView($title, str, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 3:
                String $time = this.$time;
                Intrinsics.checkNotNullParameter($time, "$time");
                String $date = this.$date;
                Intrinsics.checkNotNullParameter($date, "$date");
                SubmitTicketRideInfoKt.SubmitTicketRideInfo($time, $date, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                String $remainedTime = this.$time;
                Intrinsics.checkNotNullParameter($remainedTime, "$remainedTime");
                String $remainedTitle = this.$date;
                Intrinsics.checkNotNullParameter($remainedTitle, "$remainedTitle");
                TimerFieldKt.TimerField($remainedTime, $remainedTitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
