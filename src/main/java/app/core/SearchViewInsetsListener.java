/*
 * Adapts a SearchView to both window-inset listener interfaces by forwarding each callback,
 * together with the stored view, to a static method on SearchView.
 */
package app.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return SearchView.h(this.searchView, v, insets);
    }

    /**
     * The three-argument form also passes on the relative padding that the Material ViewUtils
     * callback supplies.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding relativePadding) {
        return SearchView.g(this.searchView, v, insets, relativePadding);
    }
}
