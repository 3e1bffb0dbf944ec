/*
 * Maps a signed credit amount to one of two CreditValue variants, chosen by its sign.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class CreditCurrencyStateFactory {
   public static final CreditCurrencyStateFactory INSTANCE = new CreditCurrencyStateFactory();
   public static final int $stable = 0;

   private CreditCurrencyStateFactory() {
   }

   public final CreditValue getCreditCurrencyState(double amount) {
      CreditValue state;
      // Only strictly negative amounts give RedCredit. For example, -5.0 gives RedCredit, while
      // 0.0, 12.5 and NaN (NaN < 0.0 is false) give InverseCredit.
      if (amount < 0.0) {
         state = new CreditValue.RedCredit(amount);
      } else {
         state = new CreditValue.InverseCredit(amount);
      }

      return state;
   }
}
