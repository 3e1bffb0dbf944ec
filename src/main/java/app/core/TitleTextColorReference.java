/*
 * Function reference that forwards a ColorStateList to setTitleTextColor on the ServiceTypeCell
 * held as its receiver. The untyped invoke casts its argument and returns Unit.
 */
package app.core;

import android.content.res.ColorStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TitleTextColorReference extends FunctionReferenceImpl implements Function1 {
   public TitleTextColorReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   public final void invoke(ColorStateList p0) {
      // A null color throws here before the receiver is touched, and a receiver that is not a
      // ServiceTypeCell fails the cast below.
      Intrinsics.checkNotNullParameter(p0, "p0");
      ((ServiceTypeCell) this.receiver).setTitleTextColor(p0);
   }

   @Override
   public Object invoke(Object color) {
      this.invoke((ColorStateList) color);
      return Unit.INSTANCE;
   }
}
