/*
 * Recomposition callback that re-runs AutoResizeTextPreview through its accessor on
 * AutoResizeTexts.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AutoResizeTextPreviewLambda extends Lambda implements Function2<Composer,Integer,Unit> {
  public final int changedFlags;

  @Override
  public Unit invoke(final Composer composer, final Integer n) {
    invoke(composer, n.intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(final Composer composer, final int i) {
    // The int argument is ignored. The stored changedFlags, with its lowest bit set, goes through
    // updateChangedFlags before the call.
    AutoResizeTexts._access$AutoResizeTextPreview(composer,RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
  }

  public AutoResizeTextPreviewLambda(final int i) {
    super(2);
    changedFlags=i;
  }
}
