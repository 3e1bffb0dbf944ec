/*
 * Holds the code text view of a layout whose root is a merge tag. Inflate adds the views to the
 * given parent and binds that parent. Bind looks the view up under any root and fails at once if
 * it is absent.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/voucher_code_copy_card.xml: the views the code uses, looked up by id.
 */
public final class VoucherCodeCopyCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialTextView tvCode;

    private VoucherCodeCopyCardBinding(@NonNull View rootView, @NonNull MaterialTextView tvCode) {
        this.rootView = rootView;
        this.tvCode = tvCode;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VoucherCodeCopyCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop a null at run time, so this check names the argument before
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's root is a merge tag, so its views become children of parent.
        inflater.inflate(R.layout.voucher_code_copy_card, parent);
        return bind(parent);
    }

    @NonNull
    public static VoucherCodeCopyCardBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tv_code;
        // Searches below the root by id. When the view is absent, the thrown exception names the
        // id by its resource name rather than its number.
        MaterialTextView tvCode = ViewBindings.findChildViewById(rootView, id);
        if (tvCode == null) {
            throw missing(rootView, id);
        }
        return new VoucherCodeCopyCardBinding(rootView, tvCode);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
