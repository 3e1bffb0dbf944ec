/*
 * Stateless Dagger factory: get() calls CarSpecsModule.accountManager() on every request and
 * throws NullPointerException through checkNotNullFromProvides if it returns null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the driver's session (CarSpecsModule.accountManager). */
public final class EditCarSpecsAccountManagerFactory implements Factory<AccountManager2> {

    public static EditCarSpecsAccountManagerFactory create() {
        return new EditCarSpecsAccountManagerFactory();
    }

    @Override
    public AccountManager2 get() {
        return Preconditions.checkNotNullFromProvides(CarSpecsModule.accountManager());
    }
}
