package app.core;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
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
        this.carBoxModalCloseButton = rootView.findViewById(R.id.carBoxModalCloseButton);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CarBoxModalBinding inflate(@NonNull LayoutInflater inflater) {
        return new CarBoxModalBinding(inflater.inflate(R.layout.car_box_modal, null, false));
    }
}
