package app.core;

/** What the dashboard hands its passkey units: the management unit's needs. */
public interface PasskeyDependencies extends PasskeyManagementDependencies {
}
