/*
 * Inflates the ride-state layout into the given parent and copies its root and five child views
 * into fields inherited from BaseViewHolder; the binding itself stays available through
 * getBinding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class RideStateViewHolder extends BaseViewHolder {
    public final RideStateBinding binding;

    public RideStateViewHolder(ViewGroup parent) {
        super();
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing true attaches the inflated layout to parent immediately, so the views already
        // belong to the parent when the constructor returns.
        RideStateBinding inflate = RideStateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026t.context), parent, true)");
        this.binding = inflate;
        root = this.binding.getRoot();
        icon = this.binding.ivRideStateIcon;
        title = this.binding.tvRideStateTitle;
        callIcon = this.binding.icRideStateCall;
        description = this.binding.tvRideStateDescription;
        plateNumber = this.binding.frameRideStatePlateNumber;
    }

    public final RideStateBinding getBinding() {
        return this.binding;
    }
}
