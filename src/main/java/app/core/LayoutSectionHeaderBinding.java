/*
 * A view binding for a section header laid out in a ConstraintLayout, holding typed references to
 * its button, chip, two barriers, square view, title and subtitle. inflate creates the layout,
 * optionally adds it to a parent, and passes it to bind. bind looks up each child by id in a fixed
 * order. The first missing child stops the lookup and raises a NullPointerException naming that
 * id's resource. The root view is stored twice, as rootView and as parent.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cab.snapp.snappuikit.R;
import cab.snapp.snappuikit.SnappButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutSectionHeaderBinding implements ViewBinding {

    @NonNull
    public final SnappButton actionButton;

    @NonNull
    public final Chip actionChip;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final View headerSquare;

    @NonNull
    public final MaterialTextView headerSubtitle;

    @NonNull
    public final MaterialTextView headerTitle;

    /**
     * This is the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final ConstraintLayout rootView;

    public LayoutSectionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull SnappButton actionButton, @NonNull Chip actionChip, @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull View headerSquare, @NonNull MaterialTextView headerSubtitle, @NonNull MaterialTextView headerTitle, @NonNull ConstraintLayout parent) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionChip = actionChip;
        this.barrier = barrier;
        this.barrier2 = barrier2;
        this.headerSquare = headerSquare;
        this.headerSubtitle = headerSubtitle;
        this.headerTitle = headerTitle;
        this.parent = parent;
    }

    @NonNull
    public static LayoutSectionHeaderBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when a nested check falls through, it still
        // holds the id of the child that was not found.
        int id = R.id.actionButton;
        SnappButton actionButton = (SnappButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.actionChip;
            Chip actionChip = (Chip) ViewBindings.findChildViewById(view, id);
            if (actionChip != null) {
                id = R.id.barrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                if (barrier != null) {
                    id = R.id.barrier2;
                    Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, id);
                    if (barrier2 != null) {
                        id = R.id.headerSquare;
                        // Looked up as a plain View, so a view of any type with this id is
                        // accepted.
                        View headerSquare = ViewBindings.findChildViewById(view, id);
                        if (headerSquare != null) {
                            id = R.id.headerSubtitle;
                            MaterialTextView headerSubtitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (headerSubtitle != null) {
                                id = R.id.headerTitle;
                                MaterialTextView headerTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (headerTitle != null) {
                                    // The root itself must be a ConstraintLayout; any other view
                                    // type throws ClassCastException here, after all children were
                                    // found.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    return new LayoutSectionHeaderBinding(constraintLayout, actionButton, actionChip, barrier, barrier2, headerSquare, headerSubtitle, headerTitle, constraintLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutSectionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSectionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view manually, so the returned view
        // is the layout root rather than the parent. The parent is still passed so its layout
        // params can be generated for the new view.
        View viewInflate = layoutInflater.inflate(R.layout.layout_section_header_view, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, a null viewGroup throws NullPointerException here.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
