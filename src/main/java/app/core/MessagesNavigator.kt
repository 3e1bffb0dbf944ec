package app.core

/** Builds the units the messages list opens: a message's detail. */
class MessagesNavigator(private val component: MessagesComponent) {
    fun messageDetailRouter(): MessageDetailRouter = MessageDetailBuilder(component).build()
}
