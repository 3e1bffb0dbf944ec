package app.core

/** Hears how an in-app review that [RateItHelper] asked for went. */
fun interface ResultDelegation {
    fun onResultReceived(result: ResultEvent)
}
