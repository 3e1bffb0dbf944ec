package app.core;

/** Makes the subcategory detail's data provider; its services are injected afterwards. */
public final class SupportSubcategoryDetailViewFactory {
    private SupportSubcategoryDetailViewFactory() {
    }

    public static SupportSubcategoryDetailView newInstance() {
        return new SupportSubcategoryDetailView();
    }
}
