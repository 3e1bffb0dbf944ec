package app.core

import android.content.Context

/**
 * The device's position for the units; App makes one lazily and hands it out.
 */
class LocationUtil(private val context: Context)
