/*
 * The views of the offer price layout are held after a single lookup, so callers read fields
 * instead of searching by id. inflate creates the layout and hands it to bind. bind looks up each
 * required child, throws if one is missing, and gives the nested badge a binding of its own. The
 * root is exposed both as getRoot() and as rootLayout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cab.snapp.uikit.driver.R;

/**
 * View binding of layout/offer_price_compound.xml (OfferPriceCompoundView's content): the views the
 * code uses, looked up by id.
 */
public final class OfferPriceCompoundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because the layout's root view is this ConstraintLayout
     * itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView priceValueTextView;

    @NonNull
    public final AppCompatTextView currencyTextView;

    @NonNull
    public final AppCompatTextView serviceTypeTextView;

    @NonNull
    public final NetPriceInfoBadgeBinding netPriceInfoBadgeLayout;

    private OfferPriceCompoundBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView priceValueTextView, @NonNull AppCompatTextView currencyTextView, @NonNull AppCompatTextView serviceTypeTextView, @NonNull NetPriceInfoBadgeBinding netPriceInfoBadgeLayout) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.priceValueTextView = priceValueTextView;
        this.currencyTextView = currencyTextView;
        this.serviceTypeTextView = serviceTypeTextView;
        this.netPriceInfoBadgeLayout = netPriceInfoBadgeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfferPriceCompoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent supply layout params, while adding happens
        // below. With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.offer_price_compound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfferPriceCompoundBinding bind(@NonNull View rootView) {
        // The ids are checked one after another. The first missing view throws, naming that id,
        // and the later ids are never looked up.
        int id = R.id.priceValueTextView;
        AppCompatTextView priceValueTextView = ViewBindings.findChildViewById(rootView, id);
        if (priceValueTextView == null) {
            throw missing(rootView, id);
        }
        id = R.id.currencyTextView;
        AppCompatTextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
        if (currencyTextView == null) {
            throw missing(rootView, id);
        }
        id = R.id.serviceTypeTextView;
        AppCompatTextView serviceTypeTextView = ViewBindings.findChildViewById(rootView, id);
        if (serviceTypeTextView == null) {
            throw missing(rootView, id);
        }
        id = R.id.netPriceInfoBadgeLayout;
        View netPriceInfoBadgeLayout = ViewBindings.findChildViewById(rootView, id);
        if (netPriceInfoBadgeLayout == null) {
            throw missing(rootView, id);
        }
        // The cast requires the given root to be a ConstraintLayout; any other type throws
        // ClassCastException. The badge view is wrapped in a binding of its own.
        return new OfferPriceCompoundBinding((ConstraintLayout) rootView, priceValueTextView, currencyTextView, serviceTypeTextView, NetPriceInfoBadgeBinding.bind(netPriceInfoBadgeLayout));
    }

    /**
     * The exception is returned rather than thrown, so each caller writes throw missing(...). The
     * message names the full resource, as in ...:id/currencyTextView.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
