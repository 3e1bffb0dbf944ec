/*
 * Inflates a promotional banner (background image, icon on an icon background, title, subtitle and
 * an action button) into the given parent and styles it once, in the constructor, from the Banner
 * XML attributes. Values missing from the attributes fall back to theme colors, and resource ids
 * fall back to -1, which means "leave the layout as is". After construction the setters and the
 * click accessors all work through the shared binding field and do nothing, or return null, when
 * it is null. The button label is kept in buttonTitle so that the loading state, which clears the
 * text to show an animated icon, can put it back afterwards.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import cab.snapp.snappuikit.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import com.jakewharton.rxbinding3.view.RxView;

/**
 * Holds every styling value read in the constructor, and most are final, so later changes only go
 * through the setters and the interface's default implementations.
 */
public final class BannerView implements PromoBannerView {
    public static final Companion Companion = new Companion(null);
    /**
     * Every method reads this through a local copy and does nothing, or returns null, when it is
     * null, so a caller of setBinding(null) turns the view into a no-op.
     */
    public BannerBinding binding;
    public final ViewGroup parent;
    public final AttributeSet attrs;
    public final int defStyleAttr;
    /**
     * Style applied last by obtainStyledAttributes, used when neither the XML attributes nor the
     * theme attribute defStyleAttr supply a value.
     */
    public static final int defStyleRes = R.style.Widget_UiKit_BannerWithCtaStyle;
    public final String title;
    public final String subtitle;
    /**
     * Not final: it is filled from the attribute, from the inflated button's own text or from
     * setButtonText, and setButtonLoadingVisible(false) restores the label from it.
     */
    public String buttonTitle;
    public float titleTextAlpha = 1;
    public float subtitleTextAlpha = 1;
    /**
     * Built once from avd_anim_small and reused for every loading cycle, and may be null, which
     * setButtonLoadingVisible checks before using it.
     */
    public final AnimatedVectorDrawableCompat buttonIcon;
    public final int titleTextAppearance;
    public final int subtitleTextAppearance;
    @ColorInt
    public final int titleTextColor;
    @ColorInt
    public final int subtitleTextColor;
    @ColorInt
    public final int actionButtonBackgroundColor;
    @ColorInt
    public final int actionButtonTextColor;
    @ColorInt
    public final int actionButtonRippleColor;
    @DrawableRes
    public final int iconRes;
    @DrawableRes
    public final int iconBackgroundRes;
    @DrawableRes
    public final int backgroundImageRes;
    public final float cornerRadius;

    /**
     * Styling only happens here, so attributes changed after construction need the setters below.
     */
    public BannerView(AttributeSet attrs, int defStyleAttr, ViewGroup parent) {
        super();
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.parent = parent;
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        this.buttonIcon = AnimatedVectorDrawableCompat.create(parent.getContext(), R.drawable.avd_anim_small);
        final Context context = (this.parent).getContext();

        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // With attachToParent set to true the banner is added to parent at once, so building a
        // second BannerView on the same parent adds a second banner.
        this.binding = BannerBinding.inflate(LayoutInflater.from(context), parent, true);

        final Context context1 = (this.parent).getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "parent.context");

        // Attribute values are resolved in this order: the explicit attrs, then the theme style
        // named by defStyleAttr, then defStyleRes.
        final TypedArray typedArray = context1.obtainStyledAttributes(attrs, R.styleable.Banner, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026  DEF_STYLE_RES\n        )");

        title = typedArray.getString(R.styleable.Banner_title);

        subtitle = typedArray.getString(R.styleable.Banner_subtitle);

        buttonTitle = typedArray.getString(R.styleable.Banner_actionButtonTitle);

        // -1 is the "not set" value for every resource id read here and is tested before each id
        // is applied, so an absent attribute keeps whatever the layout declares.
        this.titleTextAppearance = typedArray.getResourceId(R.styleable.Banner_titleTextAppearance, -1);
        this.subtitleTextAppearance = typedArray.getResourceId(R.styleable.Banner_subtitleTextAppearance, -1);
        // The fallbacks are looked up in the theme whether or not the attribute is present, so
        // both text colors default to colorOnPrimary and the ripple and button text default to
        // colorSecondary.
        this.titleTextColor = typedArray.getColor(R.styleable.Banner_titleTextColor, ViewUtils2.getColorFromAttribute(context1, R.attr.colorOnPrimary));
        this.subtitleTextColor = typedArray.getColor(R.styleable.Banner_subtitleTextColor, ViewUtils2.getColorFromAttribute(context1, R.attr.colorOnPrimary));
        this.actionButtonRippleColor = typedArray.getColor(R.styleable.Banner_actionButtonRippleColor, ViewUtils2.getColorFromAttribute(context1, R.attr.colorSecondary));
        this.actionButtonTextColor = typedArray.getColor(R.styleable.Banner_actionButtonTextColor, ViewUtils2.getColorFromAttribute(context1, R.attr.colorSecondary));
        this.actionButtonBackgroundColor = typedArray.getColor(R.styleable.Banner_actionButtonBackgroundColor, ViewUtils2.getColorFromAttribute(context1, R.attr.colorOnPrimary));
        // Alpha is read as a float, where 1.0 is fully opaque and 0.0 is invisible, and it is
        // applied to the whole text view rather than to the text color.
        this.titleTextAlpha = typedArray.getFloat(R.styleable.Banner_titleTextAlpha, 1.0F);
        this.subtitleTextAlpha = typedArray.getFloat(R.styleable.Banner_subtitleTextAlpha, 1.0F);
        this.iconRes = typedArray.getResourceId(R.styleable.Banner_icon, -1);
        this.backgroundImageRes = typedArray.getResourceId(R.styleable.Banner_backgroundImage, -1);
        this.iconBackgroundRes = typedArray.getResourceId(R.styleable.Banner_iconBackground, -1);
        // A corner radius of 0 leaves the image's corners square.
        this.cornerRadius = typedArray.getDimension(R.styleable.Banner_containerCornerRadius, 0.0F);

        // All values have been copied into fields, so the TypedArray can go back to the pool
        // before any view is touched.
        typedArray.recycle();

        final int iconBackground = iconBackgroundRes;
        final BannerBinding iconBackgroundBinding;

        // The icon background and the icon are applied independently, so one can be set without
        // the other.
        if (iconBackground != -1 && (iconBackgroundBinding = binding) != null) {
            AppCompatImageView bannerIcBg = (iconBackgroundBinding).bannerIcBg;
            if (bannerIcBg != null) {
                bannerIcBg.setBackgroundResource(iconBackground);
            }
        }

        int resId = iconRes;

        BannerBinding currentBinding = binding;
        if (resId != -1 && (currentBinding) != null) {
            AppCompatImageView bannerIc = (currentBinding).bannerIc;
            if (bannerIc != null) {
                bannerIc.setImageResource(resId);
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            ShapeableImageView bannerImageView = (currentBinding).bannerImageView;
            if (bannerImageView != null) {
                resId = backgroundImageRes;
                // Without a background image the view is filled with the theme's colorSurface
                // instead of keeping the layout's image.
                if (resId != -1) {
                    bannerImageView.setImageResource(resId);
                } else {
                    bannerImageView.setBackgroundColor(ViewUtils2.getColorFromAttribute(bannerImageView.getContext(), R.attr.colorSurface));
                }

                ShapeAppearanceModel shapeAppearanceModel = bannerImageView.getShapeAppearanceModel();
                // Corner family 0 is Material's rounded family, so a radius of 12f gives four
                // rounded corners of 12 px, and toBuilder keeps the rest of the existing shape.
                ShapeAppearanceModel.Builder shapeBuilder = shapeAppearanceModel.toBuilder().setAllCorners(0, this.cornerRadius);
                bannerImageView.setShapeAppearanceModel(shapeBuilder.build());
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            MaterialTextView bannerTitle = (currentBinding).bannerTitle;
            if (bannerTitle != null) {
                bannerTitle.setText(this.title);
                resId = titleTextAppearance;
                if (resId != -1) {
                    // The text appearance goes on before the color and alpha, so the color
                    // attribute wins over any color the appearance brings.
                    TextViewCompat.setTextAppearance(bannerTitle, resId);
                }

                bannerTitle.setTextColor(titleTextColor);
                bannerTitle.setAlpha(titleTextAlpha);
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            MaterialTextView bannerSubTitle = (currentBinding).bannerSubTitle;
            if (bannerSubTitle != null) {
                bannerSubTitle.setText(this.subtitle);
                BannerBinding subtitleBinding = this.getBinding();
                if (subtitleBinding != null) {
                    MaterialTextView subtitleView = subtitleBinding.bannerSubTitle;
                    if (subtitleView != null) {
                        subtitleView.setText(this.subtitle);
                    }
                }
                resId = subtitleTextAppearance;
                if (resId != -1) {
                    TextViewCompat.setTextAppearance(bannerSubTitle, resId);
                }

                bannerSubTitle.setTextColor(subtitleTextColor);
                bannerSubTitle.setAlpha(subtitleTextAlpha);
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            MaterialButton actionButton = (currentBinding).bannerActionBtn;
            if (actionButton != null) {
                String actionButtonTitle;
                Context buttonContext;
                // A title given in XML overrides the layout's text. Otherwise the layout's text is
                // copied into buttonTitle, so that leaving the loading state restores it rather
                // than null.
                if ((actionButtonTitle = this.buttonTitle) != null) {
                    actionButton.setText(actionButtonTitle);
                } else if (actionButton.getText() != null) {
                    this.buttonTitle = actionButton.getText().toString();
                }
                actionButton.setBackgroundColor(this.actionButtonBackgroundColor);
                actionButton.setTextColor(this.actionButtonTextColor);
                actionButton.setRippleColor(ColorStateList.valueOf(this.actionButtonRippleColor));
                // The icon sits above the text position with no padding, so the loading animation
                // is centered where the label was, since the text is cleared while it shows.
                actionButton.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_TOP);
                actionButton.setIconPadding(0);
                buttonContext = actionButton.getContext();
                Intrinsics.checkNotNullExpressionValue(buttonContext, "context");
                actionButton.setIconTint(ColorStateList.valueOf(ViewUtils2.getColorFromAttribute(buttonContext, R.attr.colorSecondary)));
            }
        }

    }

    public final AttributeSet getAttrs() {
        return attrs;
    }

    /**
     * Each call gives a new RxView stream on the root layout, which in RxBinding replaces the
     * root's click listener, so it and setOnBannerClickListener overwrite each other.
     */
    @Override
    public Observable<Unit> getBannerClicks() {
        Observable<Unit> clicks = null;

        BannerBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ConstraintLayout bannerLayout = currentBinding.getRoot();
            if (bannerLayout != null) {
                clicks = RxView.clicks(bannerLayout);
            }
        }

        return clicks;
    }

    @Override
    public ImageView getBannerImageView() {
        ImageView imageView;
        BannerBinding bannerBinding = this.binding;
        if (bannerBinding == null) {
            imageView = null;
        } else {
            imageView = bannerBinding.bannerImageView;
        }

        return imageView;
    }

    public final BannerBinding getBinding() {
        return binding;
    }

    @Override
    public Observable<Unit> getButtonClicks() {
        Observable<Unit> clicks = null;

        BannerBinding currentBinding = this.binding;
        if (currentBinding != null) {
            MaterialButton button = currentBinding.bannerActionBtn;
            if (button != null) {
                clicks = RxView.clicks(button);
            }
        }

        return clicks;
    }

    public final int getDefStyleAttr() {
        return defStyleAttr;
    }

    @Override
    public ImageView getIconBackgroundImageView() {
        ImageView imageView;
        BannerBinding bannerBinding = this.binding;
        if (bannerBinding == null) {
            imageView = null;
        } else {
            imageView = bannerBinding.bannerIcBg;
        }

        return imageView;
    }

    @Override
    public ImageView getIconImageView() {
        ImageView imageView;
        BannerBinding bannerBinding = this.binding;
        if (bannerBinding == null) {
            imageView = null;
        } else {
            imageView = bannerBinding.bannerIc;
        }

        return imageView;
    }

    public final ViewGroup getParent() {
        return parent;
    }

    @Override
    public void setBannerImageRatio(float value, int width) {
        PromoBannerView.DefaultImpls.setBannerImageRatio(this, value, width);
    }

    public final void setBinding(BannerBinding binding) {
        this.binding = binding;
    }

    @Override
    public void setBottomBarEnabled(boolean value) {
        PromoBannerView.DefaultImpls.setBottomBarEnabled(this, value);
    }

    @Override
    public void setBottomBarStyle(int value) {
        PromoBannerView.DefaultImpls.setBottomBarStyle(this, value);
    }

    @Override
    public void setButtonLoadingVisible(boolean loading) {
        BannerBinding binding = this.binding;
        if (binding != null) {
            MaterialButton button = binding.bannerActionBtn;
            if (button != null) {
                AnimatedVectorDrawableCompat avd = this.buttonIcon;
                if (loading) {
                    // The text is cleared so that only the animated icon shows while loading.
                    button.setText("");
                    if (avd != null) {
                        button.setIcon(avd);
                        avd.start();
                    }
                } else {
                    // The stored label comes back even when setButtonText changed it during
                    // loading, because setButtonText updates buttonTitle as well as the view.
                    button.setText(this.buttonTitle);
                    if (avd != null) {
                        avd.stop();
                    }

                    // The icon is removed after the animation stops, so a later loading call
                    // starts it from a clean state.
                    button.setIcon(null);
                }
            }
        }
    }

    @Override
    public void setButtonText(String buttonText) {
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        TextView buttonView = null;
        // An empty string is ignored, so neither the stored title nor the button text can be
        // cleared through this setter.
        if (buttonText.length() > 0) {
            this.buttonTitle = buttonText;
            BannerBinding bannerBinding = this.binding;
            if (bannerBinding == null) {
                buttonView = null;
            } else {
                buttonView = bannerBinding.bannerActionBtn;
            }

            if (buttonView != null) {
                buttonView.setText(buttonText);
            }
        }

    }

    @Override
    public void setButtonVisible(boolean value) {
        PromoBannerView.DefaultImpls.setButtonVisible(this, value);
    }

    @Override
    public void setIconVisible(boolean value) {
        PromoBannerView.DefaultImpls.setIconVisible(this, value);
    }

    @Override
    public void setOnBannerClickListener(View.OnClickListener bannerClickListener) {
        Intrinsics.checkNotNullParameter(bannerClickListener, "bannerClickListener");
        BannerBinding binding = this.binding;
        if (binding != null) {
            ConstraintLayout layout = binding.getRoot();
            if (layout != null) {
                layout.setOnClickListener(bannerClickListener);
            }
        }
    }

    @Override
    public void setOnButtonClickListener(View.OnClickListener buttonClickListener) {
        Intrinsics.checkNotNullParameter(buttonClickListener, "buttonClickListener");
        BannerBinding binding = this.binding;
        if (binding != null) {
            MaterialButton button = binding.bannerActionBtn;
            if (button != null) {
                button.setOnClickListener(buttonClickListener);
            }
        }
    }

    @Override
    public void setSubtitle(String subtitle) {

        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        TextView subtitleView = null;
        // As in setTitle, an empty subtitle is ignored and the current text stays, and the
        // subtitle field is not updated.
        if (subtitle.length() > 0) {
            final BannerBinding bannerBinding = this.binding;
            if (bannerBinding == null) {
                subtitleView = null;
            } else {
                subtitleView = bannerBinding.bannerSubTitle;
            }

            if (subtitleView != null) {
                subtitleView.setText(subtitle);
            }
        }

    }

    @Override
    public void setTitle(String title) {

        Intrinsics.checkNotNullParameter(title, "title");
        TextView titleView = null;
        if (title.length() > 0) {
            final BannerBinding bannerBinding = this.binding;
            if (bannerBinding == null) {
                titleView = null;
            } else {
                titleView = bannerBinding.bannerTitle;
            }

            if (titleView != null) {
                titleView.setText(title);
            }
        }

    }

    @Override
    public void setTitleStartPadding(@AttrRes int value) {
        PromoBannerView.DefaultImpls.setTitleStartPadding(this, value);
    }

    // Applies the default attrs (null) and default style attribute for the bits set in defaultsMask.
    public BannerView(AttributeSet attrs, int defStyleAttr, ViewGroup parent, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given attrs but swaps defStyleAttr for bannerWithCtaStyle,
        // and mask 3 does both replacements.
        this((defaultsMask & 1) != 0 ? null : attrs, (defaultsMask & 2) != 0 ? R.attr.bannerWithCtaStyle : defStyleAttr, parent);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
