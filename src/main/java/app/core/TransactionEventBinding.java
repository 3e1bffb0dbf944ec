/*
 * View binding for the Chucker transaction-event screen. It inflates the layout, or takes an
 * existing root, and looks up the payload text, toolbar and toolbar title by ID. It stores them in
 * final fields that can never be null. bind is the single place where views are looked up, and
 * both inflate overloads end by calling it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chuckerteam.chucker.R$id;
import com.chuckerteam.chucker.R$layout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for chucker_fragment_transaction_event.xml
 */
public final class TransactionEventBinding implements ViewBinding {
    /**
     * The layout root has to be a CoordinatorLayout; bind casts the passed view to that type.
     */
    @NonNull public final CoordinatorLayout rootView;

    @NonNull public final TextView payloadText;

    @NonNull public final MaterialToolbar toolbar;

    @NonNull public final TextView toolbarTitle;

    public TransactionEventBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView payloadText,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.payloadText = payloadText;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionEventBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent's layout params still apply, and attaches
        // afterwards only if asked.
        View root = inflater.inflate(R$layout.chucker_fragment_transaction_event, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionEventBinding bind(@NonNull View rootView) {
        // Holds the ID of the last view looked up, so that after a break it names the first view
        // that is missing.
        int id;
        missingId: {
            id = R$id.payloadText;
            TextView payloadText = ViewBindings.findChildViewById(rootView, id);
            if (payloadText == null) {
                // Lookups stop at the first view that is missing, so a layout without both the
                // toolbar and the title reports only the toolbar.
                break missingId;
            }

            id = R$id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R$id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only when all three views are found. A root that is not a CoordinatorLayout
            // fails here with ClassCastException.
            return new TransactionEventBinding((CoordinatorLayout) rootView, payloadText, toolbar,
                    toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Turns a missing view into a NullPointerException that carries the resource name of its
        // ID, such as the payloadText entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
