package app.core;

/** Provides the personal-info page's composable holders (EditPersonalInfoModule.composableHolders). */
public final class EditPersonalInfoHoldersFactory implements Factory<ComposableHolders> {

    public static EditPersonalInfoHoldersFactory create() {
        return new EditPersonalInfoHoldersFactory();
    }

    @Override
    public ComposableHolders get() {
        return Preconditions2.checkNotNullFromProvides(EditPersonalInfoModule.composableHolders());
    }
}
