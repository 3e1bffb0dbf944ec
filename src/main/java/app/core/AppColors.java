/*
 * Holds one packed Compose color, built once from a fixed long constant, and exposes it as a
 * static field and through the Companion getter.
 */
package app.core;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

@StabilityInferred(parameters = 1)
public final class AppColors {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);
    /**
     * ColorKt.Color runs during class initialization, so every reader sees the same long.
     */
    public static final long gray02 = ColorKt.Color(4293783794L);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final long getGray02_0d7_KjU() {
            return AppColors.gray02;
        }
    }
}
