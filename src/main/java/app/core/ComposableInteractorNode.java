/*
 * A compose router node typed to itself and to a PersonalInfoScreen interactor, which owns a
 * WindowPreferencesApplier2 built around the node.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ComposableInteractorNode extends ComposeRouter<ComposableInteractorNode, PersonalInfoScreen> {

    public static final int $stable = 0;

    /**
     * Field initialisers run only after the superclass constructor returns, so any superclass code
     * that runs during construction sees this field as null.
     */
    public final WindowPreferencesApplier2 windowPreferencesApplier = new WindowPreferencesApplier2(this);

    public final WindowPreferencesApplier2 getWindowPreferencesApplier() {
        return windowPreferencesApplier;
    }

    public ComposableInteractorNode(Component2<? super PersonalInfoScreen, ?> component, PersonalInfoScreen interactor, ComposableHolders composableHolders) {
        super(component, interactor, composableHolders);
        // These null checks run after super, so the superclass receives the arguments before they
        // are verified.
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
    }
}
