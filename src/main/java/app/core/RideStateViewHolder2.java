/*
 * View holder that inflates the ride state payment layout and points the base holder's root, icon,
 * title, description and button at the binding's views.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class RideStateViewHolder2 extends BaseViewHolder {

    public final RideStatePaymentBinding binding;

    public RideStateViewHolder2(ViewGroup parent) {
        super();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToParent is true, so the inflated view is added to parent during construction.
        RideStatePaymentBinding binding = RideStatePaymentBinding.inflate(
                android.view.LayoutInflater.from(parent.getContext()), parent, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…t.context), parent, true)");
        this.binding = binding;

        // The base fields can only be filled after inflation, since they point into the binding.
        this.root = this.binding.getRoot();
        this.icon = this.binding.ivRideStateIcon;
        this.title = this.binding.tvRideStateTitle;
        this.description = this.binding.tvRideStateDescription;
        this.button = this.binding.btnPayment;
    }

    public final RideStatePaymentBinding getBinding() {
        return this.binding;
    }
}
