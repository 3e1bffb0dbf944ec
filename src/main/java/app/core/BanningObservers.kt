package app.core

import cab.snapp.deeplink.models.types.Scheme
import cab.snapp.driver.banning.api.BanningActions
import cab.snapp.driver.banning.models.BanningType
import cab.snapp.driver.network.models.DataLayerError
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * Loads the driver's ban records and shows the first; a failed load is reported to the parent
 * (API_FAILURE_ERROR). Then closes the support chat whenever the chat unit asks to be closed.
 */
internal suspend fun BanningFragment.observeBanning() {
    val records = try {
        dataProvider.getRecords()
    } catch (error: DataLayerError) {
        onBanningApiThrowError()
        return
    }
    val record = records?.banningRecordsList?.firstOrNull()
    if (record == null) {
        showMissingRecordState()
    } else {
        state.update { it.copy(banningRecordItem = record, onShowBanningDialog = true) }
    }
    supportMessageActions.collect {
        if (state.value.showChatDialog) onBackPressed()
    }
}

/** Starts what each newly shown record needs: a block's or an offer ban's countdown. */
internal suspend fun BanningFragment.observeRecordUpdates() {
    state.presenterHandler.uiState.mapNotNull { it.banningRecordItem }.distinctUntilChanged().collect { record ->
        when (record.deactivationType) {
            BanningType.BLOCKED -> handleBlocking(record)
            BanningType.BANNING_FROM_OFFER -> handleBanningFromOffering(record)
            null -> Unit
        }
    }
}

/** Tells the parent that the driver left the ban screen. */
internal suspend fun BanningFragment.closeBanning() {
    banningActions.emit(BanningActions.NAVIGATION_BACK)
}

/** Shows the ban dialog without a record: the general ban text only. */
internal suspend fun BanningFragment.showMissingRecordState() {
    state.emit { it.copy(banningRecordItem = null, onShowBanningDialog = true) }
}

/** Whether [url] is one of the app's own deep links (balydriver://...). */
internal fun isSnappDeeplink(url: String): Boolean = url.startsWith("${Scheme.BALYDRIVER.value}://")
