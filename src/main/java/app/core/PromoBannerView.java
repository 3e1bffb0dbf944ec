/*
 * Interface for a promo banner view, with setters for text, icon, button, bottom bar, image ratio
 * and click listeners. It also exposes click streams as Observables and gives access to the
 * banner's image views. DefaultImpls holds static bodies for every member. Each setter there
 * checks its reference arguments and then throws NotImplementedError, and each getter returns
 * null. An implementation that delegates to these bodies without overriding them therefore fails
 * on every setter and gets null from every getter.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.AttrRes;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public interface PromoBannerView {
    void setTitleStartPadding(@AttrRes int titleStartRes);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setIconVisible(boolean isVisible);

    void setButtonVisible(boolean isVisible);

    void setButtonText(String buttonText);

    void setButtonLoadingVisible(boolean isLoading);

    void setBottomBarEnabled(boolean isEnabled);

    void setBottomBarStyle(int style);

    /**
     * The ratio is a float and the height an int, so callers pass them in different forms.
     */
    void setBannerImageRatio(float widthRatio, int height);

    void setOnBannerClickListener(View.OnClickListener bannerClickListener);

    void setOnButtonClickListener(View.OnClickListener buttonClickListener);

    /**
     * Button and banner clicks are offered both as listeners (above) and as streams of Unit.
     */
    Observable<Unit> getButtonClicks();

    Observable<Unit> getBannerClicks();

    ImageView getBannerImageView();

    ImageView getIconBackgroundImageView();

    ImageView getIconImageView();

    /**
     * Each method takes the view as an explicit $this parameter and first checks that it is not
     * null.
     */
    final class DefaultImpls {
        /**
         * Setters with only primitive arguments check nothing but $this before throwing.
         */
        public static void setTitleStartPadding(PromoBannerView $this, @AttrRes int titleStartRes) {
            Intrinsics.checkNotNullParameter($this, "this");
            throw new NotImplementedError();
        }

        public static void setTitle(PromoBannerView $this, String title) {
            Intrinsics.checkNotNullParameter($this, "this");
            // String and listener arguments are checked for null before the NotImplementedError,
            // so a null argument fails on that check instead.
            Intrinsics.checkNotNullParameter(title, "title");
            throw new NotImplementedError();
        }

        public static void setSubtitle(PromoBannerView $this, String subtitle) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            throw new NotImplementedError();
        }

        public static void setIconVisible(PromoBannerView $this, boolean isVisible) {
            Intrinsics.checkNotNullParameter($this, "this");
            throw new NotImplementedError();
        }

        public static void setButtonVisible(PromoBannerView $this, boolean isVisible) {
            Intrinsics.checkNotNullParameter($this, "this");
            throw new NotImplementedError();
        }

        public static void setButtonText(PromoBannerView $this, String buttonText) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
            throw new NotImplementedError();
        }

        public static void setButtonLoadingVisible(PromoBannerView $this, boolean isLoading) {
            Intrinsics.checkNotNullParameter($this, "this");
            throw new NotImplementedError();
        }

        public static void setBottomBarEnabled(PromoBannerView $this, boolean isEnabled) {
            Intrinsics.checkNotNullParameter($this, "this");
            throw new NotImplementedError();
        }

        public static void setBottomBarStyle(PromoBannerView $this, int style) {
            Intrinsics.checkNotNullParameter($this, "this");
            throw new NotImplementedError();
        }

        public static void setBannerImageRatio(PromoBannerView $this, float widthRatio, int height) {
            Intrinsics.checkNotNullParameter($this, "this");
            throw new NotImplementedError();
        }

        public static void setOnBannerClickListener(PromoBannerView $this, View.OnClickListener bannerClickListener) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(bannerClickListener, "bannerClickListener");
            throw new NotImplementedError();
        }

        public static void setOnButtonClickListener(PromoBannerView $this, View.OnClickListener buttonClickListener) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(buttonClickListener, "buttonClickListener");
            throw new NotImplementedError();
        }

        /**
         * Unlike the setters, the getters do not throw; callers get null.
         */
        public static Observable<Unit> getButtonClicks(PromoBannerView $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            return null;
        }

        public static Observable<Unit> getBannerClicks(PromoBannerView $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            return null;
        }

        /**
         * The three ImageView getters all return null here, so a caller must not rely on a view
         * unless the implementation overrides them.
         */
        public static ImageView getBannerImageView(PromoBannerView $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            return null;
        }

        public static ImageView getIconBackgroundImageView(PromoBannerView $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            return null;
        }

        public static ImageView getIconImageView(PromoBannerView $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            return null;
        }
    }
}
