package app.core

/** Features built into this version of the app. */
object FeatureFlags {
    /** The driver's rate and picture open the performance report ("ganje"). */
    const val GANJE_SUPPORT = true
}
