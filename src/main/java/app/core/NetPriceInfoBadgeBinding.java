/*
 * Wraps the badge's root LinearLayout and holds its appCompatImageButtonInfoIcon and
 * appCompatTextViewGrossText children, found by id. bind() checks each child in turn and throws a
 * NullPointerException naming the first id it cannot find, so callers never get a partly filled
 * binding.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cab.snapp.uikit.driver.R;

/**
 * View binding of layout/net_price_info_badge.xml (the net price badge that OfferPriceCompoundView
 * includes): the views the code uses, looked up by id.
 */
public final class NetPriceInfoBadgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageButton appCompatImageButtonInfoIcon;

    @NonNull
    public final AppCompatTextView appCompatTextViewGrossText;

    /**
     * Private, so instances come only from bind(), after both children were found.
     */
    private NetPriceInfoBadgeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton appCompatImageButtonInfoIcon, @NonNull AppCompatTextView appCompatTextViewGrossText) {
        this.rootView = rootView;
        this.appCompatImageButtonInfoIcon = appCompatImageButtonInfoIcon;
        this.appCompatTextViewGrossText = appCompatTextViewGrossText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetPriceInfoBadgeBinding bind(@NonNull View rootView) {
        // id is reused for each lookup, so missing() names whichever view was not found.
        int id = R.id.appCompatImageButtonInfoIcon;
        AppCompatImageButton appCompatImageButtonInfoIcon = ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageButtonInfoIcon == null) {
            throw missing(rootView, id);
        }
        id = R.id.appCompatTextViewGrossText;
        AppCompatTextView appCompatTextViewGrossText = ViewBindings.findChildViewById(rootView, id);
        if (appCompatTextViewGrossText == null) {
            throw missing(rootView, id);
        }
        // The cast requires the root passed in to be a LinearLayout; any other view type throws
        // ClassCastException here.
        return new NetPriceInfoBadgeBinding((LinearLayout) rootView, appCompatImageButtonInfoIcon, appCompatTextViewGrossText);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name instead of a number.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
