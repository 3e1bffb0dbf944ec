package app.core

/**
 * Suspends while collecting selectedSupportSubject and writes each emitted subject into this
 * interactor's state.
 */
internal suspend inline fun SupportSubcategoryInteractor.attachInitialization() {
    selectedSupportSubject.collect(SelectedSubjectCollector(this))
}
