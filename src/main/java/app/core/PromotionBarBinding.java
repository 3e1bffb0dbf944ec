/*
 * Binds the promotion bar's views. `inflate` puts the layout into the given parent, then hands
 * that parent to `bind`. `bind` looks up four required child views by id and stores them in public
 * final fields. A missing view stops the binding with a NullPointerException naming that id's
 * resource.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cab.snapp.snappuikit.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/promotion_bar.xml: the views the code uses, looked up by id.
 */
public final class PromotionBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View backView;

    @NonNull
    public final MaterialTextView titleTextView;

    @NonNull
    public final MaterialTextView descriptionTextView;

    @NonNull
    public final FloatingActionButton fab;

    private PromotionBarBinding(@NonNull View rootView, @NonNull View backView, @NonNull MaterialTextView titleTextView, @NonNull MaterialTextView descriptionTextView, @NonNull FloatingActionButton fab) {
        this.rootView = rootView;
        this.backView = backView;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.fab = fab;
    }

    @Override
    @NonNull
    public View getRoot() {
        // For a binding made by `inflate`, this is the parent that was passed in, because the
        // merged views have no root of their own to return.
        return rootView;
    }

    @NonNull
    public static PromotionBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout has no root of its own, so it needs a parent to attach its views to; a
        // null parent is rejected here before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's root is a merge tag, so its views become children of parent.
        inflater.inflate(R.layout.promotion_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static PromotionBarBinding bind(@NonNull View rootView) {
        // The id is set again before each lookup so the failure path reports the id that was just
        // missing. Lookups run in the order back_view, titleTextView, descriptionTextView, fab, so
        // only the first absent view is named.
        int id;
        id = R.id.back_view;
        View backView = ViewBindings.findChildViewById(rootView, id);
        if (backView == null) {
            throw missing(rootView, id);
        }
        id = R.id.titleTextView;
        MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            throw missing(rootView, id);
        }
        id = R.id.descriptionTextView;
        MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView == null) {
            throw missing(rootView, id);
        }
        id = R.id.fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
        if (fab == null) {
            throw missing(rootView, id);
        }
        return new PromotionBarBinding(rootView, backView, titleTextView, descriptionTextView, fab);
    }

    private static NullPointerException missing(View rootView, int id) {
        // `getResourceName` turns the int id into its full "package:type/entry" name, so the
        // message reads as a layout id rather than a number.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
