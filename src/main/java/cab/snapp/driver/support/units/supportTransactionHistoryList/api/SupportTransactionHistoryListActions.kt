package cab.snapp.driver.support.units.supportTransactionHistoryList.api

/** What the transaction list of a subcategory tells its parent. */
enum class SupportTransactionHistoryListActions {
    NAVIGATION_BACK,
}
