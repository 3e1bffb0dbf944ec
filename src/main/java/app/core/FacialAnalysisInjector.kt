package app.core

/** The face check's component as it injects its interactor and data provider. */
interface FacialAnalysisInjector : Component2<FacialBiometricsInteractor, OnBoardingTypeHolder>
