package app.core

/** What the live face scan takes from the face check. */
interface FacialLivenessDependencies : FacialOnBoardingDependencies {
    fun facialAnalysisProcessorCommand(): FacialAnalysisProcessorCommand
}
