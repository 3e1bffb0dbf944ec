package app.core

/** The face check module's names of its steps' builders. */
typealias AnalyzeImageRouterBuilder = FaceOnBoardingBuilder
typealias ImageCaptureRouterBuilder = FaceSnapShotBuilder
typealias FinishAnalysisBuilder = ComponentRouterBuilder2
