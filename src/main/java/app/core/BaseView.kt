package app.core

/**
 * A unit's presenter as its interactor and router see it: the screen it draws and the container
 * its children are drawn into. onAttach/onDetach follow the interactor's attach and detach.
 */
interface BaseView : AttachDetachListener {
    val composeViewConstructor: ComposeViewConstructor
    val navigatorContainer: NavigatorContainer
}
