package app.core

/** The face check's component as the selfie step and the live face scan take it. */
interface FacialCommandProvider : FaceSnapShotDependencies, LivenessDependency
