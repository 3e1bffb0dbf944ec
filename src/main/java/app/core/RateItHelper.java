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
        String str;
        Intrinsics.checkNotNullParameter(rateItResult, "rateItResult");
        if (rateItResult instanceof ResultEvent.CancelResult) {
            str = "Cancel";
        } else if (rateItResult instanceof ResultEvent.CompleteResult) {
            str = "Complete, isSuccessful=" + ((ResultEvent.CompleteResult) rateItResult).getTask().isSuccessful();
        } else if (rateItResult instanceof ResultEvent.ErrorResult) {
            str = "Error " + ((ResultEvent.ErrorResult) rateItResult).getError();
        } else if (rateItResult instanceof ResultEvent.FailureResult) {
            str = "Failure";
        } else if (rateItResult instanceof ResultEvent.FetchingResult) {
            str = "Fetching google account information";
        } else if (rateItResult instanceof ResultEvent.DismissResult) {
            str = "Success";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    @SuppressLint({"LongMethodIssue"})
    public final void showReview(Activity activity, final ResultDelegation resultDelegation) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(resultDelegation, "resultDelegation");
        final ReviewManager review = ReviewManagerFactory.create(activity.getBaseContext());
        Intrinsics.checkNotNullExpressionValue(review, "create(...)");
        Task task = review.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
        // Sent before the listener is attached, so the delegate sees FetchingResult ahead of any
        // completion result.
        resultDelegation.onResultReceived(ResultEvent.FetchingResult.INSTANCE);
        task.addOnCompleteListener(new ReviewFlowCompleteListener(resultDelegation, this, review, activity));
    }
}
