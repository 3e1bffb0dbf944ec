/*
 * Binds the car_box_modal layout: inflate builds the view tree, then the constructor finds the
 * close button by id and keeps it alongside the root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import cab.snapp.driver.ride.R;

/** Binding of car_box_modal: the car box modal with its close button. */
public final class CarBoxModalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View carBoxModalCloseButton;

    private CarBoxModalBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Looked up once here, so callers use the field instead of searching the tree again.
        this.carBoxModalCloseButton = rootView.findViewById(R.id.carBoxModalCloseButton);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CarBoxModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root view is returned, still taking
        // layout params from the parent. It is added to the parent by hand below only when asked.
        View root = inflater.inflate(R.layout.car_box_modal, parent, false);
        // With a null parent, attachToParent has no effect and the view stays detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CarBoxModalBinding(root);
    }
}
