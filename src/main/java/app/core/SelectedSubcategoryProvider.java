/*
 * Dagger factory, used as a single instance, that supplies the selected-subcategory flow from
 * SupportActiveTicketModule. Both get and the static method delegate to the module's provider.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SelectedSubcategoryProvider implements Factory<MutableSharedFlow<SupportSubcategory>> {
  public static SelectedSubcategoryProvider create() {
    return SelectedSubcategoryProvider.Holder.INSTANCE;
  }

  public static MutableSharedFlow<SupportSubcategory> selectedSubcategory() {
    // Fails with an exception if the module returns null, rather than passing null into the graph.
    return Preconditions.checkNotNullFromProvides(SupportActiveTicketModule.selectedSubcategory());
  }

  @Override
  public MutableSharedFlow<SupportSubcategory> get() {
    return selectedSubcategory();
  }

  /**
   * Holder idiom: INSTANCE is created on first access to Holder.
   */
  public static final class Holder {
    public static final SelectedSubcategoryProvider INSTANCE = new SelectedSubcategoryProvider();

    private Holder() {
    }
  }
}
