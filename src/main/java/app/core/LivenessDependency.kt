package app.core

/** The live face scan builder's parent dependencies. */
interface LivenessDependency : FacialLivenessDependencies
