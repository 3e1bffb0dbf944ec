package app.core

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Starts the review flow once its info arrives and reports the outcome to [resultDelegation]; a
 * request that failed is reported as [ResultEvent.FailureResult].
 */
class ReviewFlowCompleteListener(
    private val resultDelegation: ResultDelegation,
    private val rateItHelper: RateItHelper,
    private val review: ReviewManager,
    private val activity: Activity,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (!task.isSuccessful) {
            resultDelegation.onResultReceived(ResultEvent.FailureResult)
            return
        }
        review.launchReviewFlow(activity, task.result)
            .addOnCompleteListener { resultDelegation.onResultReceived(ResultEvent.CompleteResult(it)) }
            .addOnFailureListener { resultDelegation.onResultReceived(ResultEvent.ErrorResult(it.message)) }
    }
}
