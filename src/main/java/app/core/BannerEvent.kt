/*
 * Lists what the driver can do on the support home as one sealed hierarchy, so an exhaustive when
 * over BannerEvent must handle every case. Events without a payload are singletons. The others
 * carry the banner, category, subcategory or ride that was tapped.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

/** What the driver does on the support home. */
sealed class BannerEvent {
    object ActiveTicketsClicked : BannerEvent()
    /**
     * The banner may be null, so handlers of both banner events must cope with a click that has
     * none.
     */
    data class BannerClicked(val banner: Banner?) : BannerEvent()
    data class BannerGotItClicked(val banner: Banner?) : BannerEvent()
    object CallSupportClicked : BannerEvent()
    object CloseButtonClicked : BannerEvent()
    object ClosedTicketsClicked : BannerEvent()
    object DismissToast : BannerEvent()
    data class FaqItemClicked(val subcategory: SupportSubcategory?) : BannerEvent()
    /**
     * This is the one payload that is never null.
     */
    data class RideHistoryItemClicked(val info: RideHistoryInfo) : BannerEvent()
    object RideHistoryLastItemClicked : BannerEvent()
    object SearchFieldClicked : BannerEvent()
    data class SupportCategoryItemClicked(val category: SupportCategory?) : BannerEvent()
}

/** The support home's events under the name its module gives them. */
typealias SupportBannerEvent = BannerEvent
