package cab.snapp.snappuikit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.text.TextUtilsCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.button.MaterialButton;

import java.util.Locale;

import app.core.BadgeDrawable;
import app.core.BadgeTarget;
import app.core.FillingDrawable;
import app.core.FillingListener;
import app.core.ProgressRunnable;
import app.core.SnappBadgeHelper;

/**
 * General Button
 */
public class SnappButton extends MaterialButton implements BadgeTarget {
    /**
     * Color filling will start from left to right
     */
    public static final int LEFT_TO_RIGHT = 0;
    /**
     * Color filling will start from right to left
     */
    public static final int RIGHT_TO_LEFT = 1;
    /**
     * To use filling animation progress indicator.
     */
    public static final int PROGRESS_FILL = 0;
    /**
     * To use a drawable progress indicator.
     */
    public static final int PROGRESS_ANIMATE = 1;
    /**
     * PROGRESS_FAB swaps the icon for an animated one at icon size 0 and keeps the text.
     * PROGRESS_ANIMATE_SMALL works like PROGRESS_ANIMATE but uses the avd_anim_small drawable.
     */
    public static final int PROGRESS_FAB = 2;
    public static final int PROGRESS_ANIMATE_SMALL = 3;

    /**
     * Filling color.
     */
    public int fillingColor = Color.BLACK;
    /**
     * Filling alpha; 0-255
     */
    public int fillingAlpha = 64;
    /**
     * Filling duration in milliseconds.
     */
    public int fillingDuration = 1500;
    /**
     * Initial passed duration in milliseconds.
     * It indicates that how much time already passed when filling starts.
     */
    public int initialPassedDuration = 0;
    /**
     * Filling start position.
     */
    public int fillingStart = 0;
    /**
     * Rect that used for filling.
     */
    public RectF fillRect;
    /**
     * Rect paint to draw filling rect.
     */
    public Paint fillPaint;
    /**
     * Filling rect corner radius.
     */
    public float cornerRadius = 0;
    /**
     * Filling animator.
     */
    public ValueAnimator animator;
    /**
     * Animation state
     */
    public boolean animationRunning = false;

    /**
     * Set by FillingAnimatorListener: false when the filling animator starts, true when it ends.
     */
    public boolean fillingFinished = false;

    /**
     * Filling drawable
     */
    public FillingDrawable fillingDrawable;

    /**
     * Called from FillingAnimatorListener.onAnimationEnd; may be null.
     */
    public FillingListener fillingListener;

    /**
     * 1 makes onLayout round the corners to half the inner height; any other value leaves the
     * corner radius alone.
     */
    public int type = 0;

    public int progressMode;
    /**
     * Set by startAnimating and cleared by stopAnimating in the drawable modes; isAnimationRunning
     * reports from this.
     */
    public AnimatedVectorDrawableCompat animatedIcon;
    /**
     * Snapshot that stopAnimating restores. It is taken at construction and on every start that
     * isn't already running.
     */
    public Drawable savedIcon;
    public CharSequence savedText;
    public int savedIconGravity;
    public int savedIconPadding;
    /**
     * Kept in step by the setIconSize override. The FAB mode zeroes the icon through
     * super.setIconSize, so this keeps the real size.
     */
    public int savedIconSize;
    public int fillingDirection;

    public SnappButton(Context context) {
        super(context);
        // With no attrs, readAttributes sees only theme values and the defaults.
        badgeStyler.loadFromContext(context);
        readAttributes(null);
    }

    public SnappButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeStyler.loadFromAttributes(attrs, 0);
        readAttributes(attrs);
    }

    public SnappButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badgeStyler.loadFromAttributes(attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * To read and apply view xml attributes.
     *
     * @param attrs View attributes
     */
    public final void readAttributes(@Nullable AttributeSet attrs) {
        // Style arguments are 0 here, so the constructor's defStyleAttr doesn't reach these
        // attributes.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SnappButton,
                0, 0);
        progressMode = array.getInt(R.styleable.SnappButton_progressMode, PROGRESS_ANIMATE);
        // Defaults fall back to the field initializers, which have already run by the time a
        // constructor body calls this.
        fillingColor = array.getColor(R.styleable.SnappButton_fillingColor, fillingColor);
        fillingAlpha = array.getInt(R.styleable.SnappButton_fillingAlpha, fillingAlpha);
        fillingDuration = array.getInt(R.styleable.SnappButton_fillingDuration, fillingDuration);
        initialPassedDuration = array.getInt(R.styleable.SnappButton_initialPassedDuration,
                initialPassedDuration);
        fillingDirection = array.getInt(R.styleable.SnappButton_fillingDirection, LEFT_TO_RIGHT);
        type = array.getInt(R.styleable.SnappButton_type, 0);
        badgePadding = array.getDimensionPixelSize(R.styleable.SnappButton_badgePadding, 0);
        array.recycle();
        // fillRect and fillPaint are created only here for fill mode. onDraw skips the fill while
        // they are null, so a later switch to that mode shows no fill until initFilling or a
        // filling setter has run.
        if (progressMode == SnappButton.PROGRESS_FILL) {
            initFilling();
        }
        // Animatable drawables set in XML start playing without a caller.
        for (Drawable d : getCompoundDrawables()) {
            if (d instanceof Animatable) {
                ((Animatable) d).start();
            }
        }
        if (getIcon() != null && getIcon() instanceof Animatable) {
            ((Animatable) getIcon()).start();
        }
        // Snapshot taken now so that a stopAnimating before any start restores the current text
        // and icon, not nulls.
        savedIconSize = getIconSize();
        savedIconGravity = getIconGravity();
        savedIconPadding = getIconPadding();
        savedText = getText();
        savedIcon = getIcon();
    }

    /**
     * Initializes filling parameters
     */
    public final void initFilling() {
        // Every call replaces the rect and paint with new ones.
        fillRect = new RectF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillingColor);
        fillPaint.setAlpha(fillingAlpha);
        // The runnable runs later on the UI thread, after this call returns.
        post(new ProgressRunnable(this, 0));
    }

    /**
     * To reset filling drawing and stop animation
     */
    public final void resetFilling() {
        // Cleared first so isAnimationRunning reports false even when animator is null.
        animationRunning = false;
        if (animator != null) {
            animator.cancel();
            // Only update listeners are removed; listeners added with addListener stay attached.
            animator.removeAllUpdateListeners();
        }
        if (fillingDrawable != null) {
            fillingDrawable.reset();
        }
        invalidate();
    }

    /**
     * If you use filling as progress indicator then this method returns true if animation is running
     *
     * @return boolean: true if animation is running
     */
    public boolean isAnimationRunning() {
        // A paused fill animator counts as not running, because pauseAnimation clears
        // animationRunning.
        switch (progressMode) {
            case PROGRESS_FILL:
                return animator != null && animationRunning;
            case PROGRESS_ANIMATE:
            case PROGRESS_FAB:
            case PROGRESS_ANIMATE_SMALL:
                return animatedIcon != null;
            default:
                return false;

        }

    }

    /**
     * Return true if filling animation is finished
     *
     * @return boolean: true if filling animation is finished
     */
    public boolean isFillingFinished() {
        return fillingFinished;
    }

    /**
     * Draws the fill over the button content, then the badge drawables in their corner slots. Each
     * translate sits in a save/restore pair so offsets don't accumulate.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressMode == PROGRESS_FILL && canvas != null && fillRect != null && fillPaint != null) {
            canvas.drawRoundRect(fillRect, cornerRadius, cornerRadius, fillPaint);
        }
        if (drawableState != null) {
            Drawable topStart = drawableState.topStartDrawable;
            if (topStart != null) {
                canvas.save();
                canvas.translate(getScrollX() + drawableState.padding, getScrollY() + drawableState.padding);
                topStart.draw(canvas);
                canvas.restore();
            }
            Drawable topEnd = drawableState.topEndDrawable;
            if (topEnd != null) {
                canvas.save();
                // Example: width 200, topEndWidth 24 and padding 8 give dx = getScrollX() + 168.
                float dx = getScrollX() + getRight() - getLeft() - drawableState.topEndWidth - drawableState.padding;
                float dy = getScrollY() + drawableState.padding;
                canvas.translate(dx, dy);
                topEnd.draw(canvas);
                canvas.restore();
            }
            Drawable bottomEnd = drawableState.bottomEndDrawable;
            if (bottomEnd != null) {
                canvas.save();
                float dx = getScrollX() + getRight() - getLeft() - drawableState.bottomEndWidth - drawableState.padding;
                // Example: height 56, bottomEndHeight 16 and padding 8 give dy = getScrollY() + 32.
                float dy = getScrollY() + getBottom() - getTop() - drawableState.bottomEndHeight - drawableState.padding;
                canvas.translate(dx, dy);
                bottomEnd.draw(canvas);
                canvas.restore();
            }
            Drawable bottomStart = drawableState.bottomStartDrawable;
            if (bottomStart != null) {
                canvas.save();
                float dx = getScrollX() + drawableState.padding;
                float dy = getScrollY() + getBottom() - getTop() - drawableState.bottomStartHeight - drawableState.padding;
                canvas.translate(dx, dy);
                bottomStart.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Type 1 makes the button fully rounded
        if (type == 1) {
            // Example: measured height 48 with insets 6 and 6 gives (48 - 12) / 2 = 18. Odd
            // heights round down.
            setCornerRadius((getMeasuredHeight() - getInsetTop() - getInsetBottom()) / 2);
        }
    }

    /**
     * To start animation if it has not been started yet.
     */
    public void startAnimating() {
        // Skipped while already running, so a second start doesn't overwrite the snapshot with the
        // progress state of empty text and an animated icon.
        if (!isAnimationRunning()) {
            savedIconSize = getIconSize();
            savedIconGravity = getIconGravity();
            savedIconPadding = getIconPadding();
            savedText = getText();
            savedIcon = getIcon();
        }
        switch (progressMode) {
            case PROGRESS_FILL:
                // Does nothing until animator has been assigned, and never restarts a running
                // fill.
                if (animator != null && !animator.isRunning()) {
                    resetFilling();
                    post(new ProgressRunnable(this, 1));
                    // Set after posting; the posted runnable runs later.
                    animationRunning = true;
                }
                break;
            case PROGRESS_FAB:
                animatedIcon = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.avd_anim_rec);
                // create returns null when the drawable can't be loaded, and the button is then
                // left unchanged.
                if (animatedIcon != null) {
                    // super.setIconSize bypasses the override, so savedIconSize keeps the real
                    // size for stopAnimating.
                    super.setIconSize(0);
                    setIcon(animatedIcon);
                    animatedIcon.start();
                }
                break;
            case PROGRESS_ANIMATE:
            case PROGRESS_ANIMATE_SMALL:
                int drawable = progressMode == PROGRESS_ANIMATE ? R.drawable.avd_anim : R.drawable.avd_anim_small;
                animatedIcon = AnimatedVectorDrawableCompat.create(getContext(), drawable);
                if (animatedIcon != null) {
                    // Text and padding are cleared so the animated icon is the only content.
                    setIconGravity(ICON_GRAVITY_TEXT_START);
                    setIconPadding(0);
                    setText("");
                    setIcon(animatedIcon);
                    animatedIcon.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stop progress animation and resume before started state.
     */
    public void stopAnimating() {
        // The drawable modes restore the snapshot even when nothing was started.
        switch (progressMode) {
            case PROGRESS_FILL:
                if (animator != null && animator.isRunning()) {
                    resetFilling();
                    animationRunning = false;
                }
                break;
            case PROGRESS_ANIMATE:
            case PROGRESS_ANIMATE_SMALL:
            case PROGRESS_FAB:
                if (animatedIcon != null) {
                    animatedIcon.stop();
                    animatedIcon = null;
                }
                // Goes through the override, which stores the same size back into savedIconSize.
                setIconSize(savedIconSize);
                setIcon(savedIcon);
                setIconGravity(savedIconGravity);
                setIconPadding(savedIconPadding);
                setText(savedText);
                break;
            default:
                break;
        }

    }

    /**
     * Switch from one mode to other.
     *
     * @param toProgressMode to switch to progress mode.
     */
    public void switchProgressMode(int toProgressMode) {
        // Assigned after stopAnimating, so the stop runs the old mode's branch. startAnimating
        // then always starts the new mode.
        stopAnimating();
        this.progressMode = toProgressMode;
        startAnimating();
    }

    /**
     * To pause animation if it's started.
     * Available on SDK >= 19
     */
    @RequiresApi(19)
    public void pauseAnimation() {
        // Animator.pause needs API 19.
        if (progressMode == PROGRESS_FILL && animator != null && animator.isRunning()) {
            animator.pause();
            // A paused animator still reports isRunning(), so resumeAnimation can find it.
            animationRunning = false;
        }
    }

    /**
     * To resume animation if it has been paused.
     * Available on SDK >= 19
     */
    @RequiresApi(19)
    public boolean resumeAnimation() {
        // Returns true for any running animator, paused or not; resume has no effect on one that
        // isn't paused.
        if (progressMode != PROGRESS_FILL || animator == null || !animator.isRunning()) return false;
        animator.resume();
        animationRunning = true;
        return true;
    }

    /**
     * To set filling alpha. 0-255
     *
     * @param alpha ranged from 0 to 255
     */
    public void setFillingAlpha(int alpha) {
        // This is the only filling setter that validates its input.
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("Alpha must be between 0 and 255");
        }
        fillingAlpha = alpha;
        // Reset then init, as in the color, duration and direction setters, restarts filling with
        // a new paint and a fresh fillRect.
        resetFilling();
        initFilling();
    }

    /**
     * To set filling initial progress duration
     *
     * @param passedDuration filling progress initial position
     */
    public void setInitialPassedDuration(int passedDuration) {
        // Unlike the other filling setters, this neither resets nor re-initializes filling.
        initialPassedDuration = passedDuration;
    }

    /**
     * To set filling progressMode
     */
    public void setProgressMode(int progressMode) {
        // Only stores the mode: nothing is stopped, started or initialized.
        this.progressMode = progressMode;
    }

    /**
     * Set filling color
     *
     * @param color ColorInt
     */
    public void setFillingColor(@ColorInt int color) {
        fillingColor = color;
        resetFilling();
        initFilling();
    }

    /**
     * Set filling duration in milliseconds
     *
     * @param duration filling duration
     */
    public void setFillingDuration(int duration) {
        fillingDuration = duration;
        resetFilling();
        initFilling();
    }

    /**
     * Set filling direction mode
     *
     * @param mode direction mode
     */
    public void setFillingDirectionMode(int mode) {
        fillingDirection = mode;
        resetFilling();
        initFilling();
    }

    /**
     * Set filling listener
     */
    public void setFillingListener(FillingListener listener) {
        this.fillingListener = listener;
    }

    /* Badge Stuff */
    public final SnappBadgeHelper badgeStyler = new SnappBadgeHelper(this);

    /** Badge drawable */
    @Nullable
    public BadgeDrawable badge;

    /** Current badge position. */
    public int badgePosition;

    /** Is badge visible? */
    public boolean badgeVisible;

    /** Padding between the badge and the button edges. */
    public int badgePadding = 0;

    /**
     * Lightweight container for keeping references to drawables and padding.
     */
    public BadgeDrawableState drawableState = new BadgeDrawableState();

    /**
     * Updates the button layout to display badge drawable
     * Badge will be added to badgePosition value
     */
    public final void layoutBadge() {
        if (badge != null) {
            badge.setBounds(0, 0, badge.getIntrinsicHeight(), badge.getIntrinsicHeight());
        }
        // Only 100, 200, 300 and 400 are handled; any other position leaves the current drawable
        // state as is.
        switch (badgePosition) {
            case 100: // top start
                layoutDrawables(badge, null, null, null);
                break;
            case 200: // top end
                layoutDrawables(null, badge, null, null);
                break;
            case 300: // bottom end
                layoutDrawables(null, null, badge, null);
                break;
            case 400: // bottom start
                layoutDrawables(null, null, null, badge);
                break;
        }
    }

    /**
     * Updates the button layout to display drawables horizontally
     *
     * @param topStart drawable at start or top if exist else null
     * @param topEnd drawable at end or top if exist else null
     * @param bottomEnd drawable at end or bottom if exist else null
     * @param bottomStart drawable at start or bottom if exist else null
     */
    public final void layoutDrawables(Drawable topStart, Drawable topEnd, Drawable bottomEnd, Drawable bottomStart) {
        // Bounds are set before updateDrawableState, which reads the sizes through copyBounds.
        if (topStart != null) {
            topStart.setBounds(0, 0, topStart.getIntrinsicWidth(), topStart.getIntrinsicHeight());
        }
        if (bottomEnd != null) {
            bottomEnd.setBounds(0, 0, bottomEnd.getIntrinsicWidth(), bottomEnd.getIntrinsicHeight());
        }
        if (topEnd != null) {
            topEnd.setBounds(0, 0, topEnd.getIntrinsicWidth(), topEnd.getIntrinsicHeight());
        }
        if (bottomStart != null) {
            bottomStart.setBounds(0, 0, bottomStart.getIntrinsicWidth(), bottomStart.getIntrinsicHeight());
        }
        // Direction comes from the default locale, not the view's layout direction. In RTL the end
        // drawables go into the start slots, so drawableState slots are physical: start is left
        // and end is right.
        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            updateDrawableState(topEnd, bottomEnd, topStart, bottomStart);
        } else if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            updateDrawableState(topStart, bottomStart, topEnd, bottomEnd);
        }
        invalidate();
    }

    /**
     * Updates the drawable state.
     *
     * @param topStart drawable at top start
     * @param bottomStart  drawable at bottom start
     * @param topEnd drawable at top end
     * @param bottomEnd drawable at bottom end
     */
    public final void updateDrawableState(Drawable topStart, Drawable bottomStart, Drawable topEnd, Drawable bottomEnd) {
        // With every slot empty, drawables and sizes are cleared and onDraw draws no badge.
        if (topStart == null && bottomEnd == null && topEnd == null && bottomStart == null) {
            if (drawableState != null) {
                drawableState.resetDrawables();
                drawableState.padding = badgePadding;
                drawableState.topEndWidth = 0;
                drawableState.bottomStartHeight = 0;
                drawableState.bottomEndWidth = 0;
                drawableState.bottomEndHeight = 0;
            }
        } else {
            if (drawableState == null) {
                drawableState = new BadgeDrawableState();
            }
            BadgeDrawableState state = drawableState;
            state.padding = badgePadding;
            state.topStartDrawable = topStart;
            state.bottomEndDrawable = bottomEnd;
            state.topEndDrawable = topEnd;
            state.bottomStartDrawable = bottomStart;

            // bounds is a shared scratch Rect that each copyBounds overwrites. Only the sizes
            // onDraw subtracts are kept: width for top end, height for bottom start, both for
            // bottom end.
            Rect bounds = state.bounds;
            if (topStart != null) {
                topStart.copyBounds(bounds);
            }
            if (topEnd != null) {
                topEnd.copyBounds(bounds);
                drawableState.topEndWidth = bounds.width();
            } else {
                drawableState.topEndWidth = 0;
            }
            if (bottomEnd != null) {
                bottomEnd.copyBounds(bounds);
                drawableState.bottomEndHeight = bounds.height();
                drawableState.bottomEndWidth = bounds.width();
            } else {
                drawableState.bottomEndHeight = 0;
                drawableState.bottomEndWidth = 0;
            }
            if (bottomStart != null) {
                bottomStart.copyBounds(bounds);
                drawableState.bottomStartHeight = bounds.height();
            } else {
                drawableState.bottomStartHeight = 0;
            }
        }
    }

    @Override
    public void setBadge(int position, @Nullable String text) {
        // Each call builds a new badge and shows it, even if it was hidden.
        BadgeDrawable.Builder builder = new BadgeDrawable.Builder();
        badgeStyler.applyAttributes(builder);
        badge = builder.text(text).build();
        badgePosition = position;
        badgeVisible = true;
        layoutBadge();
    }

    @Override
    public void setBadgeVisible(boolean visible) {
        // Acts only when visibility changes. Hiding clears the slots but keeps badge and
        // badgePosition, so showing again lays out the same badge.
        if (visible && !badgeVisible) {
            badgeVisible = true;
            layoutBadge();
        } else if (!visible && badgeVisible) {
            badgeVisible = false;
            layoutDrawables(null, null, null, null);
        }
    }

    @Override
    public void setIconSize(int iconSize) {
        // Keeps savedIconSize in step, so stopAnimating restores the size a caller set last.
        super.setIconSize(iconSize);
        savedIconSize = iconSize;
    }

    /**
     * Physical corner slots filled by updateDrawableState and read by onDraw. The private
     * constructor leaves creation to SnappButton.
     */
    public static final class BadgeDrawableState {

        public final Rect bounds;

        public int padding;

        public int topEndWidth;
        public int bottomStartHeight;
        public int bottomEndHeight;
        public int bottomEndWidth;

        public Drawable topStartDrawable;
        public Drawable bottomEndDrawable;
        public Drawable topEndDrawable;
        public Drawable bottomStartDrawable;

        private BadgeDrawableState() {
            bounds = new Rect();
            padding = 0;
            topEndWidth = 0;
            bottomStartHeight = 0;
            bottomEndHeight = 0;
            bottomEndWidth = 0;
        }

        /**
         * Sizes stay as they are; updateDrawableState zeroes them itself.
         */
        public void resetDrawables() {
            topStartDrawable = null;
            topEndDrawable = null;
            bottomStartDrawable = null;
            bottomEndDrawable = null;
        }
    }
}
