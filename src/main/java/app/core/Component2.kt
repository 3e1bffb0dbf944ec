package app.core

/**
 * A unit's component as its router uses it: Inject fills the interactor's fields (data provider,
 * presenter provider, state, ...) when the router attaches it; the second overload fills a data
 * provider.
 */
interface Component2<I : BaseViewModel<*, *, *, *>, D : FacialBiometricsActivityInjector> {
    fun Inject(interactor: I)

    fun Inject(dataProvider: D)
}
