/*
 * Routes each animator frame to one of three handlers picked by kind, so one listener class serves
 * several animations. Kind 0 hands an AppBarLayout target and a MaterialShapeDrawable detail to
 * AppBarLayout.a. Kind 1 hands an ExpandCollapseAnimationHelper and a Rect. Any other kind hands a
 * ViewPropertyAnimatorUpdateListener and a View.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
  public final Object target;
  public final int kind;
  public final Object detail;

  @Override
  public final void onAnimationUpdate(final ValueAnimator animator) {
    // Nothing checks the casts until here, so a target or detail that does not match kind throws
    // ClassCastException on the first frame.
    switch (kind) {
      case 0:
        AppBarLayout.a((AppBarLayout)target,(MaterialShapeDrawable)detail,animator);
        break;
      case 1:
        ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper)target,(Rect)detail,animator);
        break;
      default:
        ViewPropertyAnimatorCompat.a((ViewPropertyAnimatorUpdateListener)target,(View)detail,animator);
        break;
    }
  }

  public AnimatorUpdateDispatcher(final int kind, final Object target, final Object detail) {
    this.kind=kind;
    this.target=target;
    this.detail=detail;
  }
}
