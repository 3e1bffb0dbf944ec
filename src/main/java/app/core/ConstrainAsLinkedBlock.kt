/*
 * Reusable constraint block that places a composable beside a sibling reference and centers it
 * vertically.
 */
package app.core

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAsLinkedBlock(private val startReference: ConstrainedLayoutReference, private val parentReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
	override fun invoke(constrainAs: ConstrainScope) {
		constrainAs.apply {
			// Linking end to the sibling's start puts this item before it in the layout direction.
			end.linkTo(startReference.start)
			top.linkTo(parentReference.top)
			bottom.linkTo(parentReference.bottom)
		}
	}
}
