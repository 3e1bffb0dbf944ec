/*
 * Starts the Play in-app review flow and turns its result events into log text. showReview
 * requests a review flow and reports progress to a ResultDelegation, leaving completion to
 * ReviewFlowCompleteListener, while asLog renders each ResultEvent kind for logging.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class RateItHelper {
    public static final RateItCompanion Companion = new RateItCompanion(null);
    public static final int $stable = 0;
    public static final String TAG = "Rate-It";

    public static final class RateItCompanion {
        public RateItCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private RateItCompanion() {
        }
    }

    @SuppressLint({"LongMethodIssue"})
    public final String asLog(ResultEvent rateItResult) {
        String log;
        Intrinsics.checkNotNullParameter(rateItResult, "rateItResult");
        if (rateItResult instanceof ResultEvent.CancelResult) {
            log = "Cancel";
        } else if (rateItResult instanceof ResultEvent.CompleteResult) {
            log = "Complete, isSuccessful=" + ((ResultEvent.CompleteResult) rateItResult).getTask().isSuccessful();
        } else if (rateItResult instanceof ResultEvent.ErrorResult) {
            log = "Error " + ((ResultEvent.ErrorResult) rateItResult).getError();
        } else if (rateItResult instanceof ResultEvent.FailureResult) {
            log = "Failure";
        } else if (rateItResult instanceof ResultEvent.FetchingResult) {
            log = "Fetching google account information";
        } else if (rateItResult instanceof ResultEvent.DismissResult) {
            log = "Success";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return log;
    }

    @SuppressLint({"LongMethodIssue"})
    public final void showReview(Activity activity, final ResultDelegation resultDelegation) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(resultDelegation, "resultDelegation");
        // The manager is built from the activity's base context, and it goes to the listener
        // together with the activity and this helper.
        final ReviewManager review = ReviewManagerFactory.create(activity.getBaseContext());
        Intrinsics.checkNotNullExpressionValue(review, "create(...)");
        Task task = review.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
        // FetchingResult is sent before the listener is attached, so the delegation always sees it
        // ahead of any completion result.
        resultDelegation.onResultReceived(ResultEvent.FetchingResult.INSTANCE);
        task.addOnCompleteListener(new ReviewFlowCompleteListener(resultDelegation, this, review, activity));
    }
}
