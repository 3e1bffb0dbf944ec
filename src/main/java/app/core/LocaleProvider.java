/*
 * Supplies the default locale, substituting Arabic when the device default lays out right to left.
 */
package app.core;

import android.text.TextUtils;

import androidx.compose.runtime.Stable;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

@Stable
public final class LocaleProvider implements DefaultLocaleSource {
   public static final int $stable = 0;

   @Override
   public Locale getDefaultLocale() {
      // A right-to-left default locale falls back to Arabic.
      if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
         return new Locale("ar");
      }
      Locale locale = Locale.getDefault();
      // Throws NullPointerException with the text getDefault() if the platform returned no default
      // locale.
      Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
      return locale;
   }
}
