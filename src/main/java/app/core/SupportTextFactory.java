package app.core;

import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportSubcategoryDetail.textResource.SupportSubcategoryDetailTextResource;

import javax.inject.Provider;

import kotlin.jvm.JvmClassMappingKt;

/** The subcategory detail's texts, read with the interactor's resources. */
public final class SupportTextFactory implements Factory<DehkhodaTextResolver<SupportSubcategoryDetailTextResource, SupportDehkhodaKey>> {
    private final Provider<SupportSubcategoryDetailInteractor> interactorProvider;

    public SupportTextFactory(Provider<SupportSubcategoryDetailInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @SuppressWarnings("unchecked")
    public static SupportTextFactory create(Provider<?> interactorProvider) {
        return new SupportTextFactory((Provider<SupportSubcategoryDetailInteractor>) interactorProvider);
    }

    @Override
    public DehkhodaTextResolver<SupportSubcategoryDetailTextResource, SupportDehkhodaKey> get() {
        return new DehkhodaTextResolver<>(Preconditions.checkNotNull(interactorProvider.get().getResourceProvider()),
                new SupportDehkhodaKey(), JvmClassMappingKt.getKotlinClass(SupportSubcategoryDetailTextResource.class));
    }
}
