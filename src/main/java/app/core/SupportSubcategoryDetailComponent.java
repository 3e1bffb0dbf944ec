/*
 * A router for the support subcategory screen that attaches and detaches one detail child in a
 * named container. Attaching builds the child router and records its tag. Detaching removes the
 * child by that recorded tag and then clears it, so a detach without a matching attach does
 * nothing, and a repeated detach is harmless.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SupportSubcategoryDetailComponent extends ComposeRouter<SupportSubcategoryDetailComponent, SupportSubcategoryController> {
    public static final int $stable = 8;
    @NotNull
    public final RouterBuilder4 supportSubcategoryDetailBuilder;
    /**
     * Tag of the attached detail child; it is null when no child is attached or when the builder
     * returned null.
     */
    @Nullable
    public String attachedChildTag;

    public SupportSubcategoryDetailComponent(@NotNull Component2<? super SupportSubcategoryController, ?> component, @NotNull SupportSubcategoryController interactor, @NotNull ComposableHolders composableHolders, @NotNull RouterBuilder4 supportSubcategoryDetailBuilder) {
        super(component, interactor, composableHolders);
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
        Intrinsics.checkNotNullParameter(supportSubcategoryDetailBuilder, "supportSubcategoryDetailBuilder");
        this.supportSubcategoryDetailBuilder = supportSubcategoryDetailBuilder;
    }

    public final void attachSupportSubcategoryDetail() {
        ComposeRouter reelsBuild = this.supportSubcategoryDetailBuilder.buildRouter();
        // The tag is recorded before attaching so that detach can find the child later; a null
        // router leaves the tag null.
        this.attachedChildTag = reelsBuild != null ? reelsBuild.getTag() : null;
        attachChild(reelsBuild, "SUPPORT_SUB_CATEGORY_DETAIL_CONTAINER");
    }

    /**
     * Applies the screen's window preferences (its status bar colour) to the hosting activity.
     */
    public final WindowPreferencesApplier2 getWindowPreferencesApplier() {
        return new WindowPreferencesApplier2(this);
    }

    public final void detachSupportSubcategoryDetail() {
        String tag = this.attachedChildTag;
        if (tag != null) {
            detachChild(tag);
        }
        // Cleared even when no tag was held, so afterwards the router always reads as detached.
        this.attachedChildTag = null;
    }
}
