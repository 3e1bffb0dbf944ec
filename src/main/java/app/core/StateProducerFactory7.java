/*
 * Supplies a StateProducer for the phone-number edit screen as a Dagger Factory. Each get()
 * resolves the current state and the unit from their providers and passes them to
 * EditPersonalInfoModule.stateProducer. No result is cached, so every get() builds a new producer.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StateProducerFactory7 implements Factory<StateProducer<EditPhoneNumberState, PhoneNumberAction>> {
    public final Provider<EditPhoneNumberState> stateProvider;
    public final Provider<EditPersonalInfoUnit> paramsProvider;

    public StateProducerFactory7(Provider<EditPhoneNumberState> state, Provider<EditPersonalInfoUnit> params) {
        this.stateProvider = state;
        this.paramsProvider = params;
    }

    public static StateProducerFactory7 create(Provider<EditPhoneNumberState> stateProvider, Provider<EditPersonalInfoUnit> paramsProvider) {
        return new StateProducerFactory7(stateProvider, paramsProvider);
    }

    /**
     * checkNotNullFromProvides throws if the module method returns null. Callers therefore always
     * receive a non-null producer.
     */
    public static StateProducer<EditPhoneNumberState, PhoneNumberAction> stateProducer(EditPhoneNumberState currentState, EditPersonalInfoUnit params) {
        return Preconditions.checkNotNullFromProvides(EditPersonalInfoModule.stateProducer(currentState, params));
    }

    @Override // javax.inject.Provider
    public StateProducer<EditPhoneNumberState, PhoneNumberAction> get() {
        return stateProducer(this.stateProvider.get(), this.paramsProvider.get());
    }
}
