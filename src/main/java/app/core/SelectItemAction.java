/*
 * Click handler that records a chosen dialog entry in Compose state. invoke writes a Pair of the
 * stored int and the DialogItem's value into the shared MutableState. Compose code that reads that
 * state sees the new selection on its next recomposition. The variant number picks a switch
 * branch. Each branch first checks that the state and the item are not null, so a null argument
 * throws before anything is written.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SelectItemAction implements Function0 {
    /**
     * 0 selects the first branch; any other int falls to the default branch.
     */
    public final int variant;
    public final MutableState $selectedItem;
    public final int $value;
    public final DialogItem formPairValue;

    public SelectItemAction(MutableState mutableState, int value, DialogItem dialogItem, int variant) {
        this.variant = variant;
        this.$selectedItem = mutableState;
        this.$value = value;
        this.formPairValue = dialogItem;
    }

    @Override
    public final Object invoke() {
        // Both variants store the same selection.
        switch (variant) {
            case 0:
                {
                    MutableState $selectedItem = this.$selectedItem;
                    // These null checks run before setValue, so a bad argument leaves the current
                    // selection unchanged.
                    Intrinsics.checkNotNullParameter($selectedItem, "$selectedItem");
                    DialogItem formPairValue = this.formPairValue;
                    Intrinsics.checkNotNullParameter(formPairValue, "$formPairValue");
                    // For example, $value 3 stores Pair(3, item value) and replaces whatever pair
                    // was held before.
                    $selectedItem.setValue(new Pair<>($value, formPairValue.getValue()));
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState $selectedItem = this.$selectedItem;
                    Intrinsics.checkNotNullParameter($selectedItem, "$selectedItem");
                    DialogItem formPairValue = this.formPairValue;
                    Intrinsics.checkNotNullParameter(formPairValue, "$formPairValue");
                    $selectedItem.setValue(new Pair<>($value, formPairValue.getValue()));
                    return Unit.INSTANCE;
                }
        }
    }
}
