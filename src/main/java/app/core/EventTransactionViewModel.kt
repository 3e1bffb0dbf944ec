/*
 * Exposes the shared view model's transaction as a state flow cast to HttpTransaction2, collected
 * eagerly in the view model scope.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class EventTransactionViewModel(sharedViewModel: SharedViewModel) : ViewModel() {
    /**
     * Holds null until the upstream flow emits its first value.
     */
    val transaction = sharedViewModel.transaction
        .map { it as HttpTransaction2 }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

}
