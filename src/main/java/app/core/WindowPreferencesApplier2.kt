package app.core

import cab.snapp.arch2.android.AndroidRouter

/**
 * The window preferences applier of a unit's router, under the name the Java glue of the units
 * reads (a [WindowPreferencesApplier] for [router]).
 */
class WindowPreferencesApplier2(router: AndroidRouter<*, *>) : WindowPreferencesApplier(router)
