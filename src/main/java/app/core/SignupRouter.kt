/*
 * Keeps at most one open child per signup step. Attaching builds the step's router, places it in
 * the signup's steps container and stores the tag that attachChild returns under the step's key.
 * Detaching removes that tag and detaches the child it names. The tags map is the only record of
 * what is open, so repeated attach calls leave a single child.
 */
package app.core

/**
 * Router of the signup: its steps (personal info, address, car info, certificate, confirm) open
 * one over another in the signup's steps container, each going back by closing itself.
 */
class SignupRouter(
    component: SignupUnitComponent,
    interactor: SignupInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<SignupRouter, SignupInteractor>(component, interactor, composableHolders) {

    private val personalInfoBuilder = PersonalInfoBuilder(component)
    private val addressInfoBuilder = AddressInfoBuilder(component)
    private val carInfoBuilder = CarInfoBuilder(component)
    private val certificateInfoBuilder = CertificateInfoBuilder(component)
    private val confirmBuilder = SignupConfirmBuilder(component)
    /**
     * Made by mutableMapOf, so keys stay in insertion order; detachAllSteps relies on this to walk
     * the open steps from the last opened to the first.
     */
    private val tags = mutableMapOf<String, String?>()

    /**
     * A step is built only while no non-null tag is stored for it; a null tag from attachChild
     * leaves the step attachable again.
     */
    private fun attach(step: String, builder: CallBuilder<*>) {
        if (tags[step] == null) tags[step] = attachChild(builder.buildComposeRouter(), SignupComposeView.STEPS_CONTAINER)
    }

    /**
     * Only a stored non-null tag is detached; the key is gone afterwards either way, so closing a
     * closed step does nothing.
     */
    private fun detach(step: String) {
        tags.remove(step)?.let { detachChild(it) }
    }

    fun attachPersonalInfoUnit() = attach(PERSONAL_INFO, personalInfoBuilder)
    fun detachPersonalInfoUnit() = detach(PERSONAL_INFO)
    fun attachAddressInfoUnit() = attach(ADDRESS_INFO, addressInfoBuilder)
    fun detachAddressInfoUnit() = detach(ADDRESS_INFO)
    fun attachCarInfoUnit() = attach(CAR_INFO, carInfoBuilder)
    fun detachCarInfoUnit() = detach(CAR_INFO)
    fun attachCertificateInfoUnit() = attach(CERTIFICATE_INFO, certificateInfoBuilder)
    fun detachCertificateInfoUnit() = detach(CERTIFICATE_INFO)
    fun attachConfirmUnit() = attach(CONFIRM, confirmBuilder)
    fun detachConfirmUnit() = detach(CONFIRM)

    /** Closes every open step, the last opened first. */
    fun detachAllSteps() = tags.keys.reversed().forEach(::detach)

    private companion object {
        const val PERSONAL_INFO = "personal_info"
        const val ADDRESS_INFO = "address_info"
        const val CAR_INFO = "car_info"
        const val CERTIFICATE_INFO = "certificate_info"
        const val CONFIRM = "confirm"
    }
}
