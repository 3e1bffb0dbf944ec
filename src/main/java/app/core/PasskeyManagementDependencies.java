package app.core;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * What the passkey management unit takes from the unit that opens it: where it tells that it is
 * done, the dictionary and the preferences its stored passkey lives in.
 */
public interface PasskeyManagementDependencies {
    FlowCollector<? super PasskeyManagementCommand> getPasskeyManagementAction();

    DehkhodaContainer dehkhodaContainer();

    SharedPreferencesManager sharedPreferencesManager();
}
