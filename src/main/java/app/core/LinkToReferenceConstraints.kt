/*
 * Constraint lambda for Compose ConstraintLayout that pins a composable's top and bottom to the
 * given reference and its end to the parent's end.
 */
package app.core

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LinkToReferenceConstraints(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, kotlin.Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.top.linkTo(reference.top);
    constrainScope.bottom.linkTo(reference.bottom);
    constrainScope.end.linkTo(constrainScope.parent.end);
  }
}
