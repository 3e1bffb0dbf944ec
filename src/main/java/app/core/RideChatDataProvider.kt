package app.core

/** The chat screen's data side: it binds the screen to the chat client and tells it when the driver looks. */
class RideChatDataProvider : DataSourceHolder() {
    lateinit var cheetah: Cheetah

    fun initIChatView(view: RideChatView) {
        cheetah.bindView(view)
    }

    fun activeChatScreen() {
        cheetah.onActive()
    }

    fun deActiveChatScreen() {
        cheetah.onInactive()
    }
}
