package cab.snapp.driver.dataAccessLayer.models

/** The mode the app is drawn in. */
enum class UiModeEnum { DAY, NIGHT }
