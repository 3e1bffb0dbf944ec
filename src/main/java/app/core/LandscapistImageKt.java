/*
 * Draws an image for a Landscapist parameter set. It reads alignment, content scale, description,
 * alpha and color filter from the receiver and passes them with the painter to Compose's Image.
 * The body runs inside a restart group. When the composer returns a restart scope, that scope gets
 * a lambda which calls this function again with the same receiver, modifier and painter.
 */
package app.core;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LandscapistImageKt {
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public static final void LandscapistImage(LandscapistParams $this$LandscapistImage, Modifier modifier, Painter painter, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$LandscapistImage, "<this>");
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Intrinsics.checkNotNullParameter(painter, "painter");
      // Opens a restart group that endRestartGroup below must close on every path.
      $composer = $composer.startRestartGroup(-1825163718);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1825163718, $changed, -1, "com.skydoves.landscapist.LandscapistImage (LandscapistImage.kt:25)");
      }

      Alignment alignment = $this$LandscapistImage.getAlignment();
      ContentScale contentScale = $this$LandscapistImage.getContentScale();
      // The flags move the caller's bits 4 to 6 into bits 7 to 9 (mask 896) and set bit 3; for
      // example changed 48 gives 48 << 3 = 384, 384 & 896 = 384, then 384 | 8 = 392.
      ImageKt.Image(painter, $this$LandscapistImage.getContentDescription(), modifier, alignment, contentScale,
            $this$LandscapistImage.getAlpha(), $this$LandscapistImage.getColorFilter(), $composer,
            $changed << 3 & 896 | 8, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      // When the composer returns no scope, no restart lambda is registered.
      if (scope != null) {
         // Re-invokes this composable when its restart scope recomposes.
         final class RestartLambda extends Lambda implements Function2 {
            public RestartLambda() {
               super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
               invoke((Composer) composer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
               // Bit 0 is set on the captured flags before the rerun.
               int restartChanged = $changed | 1;
               LandscapistImageKt.LandscapistImage($this$LandscapistImage, modifier, painter, composer, restartChanged);
            }
         }
         scope.updateScope(new RestartLambda());
      }

   }
}
