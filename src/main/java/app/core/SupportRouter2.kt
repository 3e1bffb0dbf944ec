/*
 * Routes the support flow's child screens, each with a builder passed at construction and a
 * nullable tag field. An attach builds the child, stores its tag and attaches it under a fixed
 * container name. A detach removes the child by that tag and clears it. Whether a child is
 * attached is asked of isChildAttached with the stored tag. Several overloads forward to these
 * calls, and openDial hands a phone number to the dialer.
 */
package app.core

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

@StabilityInferred(parameters = 0)
class SupportRouter constructor(
    component: Component<SupportInteractor, *>,
    interactor: SupportInteractor,
    composableHolders: ComposableHolders,
    supportRideHistoryBuilder: SupportHistoryListBuilder,
    supportRideDetailsBuilder: SupportRideDetailsBuilder,
    supportSubcategoryBuilder: SubcategoryBuilder,
    supportSubcategoryDetailBuilder: SubcategoryDetailBuilder,
    supportActiveTicketBuilder: ActiveTicketBuilder,
    supportClosedTicketBuilder: ClosedTicketBuilder,
    supportSearchCategoryListBuilder: SearchCategoryListBuilder,
    supportMessageBuilder: SupportMessageBuilder
) : ComposeRouter<SupportRouter2, SupportInteractor>(component, interactor, composableHolders) {
    /**
     * Builders are re-exposed as public properties under shorter names.
     */
    val rideHistoryBuilder = supportRideHistoryBuilder
    val rideDetailsBuilder = supportRideDetailsBuilder
    val subcategoryBuilder = supportSubcategoryBuilder
    val subcategoryDetailBuilder = supportSubcategoryDetailBuilder
    val activeTicketBuilder = supportActiveTicketBuilder
    val closedTicketBuilder = supportClosedTicketBuilder
    val searchCategoryListBuilder = supportSearchCategoryListBuilder
    val supportMessageBuilder = supportMessageBuilder

    /**
     * A tag is null until its child is attached and again after it is detached.
     */
    private var rideHistoryTag: String? = null
    private var rideDetailsTag: String? = null
    private var subcategoryTag: String? = null
    private var subcategoryDetailTag: String? = null
    private var activeTicketTag: String? = null
    private var closedTicketTag: String? = null
    private var searchCategoryListTag: String? = null
    private var supportMessageTag: String? = null
    /**
     * The builder result is nullable; a null unit leaves the stored tag null.
     */
    fun attachRideHistory() {
        val unit = rideHistoryBuilder.build()
        rideHistoryTag = unit?.tag
        attachChild(unit, "SUPPORT_RIDE_HISTORY_CONTAINER")
    }

    fun detachRideHistory() {
        // Detaching works only with a stored tag, and the tag is cleared afterwards, so a second
        // call does nothing.
        rideHistoryTag?.let { detachChild(it) }
        rideHistoryTag = null
    }

    fun isRideHistoryAttached(): Boolean = isChildAttached(rideHistoryTag)

    fun attachRideDetails() {
        val unit = rideDetailsBuilder.build()
        rideDetailsTag = unit?.tag
        attachChild(unit, "SUPPORT_RIDE_DETAIL_CONTAINER")
    }

    fun detachRideDetails() {
        rideDetailsTag?.let { detachChild(it) }
        rideDetailsTag = null
    }

    fun attachSupportSubcategory(hasRunningActiveTicket: Boolean = true) {
        val unit = subcategoryBuilder.build()
        subcategoryTag = unit?.tag
        attachChild(unit, "SUPPORT_SUB_CATEGORY_CONTAINER")
    }

    fun detachSubcategory() {
        subcategoryTag?.let { detachChild(it) }
        subcategoryTag = null
    }

    fun attachSupportSubcategoryDetail() {
        val unit = subcategoryDetailBuilder.build()
        subcategoryDetailTag = unit?.tag
        attachChild(unit, "SUPPORT_SUB_CATEGORY_DETAIL_CONTAINER")
    }

    fun detachSupportSubcategoryDetail() {
        subcategoryDetailTag?.let { detachChild(it) }
        subcategoryDetailTag = null
    }

    fun attachActiveTicket() {
        val unit = activeTicketBuilder.build()
        activeTicketTag = unit?.tag
        attachChild(unit, "SUPPORT_ACTIVE_TICKET_CONTAINER")
    }

    fun detachActiveTicket() {
        activeTicketTag?.let { detachChild(it) }
        activeTicketTag = null
    }

    fun attachClosedTicket() {
        val unit = closedTicketBuilder.build()
        closedTicketTag = unit?.tag
        attachChild(unit, "SUPPORT_CLOSE_TICKET_CONTAINER")
    }

    fun detachClosedTicket() {
        closedTicketTag?.let { detachChild(it) }
        closedTicketTag = null
    }

    fun attachSearchCategoryList() {
        val unit = searchCategoryListBuilder.build()
        searchCategoryListTag = unit?.tag
        attachChild(unit, "SUPPORT_SEARCH_CATEGORY_LIST_CONTAINER")
    }

    fun detachSearchCategoryList() {
        // Detaches only when the stored tag still names an attached child; the tag is cleared
        // either way.
        if (isChildAttached(searchCategoryListTag)) detachChild(searchCategoryListTag!!)
        searchCategoryListTag = null
    }

    fun attachSupportMessage() {
        // Guards against attaching a second message child while one is attached; this builder's
        // result is used without a null check.
        if (isSupportMessageAttached) return
        val unit = supportMessageBuilder.build(true)
        supportMessageTag = unit.tag
        attachChild(unit, "SUPPORT_MESSAGE_CONTAINER")
    }

    fun detachSupportMessage() {
        if (isChildAttached(supportMessageTag)) detachChild(supportMessageTag!!)
        supportMessageTag = null
    }

    /**
     * Created once per router, with this router passed in.
     */
    val windowPreferencesApplier = WindowPreferencesApplier2(this)

    /**
     * Recomputed on every read from the current tag, so it reflects detaches done elsewhere.
     */
    val isSupportMessageAttached: Boolean get() = isChildAttached(supportMessageTag)

    val isSupportCategoryDetailsAttached: Boolean get() = isChildAttached(subcategoryDetailTag)

    /** Opens the detail of [subcategory], which the interactor has already published. */
    fun attachSupportSubcategoryDetails(subcategory: SupportSubcategory) = attachSupportSubcategoryDetail()

    fun detachSupportCategoryDetails() = detachSupportSubcategoryDetail()

    /** Opens the search; the category the driver came from is already published. */
    fun attachSupportSearchCategoryList(category: SupportCategory) = attachSearchCategoryList()

    fun attachSupportRideDetails() = attachRideDetails()

    fun attachRideHistory(isAfterKitServiceClicked: Boolean) = attachRideHistory()

    /** Opens the contact options (call centre, live chat) for [support], once. */
    fun attachSupportMessage(support: SupportSubcategory?, refresh: Boolean = false) {
        // With refresh true and a message child attached, it is detached and a freshly built one
        // is attached. With refresh false, an attached child is kept and nothing is rebuilt.
        if (refresh && isSupportMessageAttached) detachSupportMessage()
        if (!isSupportMessageAttached) attachSupportMessage()
    }

    /** Opens the subcategory the banner stands for. */
    suspend fun openBanner(banner: Banner?) = BannerClickedContinuation(interactor, banner)

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
     * number goes into the tel: URI as given.
     */
    fun openDial(number: String) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}
