/*
 * Dagger factory with no inputs. Each get calls EditPhoneNumberModule.composableHolders, which
 * constructs a new ComposableHolderImpl, so every call returns a fresh holder set.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the phone number editor's composable holders (EditPhoneNumberModule.composableHolders). */
public final class EditPhoneNumberHoldersFactory implements Factory<ComposableHolders> {

    public static EditPhoneNumberHoldersFactory create() {
        return new EditPhoneNumberHoldersFactory();
    }

    @Override
    public ComposableHolders get() {
        return Preconditions.checkNotNullFromProvides(EditPhoneNumberModule.composableHolders());
    }
}
