/*
 * Turns the inflated banner layout into typed fields. inflate builds the view tree from
 * R.layout.banner and passes its root to bind. bind looks up each of the six child views by id,
 * throws if one is absent, and hands them to the private constructor. Callers then reach the views
 * through the fields without looking them up again.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cab.snapp.snappuikit.R;
import cab.snapp.snappuikit.SnappButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/banner.xml: the views the code uses, looked up by id.
 */
public final class BannerBinding implements ViewBinding {
    /**
     * Exposed through getRoot, which is typed as ConstraintLayout because bind casts the root to
     * that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView bannerImageView;

    @NonNull
    public final AppCompatImageView bannerIcBg;

    @NonNull
    public final AppCompatImageView bannerIc;

    @NonNull
    public final MaterialTextView bannerTitle;

    @NonNull
    public final MaterialTextView bannerSubTitle;

    @NonNull
    public final MaterialButton bannerActionBtn;

    /**
     * A binding is only ever made by bind, so every field is set once and is never null.
     */
    private BannerBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView bannerImageView, @NonNull AppCompatImageView bannerIcBg, @NonNull AppCompatImageView bannerIc, @NonNull MaterialTextView bannerTitle, @NonNull MaterialTextView bannerSubTitle, @NonNull MaterialButton bannerActionBtn) {
        this.rootView = rootView;
        this.bannerImageView = bannerImageView;
        this.bannerIcBg = bannerIcBg;
        this.bannerIc = bannerIc;
        this.bannerTitle = bannerTitle;
        this.bannerSubTitle = bannerSubTitle;
        this.bannerActionBtn = bannerActionBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the layout root's XML layout params are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's own root and
        // never the parent. The parent only supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.banner, parent, false);
        if (attachToParent) {
            // A caller that asks to attach must pass a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        // A single id variable is reused so that the failure path reports whichever id was looked
        // up last.
        int id;
        id = R.id.bannerImageView;
        // findChildViewById searches the root's descendants. A null result means the inflated
        // layout has no view with that id.
        ShapeableImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
        if (bannerImageView == null) {
            throw missing(rootView, id);
        }
        id = R.id.bannerIcBg;
        AppCompatImageView bannerIcBg = ViewBindings.findChildViewById(rootView, id);
        if (bannerIcBg == null) {
            throw missing(rootView, id);
        }
        id = R.id.bannerIc;
        AppCompatImageView bannerIc = ViewBindings.findChildViewById(rootView, id);
        if (bannerIc == null) {
            throw missing(rootView, id);
        }
        id = R.id.bannerTitle;
        MaterialTextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
        if (bannerTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.bannerSubTitle;
        MaterialTextView bannerSubTitle = ViewBindings.findChildViewById(rootView, id);
        if (bannerSubTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.bannerActionBtn;
        MaterialButton bannerActionBtn = ViewBindings.findChildViewById(rootView, id);
        if (bannerActionBtn == null) {
            throw missing(rootView, id);
        }
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new BannerBinding((ConstraintLayout) rootView, bannerImageView, bannerIcBg, bannerIc, bannerTitle, bannerSubTitle, bannerActionBtn);
    }

    /**
     * The exception is returned instead of thrown, so each caller writes "throw missing(...)". The
     * message gives the id's full resource name, in the form package:id/name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
