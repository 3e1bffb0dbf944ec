package app.core;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * Finds a view by its ID.
 */
public interface ViewFinder {
    /**
     * @param id The view id
     * @return The view
     */
    View findView(@IdRes int id);
}
