package app.core

import cab.snapp.call.units.call.Navigate
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the call unit's children (type picker, post-call feedback) take from it. */
interface ParentDependency {
    fun dakal(): CallAudioState

    fun navigationFlow(): MutableSharedFlow<Navigate>

    fun callDataProvider(): CallDataProvider

    fun dehkhodaContainer(): DehkhodaContainer
}
