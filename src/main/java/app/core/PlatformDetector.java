/*
 * At class load it tries to load android.os.Build and wraps either the class or the thrown error
 * in a result value, so a missing class does not fail class initialization. The getter returns
 * true.
 */
package app.core;

public final class PlatformDetector {
   static {
      // Probes for the Android platform class
      Object result;
      try {
         Result3.Companion companion = Result3.Companion;
         result = Result3.constructor_impl(Class.forName("android.os.Build"));
      } catch (Throwable e) {
         Result3.Companion companion = Result3.Companion;
         result = Result3.constructor_impl(ResultFailures.createFailure(e));
      }
      Result3.isSuccess_impl(result);
   }

   public static final boolean getANDROID_DETECTED() {
      return true;
   }
}
