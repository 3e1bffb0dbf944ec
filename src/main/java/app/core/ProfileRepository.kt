package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import io.reactivex.rxjava3.disposables.Disposable

/** Keeps the driver's profile of the config ([ProfileEntity]) and writes it back on save. */
class ProfileRepository(private val configManagerApi: ConfigManagerApi) : ManagedStore {
    val profile: ValueSubject<ProfileEntity> = ValueSubject.create()
    private var subscription: Disposable? = configManagerApi.getProducer(ProfileEntity::class, ::ProfileEntity)
        .subscribe { profile.accept(it) }

    override fun save() {
        val value = profile.value
        if (value == null) configManagerApi.delete(ProfileEntity::class) else configManagerApi.update(value)
    }

    override fun release() {
        subscription?.dispose()
        subscription = null
    }
}
