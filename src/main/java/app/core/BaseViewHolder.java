package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of the ride-state rows' holders: the row's views, which each holder points at the views of
 * its own binding.
 */
public abstract class BaseViewHolder {
    public View root;
    public ImageView icon;
    public TextView title;
    public TextView description;
    public View button;
    public ImageView callIcon;
    public View plateNumber;
}
