/*
 * Dagger provider for the MutableSharedFlow of EditPhoneNumberActions; each get() delegates to
 * EditPersonalInfoModule.editPhoneNumberActions(), so whether callers share one flow depends on
 * that module method.
 */
package app.core;

import cab.snapp.driver.profile.units.phonenumber.api.EditPhoneNumberActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EditPhoneNumberActionsProvider implements Factory<MutableSharedFlow<EditPhoneNumberActions>> {
  @Override
  public MutableSharedFlow<EditPhoneNumberActions> get() {
    return editPhoneNumberActions();
  }

  public static EditPhoneNumberActionsProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableSharedFlow<EditPhoneNumberActions> editPhoneNumberActions() {
    // checkNotNullFromProvides throws if the module method returns null, because this binding is
    // not nullable.
    return Preconditions.checkNotNullFromProvides(EditPersonalInfoModule.editPhoneNumberActions());
  }

  public static final class InstanceHolder {
    public static final EditPhoneNumberActionsProvider INSTANCE = new EditPhoneNumberActionsProvider();

    private InstanceHolder() {
    }
  }
}
