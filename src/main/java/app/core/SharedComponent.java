package app.core;

import com.google.android.gms.fido.fido2.Fido2ApiClient;

import app.core.S90;

/**
 * Accessors only; each returns whatever the implementing graph binds for that type.
 */
public interface SharedComponent {

    S90<? super DetachPasskeyState> getCreatePasskeyAction();

    ProfileRepository getProfileRepository();

    DehkhodaContainer dehkhodaContainer();

    Fido2ApiClient fido2ApiClient();

    SharedPreferencesManager sharedPreferencesManager();

    ActivityWrapper activityWrapper();
}
