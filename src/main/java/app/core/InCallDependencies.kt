package app.core

import kotlinx.coroutines.flow.FlowCollector

/** What the in-call screen takes from the call unit besides what every child does. */
interface InCallDependencies : ParentDependency {
    fun callBridgeEventCollector(): FlowCollector<CallEvent>

    fun callAudioHandler(): CallAudioHandler
}
