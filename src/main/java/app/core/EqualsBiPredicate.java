/*
 * Returns whether the second argument equals the first, using the second argument's equals method.
 */
package app.core;

import io.reactivex.functions.BiFunction;

public final class EqualsBiPredicate implements BiFunction<Object, Object, Boolean> {
   @Override
   public Boolean apply(Object t1, Object t2) throws Exception {
      return t2.equals(t1);
   }
}
