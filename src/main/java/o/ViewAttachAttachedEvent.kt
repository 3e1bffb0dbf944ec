/*
 * Immutable data event carrying one View as Mf2's view property; equality and hashing use that
 * view.
 */
package o

import android.view.View

data class ViewAttachAttachedEvent internal constructor(
    override val view: View
) : Mf2()
