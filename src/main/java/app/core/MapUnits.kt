package app.core

import android.content.res.Resources

/** This many dp in pixels of the device's screen. */
fun Float.convertDpToPixel(): Float = this * Resources.getSystem().displayMetrics.density

/** A user attribute for the analytics, in the form the map state reports the driver's position. */
fun CustomUserAttributes(key: String, value: Any): ClientEvent = ClientEvent.CustomUserAttributes(key, value)

/** The map module of this map state (MapView.module), as a function. */
fun MapView.getModule(): MapModule = module

/** The point a "lat,lng" text names, or null. */
fun getLatLng(location: String): LatLng2? = location.getLatLng()
