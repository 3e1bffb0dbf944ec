/*
 * Keeps every argument of one RatingReportBody call so Compose can run it again. invoke passes the
 * stored modifier, enabled flag, compliments, rating distribution, rating, texts, compact flag and
 * back callback to RatingReportComposables2.RatingReportBody with the given Composer.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RatingReportComposable implements Function2 {
    public final Modifier $modifier;
    public final boolean $isEnabled;
    /**
     * Raw List of compliments, handed to RatingReportBody without being copied here.
     */
    public final List $fillRatingCompliments;
    public final RatingDistributes $fillRatingDistribution;
    /**
     * Passed through as a double, with no rounding or range check in this class.
     */
    public final double $rating;
    public final String $label;
    public final String $ratingMessage;
    public final boolean $isCompact;
    public final Function0 $onBackButtonClick;
    /**
     * Changed flags recorded from the original call; invoke ORs in 1 before updateChangedFlags, so
     * 4 becomes 5.
     */
    public final int $$changed;

    /**
     * The changed argument is ignored in favour of the stored flags.
     */
    public final void invoke(Composer composer, int changed) {
        RatingReportComposables2.RatingReportBody(this.$modifier, this.$isEnabled, this.$fillRatingCompliments, this.$fillRatingDistribution, this.$rating, this.$label, this.$ratingMessage, this.$isCompact, this.$onBackButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }

    public RatingReportComposable(final Modifier modifier, final boolean isEnabled, final List fillRatingCompliments, final RatingDistributes fillRatingDistribution, final double rating, final String label, final String ratingMessage, final boolean isCompact, final Function0 onBackButtonClick, final int changedFlags) {
        this.$modifier = modifier;
        this.$isEnabled = isEnabled;
        this.$fillRatingCompliments = fillRatingCompliments;
        this.$fillRatingDistribution = fillRatingDistribution;
        this.$rating = rating;
        this.$label = label;
        this.$ratingMessage = ratingMessage;
        this.$isCompact = isCompact;
        this.$onBackButtonClick = onBackButtonClick;
        this.$$changed = changedFlags;
    }

    @Override // app.core.Function2
    public Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed any Number; other types throw ClassCastException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
