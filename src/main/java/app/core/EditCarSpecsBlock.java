/*
 * Router that attaches and detaches one edit-car-specs child, remembering its tag between calls.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class EditCarSpecsBlock extends ComposeRouter<EditCarSpecsBlock, EditVehicleInfoInteractor> {

    public final EditCarSpecsBuilder editCarSpecsBuilder;
    /**
     * Tag of the child built by the last attach; it is null before any attach and after detach.
     */
    public String editCarSpecsTag;
    public static final int $stable = 8;

    public EditCarSpecsBlock(Component2<? super EditVehicleInfoInteractor, ?> component, EditVehicleInfoInteractor editCarInfoInteractor, ComposableHolders composableHolders, EditCarSpecsBuilder editCarSpecsBuilder) {
        super(component, editCarInfoInteractor, composableHolders);
        this.editCarSpecsBuilder = editCarSpecsBuilder;
    }

    public final void attachEditCarSpecs() {
        // This guard means repeated attach calls build no second router while the remembered child
        // is still attached.
        if (!isChildAttached(editCarSpecsTag)) {
            ComposeRouter attachedRouter = editCarSpecsBuilder.buildRouter();
            editCarSpecsTag = attachedRouter.getTag();
            attachChild(attachedRouter, "EDIT_CAR_SPACER_CONTAINER");
        }
    }

    public final void detachEditCarSpecs() {
        if (isChildAttached(editCarSpecsTag)) {
            String str = editCarSpecsTag;
            if (str != null) {
                detachChild(str);
            }
        }
        // Cleared even when nothing was detached, so the next attach always builds a fresh router.
        editCarSpecsTag = null;
    }
}
