/*
 * Restarts tooltip layout pieces and a rating report header from one Function2 class, with kind
 * choosing the branch. Five Object slots plus a float dp carry the captured arguments, and changed
 * carries the change bits. Each constructor fixes or accepts a kind and fills the slots in the
 * layout its invoke branch reads back. invoke casts and null-checks those slots, then calls the
 * matching composable with bit 0 set on changed.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TooltipLambda implements Function2 {
   // Selects which composable invoke() restarts
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   /**
    * Kept as a primitive float outside the Object slots. Every branch passes it straight through,
    * without a cast or null check.
    */
   public final float dp;
   public final int changed;

   /**
    * Fixes kind to 3, which the default branch handles. anchorEdge is stored in fourth and
    * anchorPosition in third, and the default branch reads them from those same slots.
    */
   public TooltipLambda(ConstraintLayoutScope scope, ConstrainedLayoutReference anchor, TooltipAnchorEdge anchorEdge, TooltipOffset anchorPosition, TooltipReferences refs, float dp, int changed) {
      this.kind = 3;
      this.first = scope;
      this.second = anchor;
      this.fourth = anchorEdge;
      this.third = anchorPosition;
      this.fifth = refs;
      this.dp = dp;
      this.changed = changed;
   }

   /**
    * Used for kinds 0 and 1. The layout must be a BelowTooltipLayout when kind is 0 and an
    * AboveTooltipLayout when kind is 1, because those branches cast first to that subtype and
    * throw ClassCastException otherwise.
    */
   public TooltipLambda(TooltipAnchorEdge.TooltipLayoutBase layout, Modifier modifier, float dp, TooltipOffset tipPosition, Function2 tip, Function2 content, int changed, int kind) {
      this.kind = kind;
      this.first = layout;
      this.second = modifier;
      this.dp = dp;
      this.third = tipPosition;
      this.fourth = tip;
      this.fifth = content;
      this.changed = changed;
   }

   /**
    * Fixes kind to 2 for the rating header. Note that label is stored in first and modifier in
    * second, the reverse of the argument order.
    */
   public TooltipLambda(Modifier modifier, String label, float dp, String rateText, String message, Function0 onBackButtonClick, int changed) {
      this.kind = 2;
      this.second = modifier;
      this.first = label;
      this.dp = dp;
      this.third = rateText;
      this.fourth = message;
      this.fifth = onBackButtonClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)rawComposer;
         ((Integer)rawChanged).intValue();
         TooltipAnchorEdge.BelowTooltipLayout layout = (TooltipAnchorEdge.BelowTooltipLayout)this.first;
         Intrinsics.checkNotNullParameter(layout, "$tmp0_rcvr");
         Modifier modifier = (Modifier)this.second;
         Intrinsics.checkNotNullParameter(modifier, "$modifier");
         TooltipOffset tipPosition = (TooltipOffset)this.third;
         Intrinsics.checkNotNullParameter(tipPosition, "$tipPosition");
         Function2 tip = (Function2)this.fourth;
         Intrinsics.checkNotNullParameter(tip, "$tip");
         Function2 content = (Function2)this.fifth;
         Intrinsics.checkNotNullParameter(content, "$content");
         // Both layout branches call the same container method with identical arguments and differ
         // only in the cast applied to first. Bit 0 is set on changed, so 4 becomes 5.
         layout.TooltipContainer_DzVHIIc$common_ProdRelease(modifier, this.dp, tipPosition, tip, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)rawComposer;
         ((Integer)rawChanged).intValue();
         TooltipAnchorEdge.AboveTooltipLayout layout = (TooltipAnchorEdge.AboveTooltipLayout)this.first;
         Intrinsics.checkNotNullParameter(layout, "$tmp0_rcvr");
         Modifier modifier = (Modifier)this.second;
         Intrinsics.checkNotNullParameter(modifier, "$modifier");
         TooltipOffset tipPosition = (TooltipOffset)this.third;
         Intrinsics.checkNotNullParameter(tipPosition, "$tipPosition");
         Function2 tip = (Function2)this.fourth;
         Intrinsics.checkNotNullParameter(tip, "$tip");
         Function2 content = (Function2)this.fifth;
         Intrinsics.checkNotNullParameter(content, "$content");
         layout.TooltipContainer_DzVHIIc$common_ProdRelease(modifier, this.dp, tipPosition, tip, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)rawComposer;
         ((Integer)rawChanged).intValue();
         Modifier modifier = (Modifier)this.second;
         Intrinsics.checkNotNullParameter(modifier, "$modifier");
         String label = (String)this.first;
         Intrinsics.checkNotNullParameter(label, "$label");
         String rateText = (String)this.third;
         Intrinsics.checkNotNullParameter(rateText, "$rateText");
         String message = (String)this.fourth;
         Intrinsics.checkNotNullParameter(message, "$message");
         Function0 onBackButtonClick = (Function0)this.fifth;
         Intrinsics.checkNotNullParameter(onBackButtonClick, "$onBackButtonClick");
         // The header gets modifier first and then label, so the slot swap made in the constructor
         // is undone here.
         RatingReportHeaderKt.RatingReportHeader(modifier, label, this.dp, rateText, message, onBackButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Reached for kind 3 and for any other value besides 0 to 2. It expects a
      // ConstraintLayoutScope, a ConstrainedLayoutReference, a TooltipOffset, a TooltipAnchorEdge
      // and TooltipReferences in slots first to fifth.
      default: {
         Composer composer = (Composer)rawComposer;
         ((Integer)rawChanged).intValue();
         ConstraintLayoutScope scope = (ConstraintLayoutScope)this.first;
         Intrinsics.checkNotNullParameter(scope, "$this_ContactPoint");
         ConstrainedLayoutReference anchor = (ConstrainedLayoutReference)this.second;
         Intrinsics.checkNotNullParameter(anchor, "$anchor");
         TooltipAnchorEdge anchorEdge = (TooltipAnchorEdge)this.fourth;
         Intrinsics.checkNotNullParameter(anchorEdge, "$anchorEdge");
         TooltipOffset anchorPosition = (TooltipOffset)this.third;
         Intrinsics.checkNotNullParameter(anchorPosition, "$anchorPosition");
         TooltipReferences refs = (TooltipReferences)this.fifth;
         Intrinsics.checkNotNullParameter(refs, "$refs");
         // ContactPoint takes the anchor edge before the anchor position, so fourth is passed
         // ahead of third.
         DpMath.ContactPoint(scope, anchor, anchorEdge, anchorPosition, refs, this.dp, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      }
   }
}
