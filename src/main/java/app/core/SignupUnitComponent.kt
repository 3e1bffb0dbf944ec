/*
 * Wires the signup unit. It builds one SignupRepository over the signup API service from the
 * parent's network builder, one shared flow for each step's actions and a state producer bound to
 * the interactor. Inject hands these instances to the interactor, and the dependency getters hand
 * the same fields to the steps. As a result the interactor and every step read the same repository
 * and meet on the same action flows.
 */
package app.core

import cab.snapp.driver.auth.units.addressinfo.api.AddressInfoActions
import cab.snapp.driver.auth.units.carinfo.api.CarInfoActions
import cab.snapp.driver.auth.units.certificateinfo.api.CertificateInfoActions
import cab.snapp.driver.auth.units.confirm.api.SignupConfirmActions
import cab.snapp.driver.auth.units.personalinfo.api.PersonalInfoActions
import cab.snapp.driver.auth.units.signup.network.BalyNetworkSignupApiService
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The signup's component: its router, state and view, the repository its steps share and the
 * action streams the steps talk to it through; what the logged-out unit hands on (network, its
 * own actions) comes from [parent].
 */
class SignupUnitComponent(
    private val interactor: SignupInteractor,
    uiState: SignupUiState,
    private val parent: ApplicationDependencies,
) : Component2<SignupInteractor, SignupDataProvider>, SignupComponent, CarInfoAuthComponent,
    PersonalInfoDependencies, AddressInfoDependencies, FeatureRouterDependencies {

    /**
     * Built once per component, so the data provider and every step share the fields, cities and
     * promoter config it holds.
     */
    private val repository = SignupRepository(parent.networkServiceBuilder().build(BalyNetworkSignupApiService::class.java))
    /**
     * No replay or buffer: an emit with no collector is dropped, and with collectors it suspends
     * until each one has received the value.
     */
    private val personalInfoActions = MutableSharedFlow<PersonalInfoActions>()
    private val addressInfoActions = MutableSharedFlow<AddressInfoActions>()
    private val carInfoActions = MutableSharedFlow<CarInfoActions>()
    private val certificateInfoActions = MutableSharedFlow<CertificateInfoActions>()
    private val confirmActions = MutableSharedFlow<SignupConfirmActions>()
    private val composableHolders: ComposableHolders = ComposableHoldersImpl()
    private val state: StateProducer<SignupUiState, SignupIntroEvent> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    /**
     * Lazy, so the router is built on first use, with this finished component passed in.
     */
    val router: SignupRouter by lazy { SignupRouter(this, interactor, composableHolders) }

    override fun Inject(interactor: SignupInteractor) {
        ViewModelMembersInjector.injectDataProvider(interactor, SignupRepositoryInjectorFactory.create { repository }.get())
        // The view gets a wrapper over the same composableHolders that the router attaches the
        // steps into.
        ViewModelMembersInjector.injectPresenterProvider(interactor) { SignupComposeView(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.state = state
        interactor.personalInfoActions = personalInfoActions
        interactor.addressInfoActions = addressInfoActions
        interactor.carInfoActions = carInfoActions
        interactor.certificateInfoActions = certificateInfoActions
        interactor.confirmActions = confirmActions
        interactor.loggedOutActions = parent.loggedOutActions()
        interactor.gson = Gson()
    }

    override fun Inject(dataProvider: SignupDataProvider) = SignupRepositoryMembersInjector.injectSignupRepository(dataProvider, repository)

    override fun signupRepository(): SignupRepository = repository
    override fun personalInfoActions() = personalInfoActions
    override fun addressInfoActions() = addressInfoActions
    override fun carInfoActions() = carInfoActions
    override fun certificateInfoActions() = certificateInfoActions
    override fun confirmActions() = confirmActions
}
