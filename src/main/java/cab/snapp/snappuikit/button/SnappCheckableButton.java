package cab.snapp.snappuikit.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.customview.view.AbsSavedState;

import cab.snapp.snappuikit.R;


/**
 * SnappUiKit checkable image button.
 * <p>
 * List of used style attributes is as follow:
 *
 * <ul>
 * <li>{@link #defaultStyle}, checkableButtonStyle : The default style to use</li>
 * <li>{@link R.styleable#SnappCheckableButton_checked} : Sets the checked status for the view</li>
 * <li>{@link R.styleable#SnappCheckableButton_checkable} : Sets if the view is checkable or not.</li>
 * </ul>
 * </p>
 */
public class SnappCheckableButton extends AppCompatImageButton implements Checkable {
    /**
     * How to draw checked state.
     */
    public static final int[] checkedStateSet = {android.R.attr.state_checked};
    /**
     * Default style for {@link SnappCheckableButton}.
     */
    public static final int defaultStyle = R.style.Widget_UiKit_SnappCheckableButton;
    /**
     * Registered on check listener.
     */
    @Nullable
    public OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Registered on click listener.
     */
    @Nullable
    public OnClickListener onClickListener;
    /**
     * Is the view is checked or not.
     */
    public boolean checked;
    /**
     * Is the view is checkable or not.
     */
    public boolean checkable = true;
    /**
     * Is the view is pressable or not.
     */
    public boolean pressable = true;

    /**
     * Ctor. For creating checkable button programmatically. Initialize the button with default style.
     *
     * @param context valid context.
     */
    public SnappCheckableButton(final Context context) {
        this(context, null);
    }

    /**
     * Ctor. Initialize the button.
     *
     * @param context    valid context.
     * @param attributes additional xml attributes.
     */
    public SnappCheckableButton(final Context context, final AttributeSet attributes) {
        this(context, attributes, R.attr.checkableButtonStyle);
    }

    /**
     * Ctor. Initialize the button.
     *
     * @param context      valid context.
     * @param attributes   additional xml attributes.
     * @param defStyleAttr default style attribute.
     */
    public SnappCheckableButton(final Context context, final AttributeSet attributes, final int defStyleAttr) {
        super(context, attributes, defStyleAttr);

        // The theme is consulted first; defaultStyle is used only when neither the XML nor the
        // defStyleAttr theme attribute supplies a value.
        final TypedArray ta = context.getTheme()
                .obtainStyledAttributes(attributes, R.styleable.SnappCheckableButton, defStyleAttr, defaultStyle);

        final boolean checked = ta.getBoolean(R.styleable.SnappCheckableButton_checked, false);
        final boolean checkable = ta.getBoolean(R.styleable.SnappCheckableButton_checkable, true);

        // setChecked runs while checkable still holds its initial true, so the XML checked value
        // applies even if the XML also sets checkable to false. No checked listener exists yet, so
        // no callback fires here.
        setChecked(checked);
        setCheckable(checkable);

        // Both values are already copied out, so the TypedArray can be recycled before the
        // listener setup below.
        ta.recycle();

        // Installs the ViewClickDispatcher from construction, with no listener stored in
        // onClickListener.
        setOnClickListener(null);
    }

    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Is this button pressable or not.
     *
     * @return if pressable true, false otherwise.
     */
    public boolean isPressable() {
        return pressable;
    }

    /**
     * One extra slot is requested only when checked, to leave room for state_checked. For example,
     * extraSpace 0 asks super for one spare slot, and mergeDrawableStates fills it.
     */
    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        final int[] drawableState;
        if (checked) {
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, checkedStateSet);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    /**
     * Parcels that are not SavedState go straight to super. Otherwise the super state is restored
     * first, then checked. Checkable is not saved, so a restored checked value is dropped while
     * the button is not checkable.
     */
    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setChecked(savedState.checked);
    }

    @NonNull
    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        ss.checked = checked;
        return ss;
    }

    /**
     * Update the checkable state.
     *
     * @param checkable is this button is checkable or not.
     */
    public void setCheckable(final boolean checkable) {
        // Only the flag changes. The checked value and the drawable state stay as they are.
        if (this.checkable != checkable) {
            this.checkable = checkable;
        }
    }

    @Override
    public void setChecked(final boolean checked) {
        // Does nothing when the button is not checkable or the value is unchanged. The listener
        // therefore fires only on a real change, after the drawable state is refreshed.
        if (checkable && this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();

            // The field is read once, so the null check and the call use the same listener.
            final OnCheckedChangeListener listener = onCheckedChangeListener;
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    /**
     * Register checked change listener.
     *
     * @param onCheckedChangeListener the desired listener.
     */
    public void setOnCheckedChangeListener(@Nullable final OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        onClickListener = l;
        // The internal click handler is always installed; the given listener is kept in onClickListener.
        super.setOnClickListener(view -> {
            // Toggles before notifying, so the listener already sees the new checked state.
            toggle();
            if (onClickListener != null) onClickListener.onClick(view);
        });
    }

    /**
     * Update the pressable state.
     *
     * @param pressable is this button is pressable or not.
     */
    public void setPressable(final boolean pressable) {
        this.pressable = pressable;
    }

    /**
     * While not pressable, every pressed change is dropped, so a pressed state set before
     * pressable turned false stays set.
     */
    @Override
    public void setPressed(final boolean pressed) {
        if (pressable) {
            super.setPressed(pressed);
        }
    }

    /**
     * Goes through setChecked, so toggling a non-checkable button has no effect.
     */
    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Listener for {@link SnappCheckableButton}.
     */
    public interface OnCheckedChangeListener {
        /**
         * Called when the checked status for the view changes.
         *
         * @param button    the related checkable button.
         * @param isChecked what is the check status.
         */
        void onCheckedChanged(ImageButton button, boolean isChecked);
    }

    /**
     * Instance state of the button, holding its checked status.
     */
    public static class SavedState extends AbsSavedState {
        /**
         * Check state, to save and restore.
         */
        public boolean checked;

        /**
         * Ctor.
         *
         * @param superState current parcelable as super.
         */
        public SavedState(final Parcelable superState) {
            super(superState);
        }

        /**
         * Ctor.
         *
         * @param source source to load from.
         */
        public SavedState(@NonNull final Parcel source, final ClassLoader loader) {
            super(source, loader);
            // The read order must mirror writeToParcel: super state first, then one int where 1
            // means checked.
            checked = source.readInt() == 1;
        }

        @Override
        public void writeToParcel(@NonNull final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(checked ? 1 : 0);
        }

        /**
         * Parcelable creator.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.ClassLoaderCreator<SavedState>() {
                    // ClassLoaderCreator hands the loader through to AbsSavedState for the super
                    // state. The plain overload below passes null.
                    @Override
                    @NonNull
                    public SavedState createFromParcel(@NonNull final Parcel source,
                                                       final ClassLoader loader) {
                        return new SavedState(source, loader);
                    }

                    @Override
                    @NonNull
                    public SavedState createFromParcel(@NonNull final Parcel source) {
                        return new SavedState(source, null);
                    }

                    @Override
                    @NonNull
                    public SavedState[] newArray(final int size) {
                        return new SavedState[size];
                    }
                };
    }
}
