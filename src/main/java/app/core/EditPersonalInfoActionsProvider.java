/*
 * Dagger factory for the shared flow of personal-info edit actions. The single factory instance is
 * created lazily in a holder class. Each get() asks ProfileEditModule for the flow.
 */
package app.core;

import cab.snapp.driver.profile.units.personalinfo.api.EditPersonalInfoActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EditPersonalInfoActionsProvider implements Factory<MutableSharedFlow<EditPersonalInfoActions>> {

    /**
     * Holder idiom: the JVM creates INSTANCE on first access to Holder, once and thread-safely,
     * without locks.
     */
    public static final class Holder {
        public static final EditPersonalInfoActionsProvider INSTANCE = new EditPersonalInfoActionsProvider();

        private Holder() {
        }
    }

    public static EditPersonalInfoActionsProvider create() {
        return Holder.INSTANCE;
    }

    public static MutableSharedFlow<EditPersonalInfoActions> editPersonalInfoActions() {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(ProfileEditModule.editPersonalInfoActions());
    }

    @Override
    public MutableSharedFlow<EditPersonalInfoActions> get() {
        return editPersonalInfoActions();
    }
}
