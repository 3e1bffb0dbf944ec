/*
 * Router that pairs an EditPhoneNumberUnit interactor with its component and composable holders.
 * All behaviour comes from ComposeRouter; this class only rejects null arguments, and it checks
 * them after the superclass constructor has already received them.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ComposableInteractorHolder extends ComposeRouter<ComposableInteractorHolder, EditPhoneNumberUnit> {
    public static final int $stable = 0;

    public ComposableInteractorHolder(Component2<? super EditPhoneNumberUnit, ?> component, EditPhoneNumberUnit interactor, ComposableHolders composableHolders) {
        super(component, interactor, composableHolders);
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
    }
}
