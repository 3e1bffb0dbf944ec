package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;

/**
 * Stateless factory with one shared instance through Holder. Each get() asks the module again.
 */
public final class SelectedSubcategoryProvider implements InstanceFactory<ValueStream<SupportSubcategory>> {
  public static SelectedSubcategoryProvider create() {
    return SelectedSubcategoryProvider.Holder.INSTANCE;
  }

  public static ValueStream<SupportSubcategory> selectedSubcategory() {
    // Fails at once if the module yields null, so null never reaches consumers.
    return Preconditions2.checkNotNullFromProvides(SupportActiveTicketModule.selectedSubcategory());
  }

  @Override
  public ValueStream<SupportSubcategory> get() {
    return selectedSubcategory();
  }

  public static final class Holder {
    public static final SelectedSubcategoryProvider INSTANCE = new SelectedSubcategoryProvider();

    private Holder() {
    }
  }
}
