package app.core

/** The chat pop-up's data side: it binds the pop-up to the chat client. */
class ChatPopUpDataProvider : DataSourceHolder() {
    lateinit var rideRepository: RideRepository

    lateinit var stateRepository: RideStateMachine

    lateinit var cheetah: Cheetah

    fun initIChatView(view: RideChatView) {
        cheetah.bindView(view)
    }
}
