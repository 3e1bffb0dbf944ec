package app.core

/**
 * A unit's compose screen over its [presenterHandler]: it is its own compose constructor, draws
 * its children into [navigatorContainer], and has nothing to do on attach and detach.
 */
abstract class UnitComposeView<S, E>(
    override val navigatorContainer: NavigatorContainer,
    protected val presenterHandler: PresenterHandler<S, E>,
) : BaseView, ComposeViewConstructor {

    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() {}

    override fun onDetach() {}
}
