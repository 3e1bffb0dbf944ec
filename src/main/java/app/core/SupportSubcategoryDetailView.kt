/*
 * Fetches a subcategory's detail and sends the driver's verdict on it, each call wrapped in the
 * inherited withDispatcherAndErrorHandler. Both services are lateinit, so they must be set before
 * either call runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.core

import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService
import cab.snapp.driver.support.units.supportSubcategoryDetail.network.BalyNetworkSupportSubcategoryDetailApiService

/** Data of a subcategory's detail: its answer, and the driver's feedback on it. */
class SupportSubcategoryDetailView : DataSourceHolder() {

    lateinit var subcategoryDetailApiService: BalyNetworkSupportSubcategoryDetailApiService

    lateinit var ticketApiService: BalyNetworkTicketApiService

    suspend fun getSubcategoryDetail(subcategoryId: Int): SupportSubcategoryDetailResponse =
        withDispatcherAndErrorHandler { subcategoryDetailApiService.getSubcategoryDetail(subcategoryId) }

    suspend fun sendFeedback(subcategoryId: Int, useful: Boolean): BaseResponse =
        withDispatcherAndErrorHandler {
            // The flag is sent as 1 for useful and 2 for not useful, the same codes the chat's
            // rating copy reads back.
            subcategoryDetailApiService.sendFeedback(SupportFeedbackRequest(subCatId = subcategoryId, useful = if (useful) 1 else 2))
        }
}
