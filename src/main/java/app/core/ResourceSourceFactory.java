package app.core;

import dagger.internal.Factory;

/** The containers a subcategory detail draws its children into. */
public final class ResourceSourceFactory implements Factory<ComposableHolders> {
    public static ResourceSourceFactory create() {
        return new ResourceSourceFactory();
    }

    @Override
    public ComposableHolders get() {
        return SupportSubcategoryDetailModule.composableHolders();
    }
}
