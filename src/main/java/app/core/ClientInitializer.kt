package app.core

import android.content.Context

/** Makes a vendor's client ready for use. */
interface ClientInitializer<T> {
    suspend fun initialize(context: Context): T
}
