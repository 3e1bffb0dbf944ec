/*
 * Dagger factory with no inputs that serves the personal-info page's ComposableHolders by calling
 * the module's provider on each get and null-checking its result.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the personal-info page's composable holders (EditPersonalInfoModule.composableHolders). */
public final class EditPersonalInfoHoldersFactory implements Factory<ComposableHolders> {

    public static EditPersonalInfoHoldersFactory create() {
        return new EditPersonalInfoHoldersFactory();
    }

    @Override
    public ComposableHolders get() {
        return Preconditions.checkNotNullFromProvides(EditPersonalInfoModule.composableHolders());
    }
}
