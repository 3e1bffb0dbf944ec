/*
 * Composable body that draws the search input bar icon. It loads the painter from a drawable
 * resource and takes its content description from the support search texts.
 */
package app.core;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import cab.snapp.driver.support.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconContent implements Function2 {
    public static final SearchIconContent INSTANCE = new SearchIconContent();

    public SearchIconContent() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the change flags, runs the typed body and returns Unit, satisfying the generic
        // Function2 signature.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skips only when the flags report no change (changed & 11 == 2) and the composer allows
        // skipping.
        if (((changed & 11) != 2) || !composer.getSkipping()) {
            // The description text comes from getSearchIcon in the support search text resource.
            // The flag values 8 and 124 are passed through unchanged.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_search_inputbar, composer, 0), SupportTexts.getSupportSearchCategoryTextResource(composer, 0).getSearchIcon(), null, null, null, 0.0f, null, composer, 8, 124);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
