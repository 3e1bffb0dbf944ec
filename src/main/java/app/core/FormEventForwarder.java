/*
 * A single Function1 class that serves as many form callbacks of EditCarSpecsView: the index fixed
 * at construction picks which EditCarSpecsEvent is built from the argument and passed to the
 * view's eventHandler.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity;

import kotlin.Unit;

public final class FormEventForwarder implements Function1 {
  /**
   * Indexes 0 to 5 and 10 expect a DialogItem, 6 to 9 expect a String, and 11 or any other value
   * expects a ProfileConfigEntity.
   */
  public final int index;
  public final EditCarSpecsView presenter;

  /**
   * The argument named parameters is stored as presenter, and the one named factory is stored as
   * index.
   */
  public FormEventForwarder(EditCarSpecsView parameters, int factory) {
    this.index = factory;
    this.presenter = parameters;
  }

  @Override
  public final Object invoke(Object p1) {
    // The cast on p1 is not checked against the index, so a wrong argument type throws
    // ClassCastException before any event is sent; e.g. index 6 given a DialogItem fails at the
    // String cast.
    switch (this.index) {
      case 0:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.CarBrandSelected((DialogItem) p1));
        return Unit.INSTANCE;
      case 1:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.CarModelSelected((DialogItem) p1));
        return Unit.INSTANCE;
      case 2:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.CarColorSelected((DialogItem) p1));
        return Unit.INSTANCE;
      case 3:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.CarProductionYearSelected((DialogItem) p1));
        return Unit.INSTANCE;
      case 4:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.CarTypeSelected((DialogItem) p1));
        return Unit.INSTANCE;
      case 5:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.CarFuelTypeSelected((DialogItem) p1));
        return Unit.INSTANCE;
      case 6:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.VehicleSerialNumberChanged((String) p1));
        return Unit.INSTANCE;
      case 7:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.PlateAChanged((String) p1));
        return Unit.INSTANCE;
      case 8:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.PlateBChanged((String) p1));
        return Unit.INSTANCE;
      case 9:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.PlateIranIdChanged((String) p1));
        return Unit.INSTANCE;
      case 10:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.PlateTypeSelected((DialogItem) p1));
        return Unit.INSTANCE;
      case 11:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.ProfileConfigSubmitted((ProfileConfigEntity) p1));
        return Unit.INSTANCE;
      // Any index outside 0 to 11, negatives included, ends up here and reports
      // ProfileConfigLoaded.
      default:
        presenter.eventHandler.handleEvent(new EditCarSpecsEvent.ProfileConfigLoaded((ProfileConfigEntity) p1));
        return Unit.INSTANCE;
    }
  }
}
