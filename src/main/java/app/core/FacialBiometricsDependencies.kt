package app.core

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the face check takes from the unit that attaches it (the dashboard). */
interface FacialBiometricsDependencies {
    fun getContext(): Context

    fun dehkhodaContainer(): DehkhodaContainer

    /** Where the face check tells its parent it is done (Finish) or was left (Back). */
    fun facialBiometricsActionFlow(): MutableSharedFlow<FacialBiometrics>
}
