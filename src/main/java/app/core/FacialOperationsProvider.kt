package app.core

/** The face check's component as the on-boarding step takes it. */
interface FacialOperationsProvider : FacialOnBoardingDependencies
