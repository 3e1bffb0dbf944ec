/*
 * Binds the single-line bottom bar layout. inflate adds the layout's views under a given parent,
 * then bind looks up each required view by id under a root. If any view is absent, bind fails with
 * that view's resource name. The resulting object holds the views as fields and reports, as its
 * root, the view it was bound against; for inflate that is the parent itself.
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
 * View binding of layout/single_line_bottom_bar.xml: the views the code uses, looked up by id.
 */
public final class SingleLineBottomBarBinding implements ViewBinding {
    /**
     * The view the lookups ran under; after inflate this is the caller's parent, not a view made
     * by the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View singleLineBottomBarView;

    @NonNull
    public final AppCompatImageView singleLineVentureIcon;

    @NonNull
    public final MaterialTextView singleLineTitle;

    @NonNull
    public final SnappButton singleLineButton;

    private SingleLineBottomBarBinding(@NonNull View rootView, @NonNull Barrier barrier, @NonNull View singleLineBottomBarView, @NonNull AppCompatImageView singleLineVentureIcon, @NonNull MaterialTextView singleLineTitle, @NonNull SnappButton singleLineButton) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.singleLineBottomBarView = singleLineBottomBarView;
        this.singleLineVentureIcon = singleLineVentureIcon;
        this.singleLineTitle = singleLineTitle;
        this.singleLineButton = singleLineButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLineBottomBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The views go straight into parent and are then looked up under it, so a null parent is
        // refused at once, with the argument name as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's root is a merge tag, so its views become children of parent.
        inflater.inflate(R.layout.single_line_bottom_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static SingleLineBottomBarBinding bind(@NonNull View rootView) {
        // id is reused for every lookup so the error path can name whichever view is missing; the
        // lookups stop at the first absent view.
        int id;
        id = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier == null) {
            throw missing(rootView, id);
        }
        id = R.id.singleLineBottomBarView;
        View singleLineBottomBarView = ViewBindings.findChildViewById(rootView, id);
        if (singleLineBottomBarView == null) {
            throw missing(rootView, id);
        }
        id = R.id.singleLineVentureIcon;
        AppCompatImageView singleLineVentureIcon = ViewBindings.findChildViewById(rootView, id);
        if (singleLineVentureIcon == null) {
            throw missing(rootView, id);
        }
        id = R.id.singleLineTitle;
        MaterialTextView singleLineTitle = ViewBindings.findChildViewById(rootView, id);
        if (singleLineTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.singleLineButton;
        SnappButton singleLineButton = ViewBindings.findChildViewById(rootView, id);
        if (singleLineButton == null) {
            throw missing(rootView, id);
        }
        // Reached only when all five views were found, so every field is non-null.
        return new SingleLineBottomBarBinding(rootView, barrier, singleLineBottomBarView, singleLineVentureIcon, singleLineTitle, singleLineButton);
    }

    /**
     * Returned rather than thrown, so each call site reads as a throw and Java sees that branch
     * end; the message carries the id's full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
