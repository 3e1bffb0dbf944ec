package app.core

import cab.snapp.call.units.call.Navigate

/** Where the post-call feedback was opened from, if anywhere in particular. */
data class NavigationParams(val navigation: Navigate? = null)
