/*
 * Binds the views of the multi-line bottom bar layout to typed fields. inflate inflates the layout
 * into parent and then binds against parent itself, so the binding's root is parent. bind looks up
 * each required id under a root view and throws NullPointerException naming the first id it cannot
 * find. The constructor only stores the views, and only bind calls it after every lookup succeeds,
 * so a binding always holds all seven views.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cab.snapp.snappuikit.R;
import cab.snapp.snappuikit.SnappButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/multi_line_bottom_bar.xml: the views the code uses, looked up by id.
 */
public final class MultiLineBottomBarBinding implements ViewBinding {
    /**
     * Holds the view that bind was called with, which is the parent when the binding came from
     * inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View multiLineBottomBarView;

    @NonNull
    public final Barrier multiLineBarrier2;

    @NonNull
    public final AppCompatImageView multiLineVentureIcon;

    @NonNull
    public final MaterialTextView multiLineTitle;

    @NonNull
    public final MaterialTextView multiLineDescription;

    @NonNull
    public final View multiLineDivider;

    @NonNull
    public final SnappButton multiLineButton;

    private MultiLineBottomBarBinding(@NonNull View rootView, @NonNull View multiLineBottomBarView, @NonNull Barrier multiLineBarrier2, @NonNull AppCompatImageView multiLineVentureIcon, @NonNull MaterialTextView multiLineTitle, @NonNull MaterialTextView multiLineDescription, @NonNull View multiLineDivider, @NonNull SnappButton multiLineButton) {
        this.rootView = rootView;
        this.multiLineBottomBarView = multiLineBottomBarView;
        this.multiLineBarrier2 = multiLineBarrier2;
        this.multiLineVentureIcon = multiLineVentureIcon;
        this.multiLineTitle = multiLineTitle;
        this.multiLineDescription = multiLineDescription;
        this.multiLineDivider = multiLineDivider;
        this.multiLineButton = multiLineButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the parent, not a view from the layout, when the binding was made by inflate.
        return rootView;
    }

    @NonNull
    public static MultiLineBottomBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Parent is checked at run time despite the annotation; a null parent throws
        // NullPointerException with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's root is a merge tag, so its views become children of parent.
        inflater.inflate(R.layout.multi_line_bottom_bar, parent);
        // Binding against parent means the lookups search all of parent's descendants, not only
        // the views just inflated.
        return bind(parent);
    }

    @NonNull
    public static MultiLineBottomBarBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so that the error can name whichever lookup failed.
        int id;
        id = R.id.multiLineBottomBarView;
        // The order of the lookups decides which missing view is reported when several are absent.
        View multiLineBottomBarView = ViewBindings.findChildViewById(rootView, id);
        if (multiLineBottomBarView == null) {
            throw missing(rootView, id);
        }
        id = R.id.multiLineBarrier2;
        Barrier multiLineBarrier2 = ViewBindings.findChildViewById(rootView, id);
        if (multiLineBarrier2 == null) {
            throw missing(rootView, id);
        }
        id = R.id.multiLineVentureIcon;
        AppCompatImageView multiLineVentureIcon = ViewBindings.findChildViewById(rootView, id);
        if (multiLineVentureIcon == null) {
            throw missing(rootView, id);
        }
        id = R.id.multiLineTitle;
        MaterialTextView multiLineTitle = ViewBindings.findChildViewById(rootView, id);
        if (multiLineTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.multiLineDescription;
        MaterialTextView multiLineDescription = ViewBindings.findChildViewById(rootView, id);
        if (multiLineDescription == null) {
            throw missing(rootView, id);
        }
        id = R.id.multiLineDivider;
        View multiLineDivider = ViewBindings.findChildViewById(rootView, id);
        if (multiLineDivider == null) {
            throw missing(rootView, id);
        }
        id = R.id.multiLineButton;
        SnappButton multiLineButton = ViewBindings.findChildViewById(rootView, id);
        if (multiLineButton == null) {
            throw missing(rootView, id);
        }
        return new MultiLineBottomBarBinding(rootView, multiLineBottomBarView, multiLineBarrier2, multiLineVentureIcon, multiLineTitle, multiLineDescription, multiLineDivider, multiLineButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the id into its resource name for the message; the exception is
        // returned, and the caller throws it.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
