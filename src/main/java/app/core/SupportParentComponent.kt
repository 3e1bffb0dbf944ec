/*
 * Gathers the support units' dependencies into one interface. It extends nine dependency
 * interfaces and redeclares their shared accessors with one return type, so one object can serve
 * as the parent of any of those units. All members but one are abstract, so an implementing
 * component or a delegate supplies them. supportSubmitTicketActions alone has a body, which
 * returns submitActions. Every stream here is a MutableSharedFlow, so the same object lets a child
 * both emit to the unit that opened it and collect from it.
 */
package app.core

import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.units.supportActiveTicket.api.SupportActiveTicketActions
import cab.snapp.driver.support.units.supportClosedTicket.api.SupportClosedTicketActions
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import cab.snapp.driver.support.units.supportRideDetails.api.SupportRideDetailsActions
import cab.snapp.driver.support.units.supportRideHistoryList.api.SupportRideHistoryListActions
import cab.snapp.driver.support.units.supportSearchCategory.api.SupportSearchCategoryListActions
import cab.snapp.driver.support.units.supportSubcategory.api.SupportSubcategoryActions
import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import cab.snapp.driver.support.units.supportTransactionHistoryList.api.SupportTransactionHistoryListActions
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What a support unit's component hands the support units it opens: the services and stores it
 * got from the dashboard, the support texts, the selections the units share (category,
 * subcategory, ride, ticket) and the action streams through which each child talks to the unit
 * that opened it. A child's component hands on its parent's and replaces what it keeps itself.
 */
interface SupportParentComponent :
    SupportDependencies,
    SupportMessageDependencies,
    TicketDependencies,
    SupportSubcomponent,
    SupportSubcategoryDependencies,
    SupportDependencies2,
    SupportRideHistoryListDependencies,
    SupportSubmitTicketDependencies,
    SupportTicketingChatDependencies {

    /**
     * Has no override modifier, so none of the extended interfaces declares it; the same holds for
     * gson and the four action streams after supportSubcategoryDetailActions.
     */
    fun supportRepository(): SupportRepository

    fun gson(): Gson

    /**
     * The category, subcategory, ride and ticket flows carry the current pick between units.
     * Whether a late collector still sees the last pick depends on the replay the implementing
     * component gives each flow; for example, SupportRideDetailsComponent gives its category flow
     * a replay of 1.
     */
    override fun selectedCategory(): MutableSharedFlow<SupportCategory>

    override fun selectedSubcategory(): MutableSharedFlow<SupportSubcategory>

    override fun rideHistoryInfo(): MutableSharedFlow<RideHistoryInfo>

    override fun selectedTicketFlow(): MutableSharedFlow<SupportTicketItem>

    /**
     * rideHistoryActions and menuAction share the MenuUnitsActions type but are separate members,
     * so an implementation may back them with two streams or with one.
     */
    override fun rideHistoryActions(): MutableSharedFlow<MenuUnitsActions>

    override fun menuAction(): MutableSharedFlow<MenuUnitsActions>

    override fun supportMessageActions(): MutableSharedFlow<SupportMessageActions>

    override fun supportSubcategoryActions(): MutableSharedFlow<SupportSubcategoryActions>

    override fun supportSubcategoryDetailActions(): MutableSharedFlow<SupportSubcategoryDetailActions>

    /**
     * Declared only here, so a child reaches these streams only through a SupportParentComponent,
     * not through the narrower dependency interfaces.
     */
    fun supportSearchCategoryListActions(): MutableSharedFlow<SupportSearchCategoryListActions>

    fun rideDetailsActions(): MutableSharedFlow<SupportRideDetailsActions>

    fun supportActiveActions(): MutableSharedFlow<SupportActiveTicketActions>

    fun supportCloseActions(): MutableSharedFlow<SupportClosedTicketActions>

    /**
     * This is also the rideActions that SupportRideHistoryListDependencies asks for, so the ride
     * list of a subcategory reports through this stream.
     */
    override fun rideActions(): MutableSharedFlow<SupportRideHistoryListActions>

    override fun submitActions(): MutableSharedFlow<SupportSubmitTicketActions>

    /**
     * Both names give one stream. A component that overrides only submitActions, say with its own
     * flow, changes what supportSubmitTicketActions returns as well.
     */
    override fun supportSubmitTicketActions(): MutableSharedFlow<SupportSubmitTicketActions> = submitActions()

    override fun transactionActions(): MutableSharedFlow<SupportTransactionHistoryListActions>

    override fun supportTicketingChatActions(): MutableSharedFlow<SupportTicketingChatActions>
}
