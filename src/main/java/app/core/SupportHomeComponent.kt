/*
 * Builds and holds everything the support home and its children share for one attach: the
 * interactor's collaborators, the network services and repository, one dehkhoda provider, and the
 * streams the units talk through. Inject(interactor) fills the interactor's fields. The
 * SupportParentComponent overrides then let child graphs reach the same objects: app services are
 * forwarded from dependencies, and this graph's own instances are returned for the rest. Objects
 * behind by lazy are made at most once per component, on first use, so the interactor and a child
 * asking for the same one get one instance. The flows are created once, when the component is
 * constructed.
 */
package app.core

import android.content.Context
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService
import cab.snapp.driver.support.units.support.publics.SupportActions
import cab.snapp.driver.support.units.supportActiveTicket.api.SupportActiveTicketActions
import cab.snapp.driver.support.units.supportClosedTicket.api.SupportClosedTicketActions
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import cab.snapp.driver.support.units.supportRideDetails.api.SupportRideDetailsActions
import cab.snapp.driver.support.units.supportRideHistoryList.api.SupportRideHistoryListActions
import cab.snapp.driver.support.units.supportSearchCategory.api.SupportSearchCategoryListActions
import cab.snapp.driver.support.units.supportSubcategory.api.SupportSubcategoryActions
import cab.snapp.driver.support.units.supportSubcategory.network.BalyNetworkSupportSubcategoryApiService
import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import cab.snapp.driver.support.units.supportTransactionHistoryList.api.SupportTransactionHistoryListActions
import com.google.gson.Gson
import com.jakewharton.rxrelay2.PublishRelay
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The graph of the support home (SupportModule2's bindings): made per attach by [SupportBuilder]
 * from the dashboard's [dependencies]; it keeps the help centre, the selections and the action
 * streams its children share, and hands all of it on to them.
 */
class SupportHomeComponent(
    private val interactor: SupportInteractor,
    private val uiState: SupportUiState,
    private val dependencies: SupportDependencies,
) : Component2<SupportInteractor, SupportDataProvider>, SupportParentComponent {

    private val composableHolders: ComposableHolders by lazy { SupportModule2.composableHolders() }
    private val state by lazy { SupportModule2.stateProducer(uiState, interactor) }
    /**
     * Built from the app's dehkhoda container, this unit's feature tag and the interactor. The
     * same instance is set on the interactor and returned to children by supportDehkhodaProvider.
     */
    private val dehkhoda by lazy {
        SupportModule2.provideDehkhoda(dependencies.dehkhodaContainer(), SupportModule2.provideFeatureTag(), interactor)
    }
    /**
     * Each service is made once from the network builder. The repository wraps this same
     * supportApi, and so does the data provider built in Inject.
     */
    private val supportApi by lazy { SupportModule2.supportApi(dependencies.networkServiceBuilder()) }
    private val subcategoryApi by lazy { SupportModule2.supportSubcategoryApi(dependencies.networkServiceBuilder()) }
    private val repository by lazy { SupportModule2.supportRepository(supportApi) }
    /**
     * Built lazily; Inject never reads it directly, only the window-preferences Provider and
     * router() do.
     */
    private val router: SupportRouter by lazy { SupportModule2.router(this, interactor, composableHolders) }
    private val gson by lazy { Gson() }

    private val selectedCategory = SupportModule2.selectedCategory()
    private val selectedSubcategory = SupportModule2.selectedSubcategory()
    private val rideHistoryInfo = SupportModule2.rideHistoryInfo()
    /**
     * replay = 1 keeps the last picked ticket, so a child that starts collecting after the pick
     * still receives it. The flows below created with no replay drop any emit that finds no
     * collector.
     */
    private val selectedTicket = MutableSharedFlow<SupportTicketItem>(replay = 1)
    /**
     * One stream under three names: rideHistoryActions(), menuAction() and the interactor's
     * rideHistoryActions field all get this flow.
     */
    private val menuActions = MutableSharedFlow<MenuUnitsActions>()
    private val supportMessageActions = MutableSharedFlow<SupportMessageActions>()
    private val subcategoryActions = SupportModule2.supportSubcategoryActions()
    private val subcategoryDetailActions = SupportModule2.supportSubcategoryDetailActions()
    private val searchActions = SupportModule2.supportSearchCategoryListActions()
    private val rideDetailsActions = SupportModule2.rideDetailsActions()
    private val activeTicketActions = SupportModule2.supportActiveActions()
    private val closedTicketActions = SupportModule2.supportClosedTicketAction()
    private val rideListActions = MutableSharedFlow<SupportRideHistoryListActions>()
    private val submitTicketActions = SupportModule2.supportSubmitTicketActions()
    private val transactionActions = MutableSharedFlow<SupportTransactionHistoryListActions>()
    private val chatActions = SupportModule2.supportTicketingChatActions()

    fun router(): SupportRouter = router

    @Suppress("UNCHECKED_CAST")
    override fun Inject(interactor: SupportInteractor) {
        // Everything is passed through the constructor, so Inject(it) has nothing left to set.
        // supportApi is forced here if it has not been built yet.
        interactor.dataProvider = SupportDataProvider(
            supportApi,
            dependencies.ticketApiService(),
            dependencies.ticketRepository(),
            dependencies.sharedPreferencesManager(),
        ).also { Inject(it) }
        // The presenter is made only when the Provider is called, and the applier's own Provider
        // puts off building the router further still.
        interactor.presenterProvider = Provider {
            SupportModule2.presenterContract(composableHolders, interactor, Provider<WindowPreferencesApplier> { router.windowPreferencesApplier })
        }
        interactor.supportSubcategoryActions = subcategoryActions
        interactor.rideDetailsActions = rideDetailsActions
        interactor.selectedCategory = selectedCategory
        interactor.selectedSupportSubcategorySubject = selectedSubcategory
        // The lazy producer is built here and cast to the event type the interactor's field takes;
        // the Suppress silences the unchecked-cast warning.
        interactor.state = state as StateProducer<SupportUiState, BannerEvent>
        interactor.supportMessageActions = supportMessageActions
        interactor.ticketRepository = dependencies.ticketRepository()
        // The dashboard's own relay object, taken from dependencies rather than created here.
        interactor.supportActions = dependencies.supportActions()
        interactor.supportSubcategoryDetailActions = subcategoryDetailActions
        interactor.supportSearchCategoryListActions = searchActions
        interactor.supportActiveTicketAction = activeTicketActions
        interactor.supportClosedTicketAction = closedTicketActions
        interactor.rideHistoryActions = menuActions
        interactor.rideHistoryInfo = rideHistoryInfo
        interactor.sharedPreferencesManager = dependencies.sharedPreferencesManager()
        interactor.supportRepository = repository
        interactor.textProvider = Lazy { SupportModule2.provideTextProvider(interactor) }
        interactor.dehkhoda = dehkhoda
    }

    /**
     * Does nothing, because Inject(interactor) already passes every dependency through
     * SupportDataProvider's constructor.
     */
    override fun Inject(dataProvider: SupportDataProvider) = Unit

    /**
     * From here to the end, app-wide objects are fetched from dependencies on each call.
     * Unit-level ones return this graph's lazies and flows, so all children share them.
     */
    override fun context(): Context = dependencies.context()
    override fun dehkhodaContainer(): DehkhodaContainer = dependencies.dehkhodaContainer()
    override fun networkServiceBuilder(): NetworkServiceBuilder = dependencies.networkServiceBuilder()
    override fun ticketRepository(): TicketRepository = dependencies.ticketRepository()
    override fun ticketApiService(): BalyNetworkTicketApiService = dependencies.ticketApiService()
    override fun sharedPreferencesManager(): SharedPreferencesManager = dependencies.sharedPreferencesManager()
    override fun profileRepository(): ProfileRepository = dependencies.profileRepository()
    override fun configManagerApi(): ConfigManagerApi = dependencies.configManagerApi()
    override fun supportActions(): PublishRelay<SupportActions> = dependencies.supportActions()
    override fun supportDehkhodaProvider(): DehkhodaProvider = dehkhoda
    override fun supportSubcategoryApi(): BalyNetworkSupportSubcategoryApiService = subcategoryApi
    override fun supportRepository(): SupportRepository = repository
    override fun gson(): Gson = gson
    override fun selectedCategory(): MutableSharedFlow<SupportCategory> = selectedCategory
    override fun selectedSubcategory(): MutableSharedFlow<SupportSubcategory> = selectedSubcategory
    override fun rideHistoryInfo(): MutableSharedFlow<RideHistoryInfo> = rideHistoryInfo
    /**
     * Child graphs that override selectedTicketFlow hand their own flow to their children instead
     * of this one.
     */
    override fun selectedTicketFlow(): MutableSharedFlow<SupportTicketItem> = selectedTicket
    override fun rideHistoryActions(): MutableSharedFlow<MenuUnitsActions> = menuActions
    override fun menuAction(): MutableSharedFlow<MenuUnitsActions> = menuActions
    override fun supportMessageActions(): MutableSharedFlow<SupportMessageActions> = supportMessageActions
    override fun supportSubcategoryActions(): MutableSharedFlow<SupportSubcategoryActions> = subcategoryActions
    override fun supportSubcategoryDetailActions(): MutableSharedFlow<SupportSubcategoryDetailActions> = subcategoryDetailActions
    override fun supportSearchCategoryListActions(): MutableSharedFlow<SupportSearchCategoryListActions> = searchActions
    override fun rideDetailsActions(): MutableSharedFlow<SupportRideDetailsActions> = rideDetailsActions
    /**
     * The open-tickets graph gives its interactor its parent's stream. With this graph as that
     * parent, it is the same flow the home interactor holds as supportActiveTicketAction.
     */
    override fun supportActiveActions(): MutableSharedFlow<SupportActiveTicketActions> = activeTicketActions
    /**
     * The closed-tickets stream the home interactor holds. An open-tickets graph in between
     * replaces it with its own flow for its children.
     */
    override fun supportCloseActions(): MutableSharedFlow<SupportClosedTicketActions> = closedTicketActions
    override fun rideActions(): MutableSharedFlow<SupportRideHistoryListActions> = rideListActions
    override fun submitActions(): MutableSharedFlow<SupportSubmitTicketActions> = submitTicketActions
    override fun transactionActions(): MutableSharedFlow<SupportTransactionHistoryListActions> = transactionActions
    override fun supportTicketingChatActions(): MutableSharedFlow<SupportTicketingChatActions> = chatActions
}
