package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a Java compose view's View when the state it read changes ({@code variant} 10: the
 * subcategory detail's view; 15: the passkey management view).
 */
public class RecomposeChatContent implements Function2<Composer, Integer, Unit> {
    private final Object owner;
    private final int changed;
    private final int variant;

    public RecomposeChatContent(Object owner, int changed, int variant) {
        this.owner = owner;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        if (variant == 10) {
            ((SupportSubcategoryDetailView2) owner).View(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        } else if (variant == 15) {
            ((PasskeyManagementView) owner).View(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
