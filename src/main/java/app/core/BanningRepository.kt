/*
 * Holds the current ban status in a StateFlow that is seeded from the config manager's producer
 * and changed locally by ban, showReason and banLatest. Each change is emitted from a coroutine on
 * the main-dispatcher scope, so the getters, which read banningEntity.value, see it only after
 * that coroutine runs. save writes the current value back, or deletes the stored entry when it is
 * null. release disposes the subscription and cancels the scope, after which launched updates no
 * longer run.
 */
package app.core

import cab.snapp.driver.banning.entity.BanSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BanningRepository(
    private val configManagerApi: ConfigManagerApi,
) : ManagedStore {

    /**
     * It will emit last data anytime any collector collect from it
     */
    val banningEntity = MutableStateFlow<BanStatus?>(null)
    private val scope = CoroutineScope(Dispatchers.Main)
    private var subscription: io.reactivex.rxjava3.disposables.Disposable? = null

    init {
        // The producer falls back to BanStatus.DEFAULT, and every value it delivers replaces the
        // current status, including one set locally by ban.
        subscription = configManagerApi.getProducer(
            BanStatus::class,
            { BanStatus.DEFAULT }
        ).subscribe {
            scope.launch {
                banningEntity.emit(it)
            }
        }
    }

    fun ban(
        reason: String?,
        banSource: BanSource = BanSource.SYSTEM,
        isShown: Boolean = false
    ) {
        var status: BanStatus? = BanStatus(true, reason, isShown, banSource)
        scope.launch {
            banningEntity.emit(status)
        }
    }

    fun showReason() {
        // The copy keeps the reason and source. With no current status, null is emitted, which the
        // getters report as not banned and not shown.
        var status = banningEntity.value?.copy(isReasonShown = true)
        scope.launch {
            banningEntity.emit(status)
        }
    }

    fun banLatest() {
        var status = banningEntity.value?.copy(isReasonShown = false)
        scope.launch {
            banningEntity.emit(status)
        }
    }

    fun getBanningReason(): String? = banningEntity.value?.banningReason

    fun getBanSource(): BanSource? = banningEntity.value?.banSource

    fun isBanningReasonShown(): Boolean = banningEntity.value?.isReasonShown ?: false

    fun isBanned(): Boolean = banningEntity.value?.isBanned ?: false

    override fun release() {
        subscription?.dispose()
        subscription = null
        scope.cancel()
    }

    override fun save() {
        val status = banningEntity.value
        if (status == null) {
            configManagerApi.delete(BanStatus::class)
        } else {
            configManagerApi.update(status)
        }
    }
}
