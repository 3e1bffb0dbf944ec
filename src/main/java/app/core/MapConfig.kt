package app.core

import android.content.Context

/** The settings of the Mapbox map: the access token and the style to draw with. */
class MapConfig(
    val applicationContext: Context?,
    val token: String,
    val styleUrl: String,
) : MapOptions()
