/*
 * Runs one liveness interactor action chosen by kind. Most kinds push a StateUpdater3 with a fixed
 * code into uiState. Kind 3 starts the waiting timer in the interactor scope and stores its Job as
 * navigationState. Kind 4 also cancels livenessScope when it is set.
 */
package app.core

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class InteractorAction(
  private val interactor: LivenessInteractor,
  private val kind: Int
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (kind) {
      0 -> interactor.uiState.update(StateUpdater3(15))
      1 -> interactor.uiState.update(StateUpdater3(23))
      2 -> interactor.uiState.update(StateUpdater3(22))
      3 -> interactor.navigationState = interactor.interactorScope.launch { interactor.waitingLivenessTimer() }
      4 -> {
        interactor.uiState.update(StateUpdater3(16))
        val view = interactor.livenessScope
        if (view != null) {
          view.cancel()
        }
      }
      else -> {
        // No further retries once the count has reached three.
        if (interactor.retryCount == 3) {
          interactor.uiState.update(StateUpdater3(20))
        } else {
          interactor.retryCount = interactor.retryCount + 1
          interactor.uiState.update(StateUpdater3(21))
        }
      }
    }
    // Returns Unit so that the class fits Function0<Any?>.
    return Unit
  }
}
