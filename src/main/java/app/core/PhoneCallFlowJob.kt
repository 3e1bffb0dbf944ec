/*
 * Feeds the call audio handler's phone-state flow into one PhoneCallStateCollector, suspending
 * while collecting.
 */
package app.core

class PhoneCallFlowJob(private val interactor: CallInteractor) {
  suspend fun collectPhoneCallChanges() {
    interactor.callAudioHandler.getPhoneCallStateChangesFLow()
      .collect(PhoneCallStateCollector(interactor))
  }
}
