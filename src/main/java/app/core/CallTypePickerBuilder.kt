package app.core

/** Builds the call type picker (in-app call or the phone's dialer) into the call unit. */
class CallTypePickerBuilder(parentDependency: ParentDependency) : CallBuilder<ParentDependency>(parentDependency) {
    override fun build(): DialerPresenter = CallTypePickerComponent(CallTypePickerInteractor(), parentDependency).router()
}
