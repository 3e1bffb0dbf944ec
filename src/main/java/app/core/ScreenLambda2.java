/*
 * Restarts one of six composables from a single Function2 class. The int kind picks which
 * composable runs. The six Object slots hold the arguments captured when the restart lambda was
 * created, and changed holds the caller's change bits. invoke casts the slots back to the types
 * that branch expects and null-checks them through Kotlin Intrinsics. It then calls the composable
 * with the given Composer and the adjusted change bits, and returns Unit. Which slot holds which
 * argument differs per kind, so a constructor and its invoke branch must agree on the layout.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenLambda2 implements Function2 {
   // Selects which composable invoke() restarts
   public final int kind;
   /**
    * Untyped slots that are reused by every kind. Their meaning depends entirely on kind: for
    * example, first is an AddressInfoState for kind 0 but a LivenessViewImpl for kind 2.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   /**
    * Change bits captured from the original composable call. They are reused unchanged on every
    * restart, apart from the bit set in invoke.
    */
   public final int changed;

   /**
    * Fixes kind to 2 for the liveness screen. The slots are filled out of argument order:
    * livenessUiState goes to fourth, onConfirmClick to second, livenessDone to fifth,
    * startLiveness to third and confirmManualCheck to sixth. Case 2 reads them back from the same
    * slots.
    */
   public ScreenLambda2(LivenessViewImpl livenessView, LivenessUiState livenessUiState, Function0 onConfirmClick, Function0 livenessDone, Function1 startLiveness, Function0 confirmManualCheck, int changed) {
      this.kind = 2;
      this.first = livenessView;
      this.fourth = livenessUiState;
      this.second = onConfirmClick;
      this.fifth = livenessDone;
      this.third = startLiveness;
      this.sixth = confirmManualCheck;
      this.changed = changed;
   }

   /**
    * Generic form where the caller chooses kind. Values 0 to 4 select the matching case, and any
    * other value falls to the tooltip branch. The slot contents must match the casts in that
    * branch, or invoke throws ClassCastException.
    */
   public ScreenLambda2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)rawComposer;
         ((Integer)rawChanged).intValue();
         AddressInfoState state = (AddressInfoState)this.first;
         Intrinsics.checkNotNullParameter(state, "$state");
         Function0 onContinueButtonClick = (Function0)this.second;
         Intrinsics.checkNotNullParameter(onContinueButtonClick, "$onContinueButtonClick");
         Function1 cityValueChange = (Function1)this.third;
         Intrinsics.checkNotNullParameter(cityValueChange, "$cityValueChange");
         Function1 addressValueChange = (Function1)this.fourth;
         Intrinsics.checkNotNullParameter(addressValueChange, "$addressValueChange");
         Function1 postalCodeValueChange = (Function1)this.fifth;
         Intrinsics.checkNotNullParameter(postalCodeValueChange, "$postalCodeValueChange");
         Function1 phoneValueChange = (Function1)this.sixth;
         Intrinsics.checkNotNullParameter(phoneValueChange, "$phoneValueChange");
         // Sets bit 0 on the stored flags before updateChangedFlags. For example, a changed of 6
         // becomes 7, and a changed of 7 stays 7. Every branch applies the same step.
         AddressInfoLazyColumnKt.AddressInfoLazyColumn(state, onContinueButtonClick, cityValueChange, addressValueChange, postalCodeValueChange, phoneValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)rawComposer;
         ((Integer)rawChanged).intValue();
         // Unlike every other slot in these branches, banningRecord is not null-checked, so a null
         // record reaches BanningScreen unchanged.
         BanningRecord banningRecord = (BanningRecord)this.first;
         Function0 cancelButtonClick = (Function0)this.second;
         Intrinsics.checkNotNullParameter(cancelButtonClick, "$cancelButtonClick");
         Function0 confirmButtonClick = (Function0)this.third;
         Intrinsics.checkNotNullParameter(confirmButtonClick, "$confirmButtonClick");
         BanningUiState uiState = (BanningUiState)this.fourth;
         Intrinsics.checkNotNullParameter(uiState, "$uiState");
         Function0 cancelTimer = (Function0)this.fifth;
         Intrinsics.checkNotNullParameter(cancelTimer, "$cancelTimer");
         NavigatorContainer navigatorContainer = (NavigatorContainer)this.sixth;
         Intrinsics.checkNotNullParameter(navigatorContainer, "$navigatorContainer");
         BanningScreenKt.BanningScreen(banningRecord, cancelButtonClick, confirmButtonClick, uiState, cancelTimer, navigatorContainer, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)rawComposer;
         ((Integer)rawChanged).intValue();
         LivenessViewImpl livenessView = (LivenessViewImpl)this.first;
         // The receiver's render method is called on the stored view instance, so the restart
         // targets the same LivenessViewImpl that captured it.
         Intrinsics.checkNotNullParameter(livenessView, "$tmp0_rcvr");
         LivenessUiState livenessUiState = (LivenessUiState)this.fourth;
         Intrinsics.checkNotNullParameter(livenessUiState, "$livenessUiState");
         Function0 onConfirmClick = (Function0)this.second;
         Intrinsics.checkNotNullParameter(onConfirmClick, "$onConfirmClick");
         Function0 livenessDone = (Function0)this.fifth;
         Intrinsics.checkNotNullParameter(livenessDone, "$livenessDone");
         Function1 startLiveness = (Function1)this.third;
         Intrinsics.checkNotNullParameter(startLiveness, "$startLiveness");
         Function0 confirmManualCheck = (Function0)this.sixth;
         Intrinsics.checkNotNullParameter(confirmManualCheck, "$confirmManualCheck");
         // The arguments are passed in the screen's own order, not slot order: fourth, second,
         // fifth, third and sixth follow the view.
         livenessView.renderContent(livenessUiState, onConfirmClick, livenessDone, startLiveness, confirmManualCheck, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)rawComposer;
         ((Integer)rawChanged).intValue();
         PasskeyManagementState uiState = (PasskeyManagementState)this.first;
         Intrinsics.checkNotNullParameter(uiState, "$uiState");
         Function0 onBackClick = (Function0)this.second;
         Intrinsics.checkNotNullParameter(onBackClick, "$onBackClick");
         Function0 onOpenDeleteDialogClick = (Function0)this.third;
         Intrinsics.checkNotNullParameter(onOpenDeleteDialogClick, "$onOpenDeleteDialogClick");
         Function0 onDeletePasskeyClick = (Function0)this.fourth;
         Intrinsics.checkNotNullParameter(onDeletePasskeyClick, "$onDeletePasskeyClick");
         Function0 onIgnoreDialogClick = (Function0)this.fifth;
         Intrinsics.checkNotNullParameter(onIgnoreDialogClick, "$onIgnoreDialogClick");
         Function0 onLinkClick = (Function0)this.sixth;
         Intrinsics.checkNotNullParameter(onLinkClick, "$onLinkClick");
         PasskeyManagementKt.PasskeyManagementScreen(uiState, onBackClick, onOpenDeleteDialogClick, onDeletePasskeyClick, onIgnoreDialogClick, onLinkClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer)rawComposer;
         ((Integer)rawChanged).intValue();
         RatingReportUiState uiState = (RatingReportUiState)this.first;
         Intrinsics.checkNotNullParameter(uiState, "$uiState");
         Function0 onBackButtonClick = (Function0)this.second;
         Intrinsics.checkNotNullParameter(onBackButtonClick, "$onBackButtonClick");
         Function0 onRatingEmptyBackButtonClick = (Function0)this.third;
         Intrinsics.checkNotNullParameter(onRatingEmptyBackButtonClick, "$onRatingEmptyBackButtonClick");
         Function0 onRatingEmptyRetryButtonClick = (Function0)this.fourth;
         Intrinsics.checkNotNullParameter(onRatingEmptyRetryButtonClick, "$onRatingEmptyRetryButtonClick");
         Function0 onRatingErrorOccurredBackButtonClick = (Function0)this.fifth;
         Intrinsics.checkNotNullParameter(onRatingErrorOccurredBackButtonClick, "$onRatingErrorOccurredBackButtonClick");
         Function0 onRatingErrorOccurredRetryButtonClick = (Function0)this.sixth;
         Intrinsics.checkNotNullParameter(onRatingErrorOccurredRetryButtonClick, "$onRatingErrorOccurredRetryButtonClick");
         RatingReportScreenKt.RatingReportScreen(uiState, onBackButtonClick, onRatingEmptyBackButtonClick, onRatingEmptyRetryButtonClick, onRatingErrorOccurredBackButtonClick, onRatingErrorOccurredRetryButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Reached for kind 5 and for any kind outside 0 to 4. The slots must then hold, in order, a
      // ConstraintLayoutScope, a TooltipAnchorEdge, a TooltipOffset, a Modifier, a
      // BubbleStyleState and a Function3 content lambda.
      default: {
         Composer composer = (Composer)rawComposer;
         ((Integer)rawChanged).intValue();
         ConstraintLayoutScope scope = (ConstraintLayoutScope)this.first;
         Intrinsics.checkNotNullParameter(scope, "$this_TooltipImpl");
         TooltipAnchorEdge anchorEdge = (TooltipAnchorEdge)this.second;
         Intrinsics.checkNotNullParameter(anchorEdge, "$anchorEdge");
         TooltipOffset tipPosition = (TooltipOffset)this.third;
         Intrinsics.checkNotNullParameter(tipPosition, "$tipPosition");
         Modifier modifier = (Modifier)this.fourth;
         Intrinsics.checkNotNullParameter(modifier, "$modifier");
         BubbleStyleState tooltipStyle = (BubbleStyleState)this.fifth;
         Intrinsics.checkNotNullParameter(tooltipStyle, "$tooltipStyle");
         Function3 content = (Function3)this.sixth;
         Intrinsics.checkNotNullParameter(content, "$content");
         // TooltipImpl receives the scope as its first argument and the remaining five slots in
         // slot order.
         DpMath.TooltipImpl(scope, anchorEdge, tipPosition, modifier, tooltipStyle, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      }
   }
}
