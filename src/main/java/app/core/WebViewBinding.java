/*
 * View binding for the webview_view layout. inflate inflates the layout and may attach it to a
 * parent, then bind looks up six child views by id and returns them with the root cast to
 * WebViewView. The first missing view aborts with a NullPointerException that names its resource.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cab.snapp.webview.R;
import cab.snapp.webview.unit.WebViewView;

final public class WebViewBinding implements ViewBinding {
    @NonNull
    public final WebViewView rootView;

    @NonNull
    public final AppCompatImageView icBack;
    @NonNull
    public final AppCompatImageView icHome;
    @NonNull
    public final AppCompatImageView ivLoading;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView toolbarTitleTextview;
    @NonNull
    public final WebView webview;

    public WebViewBinding(@NonNull WebViewView rootView,
                          @NonNull AppCompatImageView icBack,
                          @NonNull AppCompatImageView icHome,
                          @NonNull AppCompatImageView ivLoading,
                          @NonNull Toolbar toolbar,
                          @NonNull AppCompatTextView toolbarTitleTextview,
                          @NonNull WebView webview) {
        this.rootView = rootView;

        this.icBack = icBack;
        this.icHome = icHome;
        this.ivLoading = ivLoading;
        this.toolbar = toolbar;
        this.toolbarTitleTextview = toolbarTitleTextview;
        this.webview = webview;
    }

    @NonNull
    @Override
    public WebViewView getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so the binding's root
        // is the layout root, not the parent. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.webview_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup, so the failure message names the view that was missing.
        int id;

        // Any failed lookup breaks out of this block to the single throw below. Lookups run in
        // field order, so if both icHome and webview are absent, icHome is the one reported.
        missingId: {
            // webview_view
            id = R.id.icBack;
            AppCompatImageView icBack = rootView.findViewById(id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.icHome;
            AppCompatImageView icHome = rootView.findViewById(id);
            if (icHome == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            AppCompatImageView ivLoading = rootView.findViewById(id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitleTextview;
            AppCompatTextView toolbarTitleTextview = rootView.findViewById(id);
            if (toolbarTitleTextview == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // The cast throws ClassCastException when bind receives a root that is not a
            // WebViewView.
            return new WebViewBinding((WebViewView) rootView, icBack, icHome, ivLoading, toolbar, toolbarTitleTextview, webview);
        }

        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
