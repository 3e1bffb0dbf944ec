/*
 * Builds a promotional banner inside a given parent. It inflates the picture layout into that
 * parent, reads the styled attributes once into fields, and shows one of two bottom bars that both
 * live in the inflated hierarchy. The style field picks the bar: 0 and 1 use the single-line bar,
 * and 2 uses the multi-line bar. The view getters, setters and layout code all pick their target
 * views through that field. Style changes go through setBottomBarStyle, which calls
 * applyBottomBarStyle for visibility and constraints and then re-applies the stored title, icon,
 * button and subtitle settings. updateTitleLayout recomputes the title's margins whenever the
 * button, icon, padding or style changes.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.TextViewCompat;

import cab.snapp.snappuikit.R;
import cab.snapp.snappuikit.SnappButton;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class BannerView2 implements PromoBannerView {

    public static final Companion Companion = new Companion(null);

    /**
     * Parent that receives the inflated layout; its context resolves every theme dimension and
     * colour used later.
     */
    public final ViewGroup parentView;
    public final LayoutBannerPictureBinding binding;

    /**
     * Both bar bindings are bound to the same root, so their views exist side by side and only
     * visibility decides which bar shows.
     */
    public final SingleLineBottomBarBinding singleLineBinding;
    public final MultiLineBottomBarBinding multiLineBinding;
    public final String title;
    public final int singleLineTitleAppearance;
    public final int multiLineTitleAppearance;
    public final int titleColor;
    private final boolean titleColorSet;
    public final String subtitle;
    public final String actionButtonTitle;
    public final int subtitleAppearance;
    public final int subtitleColor;
    /**
     * The enabled flag, style, visibility flags and start padding are mutable state. The setters
     * store them, and updateTitleLayout and applyBottomBarStyle read them back on every re-layout.
     */
    public boolean bottomBarEnabled;
    public int bottomBarStyle;
    public final int actionButtonHeight;
    public boolean buttonVisible = true;
    public boolean iconVisible = true;
    public int titlePaddingStart;
    @DrawableRes
    public final int backgroundImageRes;
    @DrawableRes
    public final int iconRes;

    /**
     * parent must be non-null. Every attribute field is assigned before setBottomBarEnabled and
     * setBottomBarStyle run, because both read those fields. When the bar is enabled,
     * applyBottomBarStyle therefore runs twice, once from each call.
     */
    public BannerView2(AttributeSet attrs, int defStyleAttr, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        parentView = parent;
        // With attachToRoot set to true, the banner is added to parent during inflation, so the
        // caller does not add the binding's root itself.
        LayoutBannerPictureBinding inflatedBinding = LayoutBannerPictureBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                true
        );

        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(\n        LayoutI\u2026arent,\n        true\n    )");
        binding = inflatedBinding;

        MultiLineBottomBarBinding multiLineBind = MultiLineBottomBarBinding.bind(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(multiLineBind, "bind(binding.root)");
        multiLineBinding = multiLineBind;

        SingleLineBottomBarBinding singleLineBind = SingleLineBottomBarBinding.bind(binding.getRoot());

        Intrinsics.checkNotNullExpressionValue(singleLineBind, "bind(binding.root)");
        singleLineBinding = singleLineBind;
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        // Resource ids and colours that are not set fall back to -1, and the code below treats -1
        // as "keep the layout's value"; the title colour is applied whenever it is set. Defaults
        // come from defStyleAttr, then Widget_UiKit_BannerPictureStyle.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Banner, defStyleAttr, R.style.Widget_UiKit_BannerPictureStyle);

        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr\u2026nerPictureStyle\n        )");
        title = attributes.getString(R.styleable.Banner_title);
        singleLineTitleAppearance = attributes.getResourceId(R.styleable.Banner_singlelineTitleTextAppearance, -1);
        multiLineTitleAppearance = attributes.getResourceId(R.styleable.Banner_multilineTitleTextAppearance, -1);
        titleColor = attributes.getColor(R.styleable.Banner_titleTextColor, -1);
        titleColorSet = attributes.hasValue(R.styleable.Banner_titleTextColor);
        backgroundImageRes = attributes.getResourceId(R.styleable.Banner_backgroundImage, -1);
        iconRes = attributes.getResourceId(R.styleable.Banner_icon, -1);
        subtitle = attributes.getString(R.styleable.Banner_subtitle);
        actionButtonTitle = attributes.getString(R.styleable.Banner_actionButtonTitle);
        subtitleAppearance = attributes.getResourceId(R.styleable.Banner_subtitleTextAppearance, -1);
        subtitleColor = attributes.getColor(R.styleable.Banner_subtitleTextColor, -1);
        bottomBarEnabled = attributes.getBoolean(R.styleable.Banner_bottomBarEnabled, false);
        bottomBarStyle = attributes.getInt(R.styleable.Banner_bottomBarStyle, 0);
        // Without an explicit value, the button height is the theme's buttonHeightSmall dimension,
        // and the title start padding below likewise defaults to spaceMedium.
        actionButtonHeight = attributes.getDimensionPixelSize(
                R.styleable.Banner_actionButtonHeight,
                ViewUtils2.getDimenFromAttribute(
                        context,
                        R.attr.buttonHeightSmall
                )
        );
        buttonVisible = attributes.getBoolean(R.styleable.Banner_actionButtonVisible, true);
        iconVisible = attributes.getBoolean(R.styleable.Banner_iconVisible, true);
        titlePaddingStart = attributes.getDimensionPixelSize(
                R.styleable.Banner_titlePaddingStart,
                ViewUtils2.getDimenFromAttribute(context, R.attr.spaceMedium)
        );
        // Recycled only after every attribute has been copied into a field; the TypedArray must
        // not be read after this.
        attributes.recycle();
        // When disabled, this only hides both bars, yet setBottomBarStyle still fills the current
        // bar's title, icon and button, so the bar is ready if it is enabled later.
        setBottomBarEnabled(bottomBarEnabled);
        setBottomBarStyle(bottomBarStyle);
        if (backgroundImageRes != -1) {
            binding.bannerImage.setImageResource(backgroundImageRes);
        }
    }

    /**
     * Clones the root's current constraints, edits only the title's margins to suit the style and
     * the visibility flags, and applies the set back. It runs after every change to style, button
     * or icon visibility, or start padding.
     */
    public final void updateTitleLayout(MaterialTextView title) {
        // A width of MATCH_CONSTRAINT (0) lets the title fill the space between its start and end
        // anchors, and WRAP_CONTENT lets its height grow with its line count.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.getRoot());
        // Styles 0 and 1 use the single-line bottom bar.
        boolean singleLine = bottomBarStyle == 0 || bottomBarStyle == 1;

        ViewGroup parent = parentView;

        if (singleLine) {
            // Single-line titles start with zero vertical margins; only the branch below, where
            // both button and icon are hidden, adds vertical spacing.
            set.setMargin(title.getId(), ConstraintSet.TOP, 0);
            set.setMargin(title.getId(), ConstraintSet.BOTTOM, 0);
            if (!buttonVisible) {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                // With the button gone, the spaceLarge end margin keeps the title off the bar's
                // end, and the text aligns to the start.
                set.setMargin(title.getId(), ConstraintSet.END, ViewUtils2.getDimenFromAttribute(context, R.attr.spaceLarge));
                title.setGravity(Gravity.START);
            }

            // With neither button nor icon, the end margin mirrors the start padding. The title
            // gets large top and bottom margins and is centred.
            if (!buttonVisible && !iconVisible) {
                // Overrides the spaceLarge end margin set just above; for example, a
                // titlePaddingStart of 16px gives the title 16px on both sides.
                set.setMargin(title.getId(), ConstraintSet.END, titlePaddingStart);
                Context topContext = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(topContext, "parent.context");
                set.setMargin(title.getId(), ConstraintSet.TOP, ViewUtils2.getDimenFromAttribute(topContext, R.attr.spaceLarge));
                Context bottomContext = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(bottomContext, "parent.context");
                set.setMargin(title.getId(), ConstraintSet.BOTTOM, ViewUtils2.getDimenFromAttribute(bottomContext, R.attr.spaceLarge));
                title.setGravity(Gravity.CENTER);
            }
        } else {
            // Multi-line titles get spaceLarge above and spaceSmall below, and their end margin
            // stays as the cloned constraints have it.
            Context topContext = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(topContext, "parent.context");
            set.setMargin(title.getId(), ConstraintSet.TOP, ViewUtils2.getDimenFromAttribute(topContext, R.attr.spaceLarge));
            Context bottomContext = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(bottomContext, "parent.context");
            set.setMargin(title.getId(), ConstraintSet.BOTTOM, ViewUtils2.getDimenFromAttribute(bottomContext, R.attr.spaceSmall));
        }

        // The start margin is applied for every style, so setTitleStartPadding takes effect
        // whichever bar is shown.
        set.setMargin(title.getId(), ConstraintSet.START, titlePaddingStart);
        // The new params are set before applyTo, which writes the cloned constraints and margins
        // into the title's current params. Reversing the order would leave the title with fresh,
        // unconstrained params.
        title.setLayoutParams(layoutParams);
        set.applyTo(binding.getRoot());
    }

    /**
     * Returns the action button of the bar the current style selects; any style other than 0, 1 or
     * 2 throws IllegalStateException. Every button setter goes through here, so text, visibility
     * and listeners land on the bar in use at call time, and a later style switch does not move
     * them.
     */
    public final SnappButton getActionButton() {
        SnappButton button;
        switch(bottomBarStyle) {
            case 0:
            case 1:
                button = singleLineBinding.singleLineButton;

                Intrinsics.checkNotNullExpressionValue(
                        button,
                        "singleLineBottomBarBinding.singleLineButton"
                );
                break;
            case 2:
                button = multiLineBinding.multiLineButton;

                Intrinsics.checkNotNullExpressionValue(
                        button,
                        "multiLineBottomBarBinding.multiLineButton"
                );
                break;
            default:
                throw new IllegalStateException("BottomBar style should either be Banner.BottomBarStyle.SINGLE_LINE, Banner.BottomBarStyle.SINGLE_LINE or Banner.BottomBarStyle.MULTI_LINE");
        }

        return button;
    }

    /**
     * Same style dispatch as getActionButton, applied to the title view that setTitle,
     * setBottomBarStyle and updateTitleLayout use.
     */
    public final MaterialTextView getTitleView() {
        MaterialTextView textView;
        switch(bottomBarStyle) {
            case 0:
            case 1:
                textView = singleLineBinding.singleLineTitle;

                Intrinsics.checkNotNullExpressionValue(
                        textView,
                        "singleLineBottomBarBinding.singleLineTitle"
                );
                break;
            case 2:
                textView = multiLineBinding.multiLineTitle;

                Intrinsics.checkNotNullExpressionValue(
                        textView,
                        "multiLineBottomBarBinding.multiLineTitle"
                );
                break;
            default:
                throw new IllegalStateException("BottomBar style should either be Banner.BottomBarStyle.SINGLE_LINE, Banner.BottomBarStyle.SINGLE_LINE or Banner.BottomBarStyle.MULTI_LINE");
        }

        return textView;
    }

    /**
     * Same style dispatch for the icon; getIconImageView exposes it through the interface.
     */
    public final AppCompatImageView getIconView() {
        AppCompatImageView imageView;
        switch(bottomBarStyle) {
            case 0:
            case 1:
                imageView = singleLineBinding.singleLineVentureIcon;

                Intrinsics.checkNotNullExpressionValue(
                        imageView,
                        "singleLineBottomBarBinding.singleLineVentureIcon"
                );
                break;
            case 2:
                imageView = multiLineBinding.multiLineVentureIcon;

                Intrinsics.checkNotNullExpressionValue(
                        imageView,
                        "multiLineBottomBarBinding.multiLineVentureIcon"
                );
                break;
            default:
                throw new IllegalStateException("BottomBar style should either be Banner.BottomBarStyle.SINGLE_LINE, Banner.BottomBarStyle.SINGLE_LINE or Banner.BottomBarStyle.MULTI_LINE");
        }

        return imageView;
    }

    /**
     * The barrier and divider are toggled with the rest of the bar.
     */
    public final void setMultiLineBottomBarVisibility(int visibility) {
        MultiLineBottomBarBinding bar = multiLineBinding;
        bar.multiLineBottomBarView.setVisibility(visibility);
        bar.multiLineBarrier2.setVisibility(visibility);
        bar.multiLineVentureIcon.setVisibility(visibility);
        bar.multiLineTitle.setVisibility(visibility);
        bar.multiLineDescription.setVisibility(visibility);
        bar.multiLineDivider.setVisibility(visibility);
        bar.multiLineButton.setVisibility(visibility);
    }

    /**
     * The single-line barrier that style 1 anchors to is not toggled here, only the bar and its
     * three children.
     */
    public final void setSingleLineBottomBarVisibility(int visibility) {
        SingleLineBottomBarBinding bar = singleLineBinding;
        bar.singleLineBottomBarView.setVisibility(visibility);
        bar.singleLineVentureIcon.setVisibility(visibility);
        bar.singleLineTitle.setVisibility(visibility);
        bar.singleLineButton.setVisibility(visibility);
    }

    /**
     * Shows the bar the style selects and rewires the top constraints of the single-line bar;
     * style 2 only swaps visibility. Showing a bar makes all of its children visible, so the
     * stored button and icon flags are re-applied at the end. A style outside 0 to 2 changes
     * nothing in the switch and then throws from getActionButton.
     */
    public final void applyBottomBarStyle() {
        switch(bottomBarStyle) {
            // Style 0: the bar has no background. The tops of the bar and of each of its children
            // sit on the image's bottom.
            case 0:
                setMultiLineBottomBarVisibility(View.GONE);
                setSingleLineBottomBarVisibility(View.VISIBLE);
                // Clearing the background also removes the surface drawable that style 1 may have
                // added, so switching from 1 to 0 leaves no background.
                singleLineBinding.singleLineBottomBarView.setBackground(null);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(this.binding.getRoot());
                constraintSet.connect(
                        singleLineBinding.singleLineBottomBarView.getId(), ConstraintSet.TOP,
                        binding.bannerImage.getId(),
                        ConstraintSet.BOTTOM
                );
                constraintSet.connect(
                        singleLineBinding.singleLineVentureIcon.getId(), ConstraintSet.TOP,
                        binding.bannerImage.getId(),
                        ConstraintSet.BOTTOM
                );
                constraintSet.connect(
                        singleLineBinding.singleLineTitle.getId(),
                        ConstraintSet.TOP,
                        binding.bannerImage.getId(),
                        ConstraintSet.BOTTOM
                );
                constraintSet.connect(
                        singleLineBinding.singleLineButton.getId(), ConstraintSet.TOP,
                        binding.bannerImage.getId(),
                        ConstraintSet.BOTTOM
                );
                constraintSet.applyTo(this.binding.getRoot());
                break;
            case 1:
                setMultiLineBottomBarVisibility(View.GONE);
                setSingleLineBottomBarVisibility(View.VISIBLE);
                View v = singleLineBinding.singleLineBottomBarView;
                // Colour and corner radius are resolved from the parent's context, so they follow
                // the parent's theme.
                Context context = this.getParent().getContext();
                // The drawable is built only when the bar has none, so repeated style-1 calls
                // reuse it; after style 0 has cleared it, a new one is made.
                if (v.getBackground() == null) {
                    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    shapeDrawable.setFillColor(ColorStateList.valueOf(

                            ViewUtils2.getColorFromAttribute(
                                    context,
                                    R.attr.colorSurface
                            )));

                    // Only the two bottom corners are rounded, using the theme's
                    // cornerRadiusSmall.
                    shapeDrawable.setShapeAppearanceModel(

                            new ShapeAppearanceModel.Builder()
                                    .setBottomLeftCorner(CornerFamily.ROUNDED, ViewUtils2.getDimensionFromThemeAttribute(
                                            context,
                                            R.attr.cornerRadiusSmall,
                                            0.0F
                                    ))
                                    .setBottomRightCorner(CornerFamily.ROUNDED, ViewUtils2.getDimensionFromThemeAttribute(
                                            context,
                                            R.attr.cornerRadiusSmall,
                                            0.0F
                                    ))
                                    .build()
                    );

                    v.setBackground(shapeDrawable);
                }

                ConstraintSet constraintSet2 = new ConstraintSet();
                constraintSet2.clone(this.binding.getRoot());
                // The bar's top follows the barrier's top, and each child's top follows the bar's
                // top, so the bar and its contents move together with the barrier.
                constraintSet2.connect(

                        singleLineBinding.singleLineBottomBarView.getId(), ConstraintSet.TOP,
                        singleLineBinding.barrier
                                .getId(),
                        ConstraintSet.TOP
                );
                constraintSet2.connect(

                        singleLineBinding.singleLineVentureIcon.getId(), ConstraintSet.TOP,
                        singleLineBinding.singleLineBottomBarView
                                .getId(),
                        ConstraintSet.TOP
                );
                constraintSet2.connect(

                        singleLineBinding.singleLineTitle.getId(), ConstraintSet.TOP,
                        singleLineBinding.singleLineBottomBarView
                                .getId(),
                        ConstraintSet.TOP
                );
                constraintSet2.connect(

                        singleLineBinding.singleLineButton.getId(), ConstraintSet.TOP,
                        singleLineBinding.singleLineBottomBarView
                                .getId(),
                        ConstraintSet.TOP
                );
                constraintSet2.applyTo(this.binding.getRoot());
                break;
            case 2:
                setSingleLineBottomBarVisibility(View.GONE);
                setMultiLineBottomBarVisibility(View.VISIBLE);
        }

        // Re-applies the stored flags, because the visibility calls above showed the button and
        // icon unconditionally; each call also reruns updateTitleLayout.
        setButtonVisible(this.buttonVisible);
        setIconVisible(this.iconVisible);
    }

    /**
     * Click streams, button loading and the icon background view come from the interface's default
     * implementations, which receive this banner.
     */
    @Override
    public Observable<Unit> getBannerClicks() {
        return PromoBannerView.DefaultImpls.getBannerClicks(this);
    }

    @Override
    public ImageView getBannerImageView() {
        AppCompatImageView bannerImage = binding.bannerImage;
        Intrinsics.checkNotNullExpressionValue(bannerImage, "binding.bannerImage");
        return bannerImage;
    }

    @Override
    public Observable<Unit> getButtonClicks() {
        return PromoBannerView.DefaultImpls.getButtonClicks(this);
    }

    @Override
    public ImageView getIconBackgroundImageView() {
        return PromoBannerView.DefaultImpls.getIconBackgroundImageView(this);
    }

    @Override
    public ImageView getIconImageView() {
        return getIconView();
    }

    /**
     * Returns the parent passed to the constructor; applyBottomBarStyle takes its theme context
     * from here.
     */
    public final ViewGroup getParent() {
        return parentView;
    }

    @Override
    public void setBannerImageRatio(float ratio, int width) {
        binding.bannerImage.getLayoutParams().width = width;
        binding.bannerImage.getLayoutParams().height = (int) ((float) width * ratio);
    }

    @Override
    public void setBottomBarEnabled(boolean enabled) {
        bottomBarEnabled = enabled;
        if (enabled) {
            applyBottomBarStyle();
        } else {
            setMultiLineBottomBarVisibility(View.GONE);
            setSingleLineBottomBarVisibility(View.GONE);
        }
    }

    @Override
    public void setBottomBarStyle(int style) {
        bottomBarStyle = style;
        if (bottomBarEnabled) {
            applyBottomBarStyle();
        }

        MaterialTextView titleView = this.getTitleView();
        titleView.setText(this.title);

        if (bottomBarStyle == 0 || bottomBarStyle == 1) {
            if (singleLineTitleAppearance != -1) {
                TextViewCompat.setTextAppearance(titleView, singleLineTitleAppearance);
            }
        }

        if (bottomBarStyle == 2 && multiLineTitleAppearance != -1) {
            TextViewCompat.setTextAppearance(titleView, multiLineTitleAppearance);
        }

        // The text appearance is applied above, before this explicit colour, so a set
        // titleTextColor wins over the colour the appearance carries.
        if (titleColorSet) {
            titleView.setTextColor(titleColor);
        }

        updateTitleLayout(titleView);
        // The icon resource is loaded only while the icon is visible and an icon attribute was
        // given.
        if (iconVisible) {
            AppCompatImageView iconView = getIconView();
            if (iconRes != -1) {
                iconView.setImageResource(iconRes);
            }
        }

        // Button text is applied only when the button is visible and an actionButtonTitle
        // attribute exists; otherwise the button keeps its current text.
        if (buttonVisible) {
            String buttonTitle = actionButtonTitle;

            if (buttonTitle != null) {
                setButtonText(buttonTitle);
            }
        }

        switch(bottomBarStyle) {
            case 0:
            case 1:
                SingleLineBottomBarBinding binding = singleLineBinding;
                // Only the single-line button receives actionButtonHeight; the multi-line button
                // keeps its layout height.
                binding.singleLineButton.getLayoutParams().height = actionButtonHeight;
                break;
            case 2:
                // The subtitle exists only in the multi-line bar, so its text, appearance and
                // colour are applied only for style 2, with the appearance before the colour.
                TextView view = multiLineBinding.multiLineDescription;
                view.setText(subtitle);

                if (subtitleAppearance != -1) {
                    TextViewCompat.setTextAppearance(view, subtitleAppearance);
                }

                if (subtitleColor != -1) {
                    view.setTextColor(subtitleColor);
                }
                break;
            default:
                throw new IllegalArgumentException("BottomBar style should either be Banner.BottomBarStyle.SINGLE_LINE, Banner.BottomBarStyle.SINGLE_LINE or Banner.BottomBarStyle.MULTI_LINE");
        }
    }

    @Override
    public void setButtonLoadingVisible(boolean isVisible) {
        PromoBannerView.DefaultImpls.setButtonLoadingVisible(this, isVisible);
    }

    @Override
    public void setButtonText(String buttonText) {
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        getActionButton().setText(buttonText);
    }

    @Override
    public void setButtonVisible(boolean isVisible) {
        buttonVisible = isVisible;
        getActionButton().setVisibility(isVisible ? View.VISIBLE : View.GONE);
        this.updateTitleLayout(this.getTitleView());
    }

    @Override
    public void setIconVisible(boolean isVisible) {
        // Stored before the layout update because updateTitleLayout reads iconVisible to pick the
        // title's margins and gravity.
        iconVisible = isVisible;
        getIconView().setVisibility(isVisible ? View.VISIBLE : View.GONE);
        updateTitleLayout(getTitleView());
    }

    @Override
    public void setOnBannerClickListener(View.OnClickListener bannerClickListener) {
        Intrinsics.checkNotNullParameter(bannerClickListener, "bannerClickListener");
        binding.getRoot().setOnClickListener(bannerClickListener);
    }

    @Override
    public void setOnButtonClickListener(View.OnClickListener buttonClickListener) {
        Intrinsics.checkNotNullParameter(buttonClickListener, "buttonClickListener");
        getActionButton().setOnClickListener(buttonClickListener);
    }

    @Override
    public void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        multiLineBinding.multiLineDescription.setText(subtitle);
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        getTitleView().setText(title);
    }

    @Override
    public void setTitleStartPadding(@AttrRes int paddingId) {
        Context context = this.parentView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.titlePaddingStart = ViewUtils2.getDimenFromAttribute(context, paddingId);
        this.updateTitleLayout(this.getTitleView());
    }

    /**
     * When bit value 2 is set in mask, defStyleAttr is replaced by the bannerPictureStyle theme
     * attribute; other bits and the marker are ignored.
     */
    public BannerView2(
            AttributeSet attrs,
            int defStyleAttr,
            ViewGroup view,
            int mask,
            DefaultConstructorMarker marker
    ) {
        this(attrs, (mask & 2) != 0 ? R.attr.bannerPictureStyle : defStyleAttr, view);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
