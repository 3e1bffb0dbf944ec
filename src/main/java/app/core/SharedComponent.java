package app.core;

import com.google.android.gms.fido.fido2.Fido2ApiClient;
import kotlinx.coroutines.flow.FlowCollector;


/**
 * Accessors a component implementing this interface must supply: a passkey state collector,
 * profile repository, text container, FIDO2 client, preferences manager and activity wrapper.
 */
public interface SharedComponent {

    FlowCollector<? super DetachPasskeyState> getCreatePasskeyAction();

    ProfileRepository getProfileRepository();

    DehkhodaContainer dehkhodaContainer();

    Fido2ApiClient fido2ApiClient();

    SharedPreferencesManager sharedPreferencesManager();

    ActivityWrapper activityWrapper();
}
