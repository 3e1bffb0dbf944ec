package app.core

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

import dagger.Lazy

interface DehkhodaHost<T : DehkhodaTexts, K : DehkhodaKeys> {

    val textProvider: Lazy<DehkhodaTextResolver<T, K>>

    val dehkhoda: DehkhodaProvider

    /**
     * Registers a callback that loads the texts and forwards them to onDehkhodaTextNotify;
     * failures are swallowed.
     */
    fun initializeDehkhoda(tag: String) {
        // Each notify fetches the texts again. The Lazy text provider is read only inside this
        // callback, never during registration.
        val callback = DehkhodaResourceCallback {
            // The Result is discarded, so a failure while fetching texts is dropped without
            // notice.
            runCatching {
                textProvider.get().getTexts(dehkhoda, ::onDehkhodaTextNotify)
            }
        }
        // The callback is registered under tag; releaseDehkhoda must get the same tag to remove
        // it.
        runCatching { dehkhoda.registerCallback(tag, callback) }
    }

    /**
     * Unregisters the callback registered under the given tag; failures are swallowed.
     */
    fun releaseDehkhoda(tag: String) {
        runCatching { dehkhoda.unregisterCallback(tag) }
    }

    /**
     * The default does nothing; a host overrides this to react to new texts.
     */
    fun onDehkhodaTextNotify(texts: T) {
    }
}
