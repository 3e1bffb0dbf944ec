/*
 * Acts as a two-argument callback. The fields first and second, and the argument p2, are cast
 * according to kind, so a mismatched kind or payload fails with ClassCastException.
 */
package app.core

import android.content.Context

import cab.snapp.driver.models.dataAccessLayer.entities.BankInformation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// Kind 0 forwards stream events to the shared flow; any other kind resolves bank information from the input.
class BankInputCollector(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Function2<String?, Any?, Unit> {
    override fun invoke(p1: String?, p2: Any?): Unit = when (kind) {
        0 -> {
            val stream = p2 as BankInputStream
            val scope = first as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val mutableSharedFlow = second as MutableSharedFlow<String?>
            // Launching lets this non-suspending callback feed the suspending emit. The stream
            // cast above only checks the payload's type.
            scope.launch {
                mutableSharedFlow.emit(p1)
            }

            Unit
        }
        else -> {
            val booleanValue = p2 as Boolean
            val context = first as Context
            val host = second as BankInputHost
            // With a flag of true, any input of six or more characters sends parsed info. With
            // false, exactly six characters sends the info only when its title is non-empty, and
            // sends null otherwise. A null or empty input sends null. Inputs of one to five
            // characters, or longer than six with false, send nothing.
            if (booleanValue && !p1.isNullOrEmpty() && p1.length >= 6) {
                host.actions.handleEvent(ActionEvents.BankInfo(BankInformation.parse(context,p1)))
            } else if (!p1.isNullOrEmpty() && p1.length == 6){
                val information = BankInformation.parse(context,p1)
                if (information.title.isNotEmpty()) {
                    host.actions.handleEvent(ActionEvents.BankInfo(information))
                } else {
                    host.actions.handleEvent(ActionEvents.BankInfo(null))
                }
            } else if (p1.isNullOrEmpty()) {
                host.actions.handleEvent(ActionEvents.BankInfo(null))
            }
            Unit
        }
    }
}
