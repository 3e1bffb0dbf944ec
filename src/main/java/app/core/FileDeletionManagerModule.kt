package app.core

/** Provides the file deletion manager that [FileDeletionManagerFactory] hands out. */
class FileDeletionManagerModule(private val maxAgeHours: Int) {
    fun provideFileDeletionManager(): FileDeletionManager = FileDeletionHandler(maxAgeHours)
}
