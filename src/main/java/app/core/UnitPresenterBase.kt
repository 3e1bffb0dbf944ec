/*
 * Base interactor that records its lifecycle to crash reporting and exposes analytics sending. On
 * attach it sets up Dehkhoda under a tag, fills any provider that was not injected from a
 * delegate, logs the attach and starts collecting presenter lifecycle events. Interactor states
 * are logged under "unit.navigation" and presenter states under "unit.ui". onActive, onDeactive
 * and onDetach use providerCrashlytics with no guard, so onAttach must have set it first.
 */
package app.core

import android.os.Bundle
import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts
import cab.snapp.arch2.android.BaseRouter
import cab.snapp.reportmodule.analytics.ProviderAnalytics
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import cab.snapp.reportmodule.crachlytics.ProviderCrashlytics
import dagger.Lazy
import kotlinx.coroutines.launch

abstract class UnitPresenterBase<
    I, V, P, D, T, K
    > : BaseInteractor<I, V, P, D>(), DehkhodaHost<T, K>
    where I : BaseInteractor<I, V, P, D>,
          V : BaseRouter<V, I>,
          P : AttachDetachListener,
          D : DataSourceHolder,
          T : DehkhodaTexts,
          K : DehkhodaKeys {

    // Injected or filled by the delegate in onAttach; stays unset if both fail.
    lateinit var providerAnalytics: ProviderAnalytics

    override lateinit var dehkhoda: DehkhodaProvider

    lateinit var providerCrashlytics: ProviderCrashlytics

    override lateinit var textProvider: Lazy<DehkhodaTextResolver<T, K>>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Dehkhoda is set up under the resolved tag, and onDetach releases it under the same tag.
        initializeDehkhoda(resolveTag())
        // Fall back to the delegates when the providers were not injected; failures are ignored
        if (!::providerCrashlytics.isInitialized) {
            try {
                // The delegate is read directly, and if it throws, the property stays
                // uninitialized and later lifecycle logging throws.
                providerCrashlytics = ProviderCrashlyticsDelegate().getValue(this, ::providerCrashlytics)
            } catch (e: Throwable) {
            }
        }
        if (!::providerAnalytics.isInitialized) {
            try {
                providerAnalytics = ProviderAnalyticsDelegate().getValue(this, ::providerAnalytics)
            } catch (e: Throwable) {
            }
        }
        // Logging and presenter tracking must never break attaching
        try {
            // The interactor name is logged with any "_TAG" suffix removed, for example
            // "WALLET_TAG" becomes "WALLET".
            providerCrashlytics.logExceptionMessage(
                CrashlyticsLevel.ERROR,
                CrashlyticsLogMessage(
                    mapOf("interactor" to removeTagSuffix(resolveTag()), "state" to "onAttach"),
                    "unit.navigation"
                )
            )
            // Collection runs in the interactor scope for as long as that scope lives, and null
            // events are skipped.
            getInteractorScope().launch {
                presenterLifecycleFlow().collect { event ->
                    event?.let {
                        providerCrashlytics.logExceptionMessage(
                            CrashlyticsLevel.ERROR,
                            CrashlyticsLogMessage(
                                mapOf("presenter" to removeTagSuffix(resolveTag()), "state" to it.name),
                                "unit.ui"
                            )
                        )
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun onActive() {
        super.onActive()
        // Not wrapped in try, so an uninitialized providerCrashlytics throws here.
        providerCrashlytics.logExceptionMessage(
            CrashlyticsLevel.ERROR,
            CrashlyticsLogMessage(
                mapOf("interactor" to removeTagSuffix(resolveTag()), "state" to "onActive"),
                "unit.navigation"
            )
        )
    }

    override fun onDeactive() {
        super.onDeactive()
        providerCrashlytics.logExceptionMessage(
            CrashlyticsLevel.ERROR,
            CrashlyticsLogMessage(
                mapOf("interactor" to removeTagSuffix(resolveTag()), "state" to "onDeactive"),
                "unit.navigation"
            )
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Dehkhoda is released before the detach is logged.
        releaseDehkhoda(resolveTag())
        providerCrashlytics.logExceptionMessage(
            CrashlyticsLevel.ERROR,
            CrashlyticsLogMessage(
                mapOf("interactor" to removeTagSuffix(resolveTag()), "state" to "onDetach"),
                "unit.navigation"
            )
        )
    }

    abstract override val savedInstanceTag: String?

    abstract override val savedInstanceState: Bundle?

    fun sendEvent(analyticsString: String) {
        // Wraps a plain string as ClientEvent.Event. This throws if providerAnalytics was never
        // set.
        providerAnalytics.sendEvent(ClientEvent.Event(analyticsString))
    }

    // Sends a prepared event unchanged, with the same uninitialized-provider risk as the string
    // overload.
    fun sendEvent(event: ClientEvent) {
        providerAnalytics.sendEvent(event)
    }

    // Falls back to the runtime class simple name when no saved tag is given, so subclasses get
    // distinct tags.
    private fun resolveTag(): String = savedInstanceTag ?: this::class.java.simpleName

    // Only the last "_TAG" is removed, so "A_TAG_TAG" becomes "A_TAG" and "TAG" is unchanged.
    private fun removeTagSuffix(tag: String): String =
        if (tag.endsWith("_TAG")) tag.substringBeforeLast("_TAG") else tag
}
