/*
 * View binding for the chucker_list_item_transaction_http layout: it inflates the layout, looks up
 * its eight child views by id and keeps them in final fields. inflate always calls the inflater
 * with attachToParent false and adds the view to parent itself afterwards. bind does the lookups
 * and builds the binding. If the layout lacks any required child, bind throws instead of returning
 * a partial binding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chuckerteam.chucker.R$id;
import com.chuckerteam.chucker.R$layout;

public final class HttpTransactionItemBinding implements ViewBinding {

    @NonNull
    public final TextView code;

    @NonNull
    public final TextView duration;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView host;

    @NonNull
    public final TextView path;

    @NonNull
    public final TextView size;

    @NonNull
    public final ImageView ssl;

    @NonNull
    public final TextView timeStart;

    /**
     * The inflated layout's top view, which getRoot returns; bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    public HttpTransactionItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView code,
            @NonNull TextView duration,
            @NonNull Guideline guideline,
            @NonNull  TextView host,
            @NonNull  TextView path,
            @NonNull  TextView size,
            @NonNull  ImageView ssl,
            @NonNull TextView timeStart
    ) {
        this.root = root;
        this.code = code;
        this.duration = duration;
        this.guideline = guideline;
        this.host = host;
        this.path = path;
        this.size = size;
        this.ssl = ssl;
        this.timeStart = timeStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HttpTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HttpTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R$layout.chucker_list_item_transaction_http, parent, false);
        // parent must be non-null whenever attachToParent is true, because it is dereferenced
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HttpTransactionItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so the exception below names the first
        // missing view. For example, if code and duration are found but guideline is missing, id
        // is R$id.guideline when control reaches the throw.
        int id = R$id.code;
        TextView code = ViewBindings.findChildViewById(rootView, id);
        if (code != null) {
            id = R$id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration != null) {
                id = R$id.guideline;
                Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                if (guideline != null) {
                    id = R$id.host;
                    TextView host = ViewBindings.findChildViewById(rootView, id);
                    if (host != null) {
                        id = R$id.path;
                        TextView path = ViewBindings.findChildViewById(rootView, id);
                        if (path != null) {
                            id = R$id.size;
                            TextView size = ViewBindings.findChildViewById(rootView, id);
                            if (size != null) {
                                id = R$id.ssl;
                                ImageView ssl = ViewBindings.findChildViewById(rootView, id);
                                if (ssl != null) {
                                    id = R$id.timeStart;
                                    TextView timeStart = ViewBindings.findChildViewById(rootView, id);
                                    if (timeStart != null) {
                                        // All eight children were found. The cast throws
                                        // ClassCastException if rootView is not a
                                        // ConstraintLayout.
                                        return new HttpTransactionItemBinding((ConstraintLayout) rootView, code, duration, guideline, host, path, size, ssl, timeStart);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the missing id into its resource name so the message identifies the view in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
