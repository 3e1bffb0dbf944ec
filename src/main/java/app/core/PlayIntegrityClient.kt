/*
 * Each initialize call creates a new IntegrityManager for the given context; nothing is kept
 * between calls.
 */
package app.core

import android.content.Context
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory

/** Play Integrity's manager for the app. */
class PlayIntegrityClient : ClientInitializer<IntegrityManager> {
    override suspend fun initialize(context: Context): IntegrityManager = IntegrityManagerFactory.create(context)
}
