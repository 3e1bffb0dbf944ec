package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.DriverStatusEnum
import cab.snapp.driver.models.dataAccessLayer.entities.status.StatusEntity
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The driver's availability: read from the config (key "status"), changed by the dashboard and
 * written back on [save].
 */
class StatusRepository(private val configManagerApi: ConfigManagerApi) : ManagedStore {
    val statusEntity = BehaviorRelay.create<StatusEntity>()

    private var subscription: Disposable? = configManagerApi.getProducer(StatusEntity::class, ::StatusEntity)
        .subscribe { statusEntity.accept(it) }

    fun isAvailable(): Boolean = statusEntity.value?.isAvailable == true

    val isUnavailable: Boolean
        get() = statusEntity.value?.driverCurrentStatus == DriverStatusEnum.UNAVAILABLE.value

    // Where the go-offline prompt is offered (config key "go_offline"); null when unset.
    val isEnabledInNotification: Boolean?
        get() = configManagerApi.getEntity(GoOfflineEntity::class) { null }?.enabledInNotification

    fun isEnabledInOffer(): Boolean? = configManagerApi.getEntity(GoOfflineEntity::class) { null }?.enabledInOffer

    fun setStatus(status: Int) {
        statusEntity.accept(StatusEntity(status))
    }

    override fun save() {
        statusEntity.value?.let { configManagerApi.update(it) }
    }

    override fun release() {
        subscription?.dispose()
        subscription = null
    }
}
