/*
 * Serves as one restart function for many parameterless composables: kind picks the target, and
 * each call passes the composer plus the stored flags with bit 0 set, run through
 * updateChangedFlags. The second argument must be an Integer, since it is cast and unboxed, but
 * its value is ignored and the saved flags are used instead. Each branch returns Unit.INSTANCE,
 * and any kind outside 0 to 28 ends up in RowContent.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ComposableLambdaWrapper implements TwoArgFunction {
   /**
    * Fixed at construction, so one wrapper always restarts the same composable.
    */
   public final int kind;
   /**
    * The changed mask reused on every restart in place of the integer given to invoke.
    */
   public final int flags;

   /**
    * Parameters come as (flags, kind), the reverse of the field order; swapping them selects the
    * wrong composable and passes a wrong mask.
    */
   public ComposableLambdaWrapper(int flags, int kind) {
      this.kind = kind;
      this.flags = flags;
   }

   // Re-invokes the composable selected by kind when its scope recomposes.
   @Override
   public final Object invoke(Object arg0, Object arg1) {
      int kind = this.kind;
      Composer composer = (Composer) arg0;
      ((Integer)arg1).intValue();
      switch (kind) {
         case 0:
            // ORing 1 sets bit 0, the bit Compose reads as a forced run, so the target does not
            // skip; for example, flags 6 gives updateChangedFlags(7).
            AboutUsShimmerKt.AboutUsShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         // Kinds 1 to 6 all go to ShimmerComposables members and only the number tells them apart,
         // so renumbering a case changes what wrappers built with that number draw.
         case 1:
            ShimmerComposables.ShimmerCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 2:
            ShimmerComposables.IncentiveShimmerPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 3:
            ShimmerComposables.ShimmerTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 4:
            ShimmerComposables.ShimmerLine(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 5:
            ShimmerComposables.ShimmerPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 6:
            ShimmerComposables.BanningShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         // Kinds 7 onward target composables from other screens, several of them preview
         // functions, with the same call shape.
         case 7:
            ProfileViews.ProfileDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 8:
            BulletKt.BulletListPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 9:
            BulletKt.BulletListDisabledPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 10:
            CardComposables.CardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 11:
            CardNumberLoadingKt.CardNumberLoading(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 12:
            CarouselViewKt.CarouselViewPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 13:
            CashOutComponents.DashboardFooterPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         // Kind 13 is the preview and kind 14 the real DashboardFooter; a kind-14 wrapper built
         // with flags 0 calls DashboardFooter with updateChangedFlags(1).
         case 14:
            CashOutComponents.DashboardFooter(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 15:
            AddressesComponent.DetailAddressPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 16:
            EditDocumentScreenKt.EditDocumentScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 17:
            EditPersonalInfoScreenKt.EditPersonalInfoBodyPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 18:
            EditPersonalInfoScreenKt.EditPersonalInfoScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 19:
            FaceCaptureLoadingKt.FaceCaptureLoading(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 20:
            FacePhotographyGuideComposables.FacePhotographyGuideContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 21:
            FinancialTransactionShimmerKt.FinancialTransactionShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 22:
            FinancialComponents.FinancialSummaryPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 23:
            FinancialComponents.FinancialHeaderPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 24:
            FinancialYourCreditComponentKt.FinancialYourCreditComponent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 25:
            ListComposables.ListItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 26:
            ListComposables.ListLoadingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 27:
            RowComposables.RowPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 28:
            RowComposables.RowLoadingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         // Reached by kind 29 and by any other unlisted value, negative ones included; an unknown
         // kind draws RowContent rather than failing.
         default:
            RowComposables.RowContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
      }
   }
}
