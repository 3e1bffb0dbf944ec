package app.core

/** The create-passkey unit reads nothing of its own: its calls go through the injected repositories. */
class CreatePasskeyDataProvider : DataSourceHolder()
