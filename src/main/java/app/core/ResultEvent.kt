package app.core

import com.google.android.gms.tasks.Task

/** What happened to an in-app review that [RateItHelper] asked for. */
sealed class ResultEvent {
    data object FetchingResult : ResultEvent()
    data class CompleteResult(val task: Task<Void>) : ResultEvent()
    data class ErrorResult(val error: String?) : ResultEvent()
    data object FailureResult : ResultEvent()
    data object CancelResult : ResultEvent()
    data object DismissResult : ResultEvent()
}
