package app.core

import io.reactivex.rxjava3.disposables.Disposable
/** The app-update settings of the config ("update"): the versions still supported and where to update. */
class UpdatePresenter(private val configManagerApi: ConfigManagerApi) : ManagedStore {
    private var updateEntity: UpdateEntity? = null

    private var subscription: Disposable? = configManagerApi.getProducer(UpdateEntity::class) { UpdateEntity.newInstance(it) }
        .subscribe { updateEntity = it }

    fun get(): UpdateEntity? = updateEntity

    override fun release() {
        subscription?.dispose()
        subscription = null
    }

    override fun save() {
        updateEntity?.let { configManagerApi.update(it) } ?: configManagerApi.delete(UpdateEntity::class)
    }
}
