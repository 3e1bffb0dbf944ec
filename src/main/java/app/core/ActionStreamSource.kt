package app.core

/** Where listeners of the event manager's actions are registered. */
interface ActionStreamSource {
    fun registerActionStream(stream: DataListener<EventManagerAction>)

    fun disposeActionStream(stream: DataListener<EventManagerAction>)

    fun disposeAllActionStreams()
}
