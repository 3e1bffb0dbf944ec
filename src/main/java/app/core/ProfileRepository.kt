package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import cab.snapp.driver.models.repositories.network.BalyNetworkProfileApiService
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the signed-in driver's profile: the one the config holds at first, then each one fetched
 * from the profile API (stored back into the config); save() persists it, release() stops
 * following the config.
 */
class ProfileRepository(
    private val configManagerApi: ConfigManagerApi,
    private val networkProfileApiService: BalyNetworkProfileApiService,
) : ManagedStore {
    private val profileSubject = ValueSubject.create<ProfileEntity>()
    private val profileConfig = MutableStateFlow<ProfileConfigEntity?>(null)
    private var subscription: io.reactivex.rxjava3.disposables.Disposable? = null

    init {
        subscription = configManagerApi.getProducer(ProfileEntity::class) { ProfileEntity(it) }
            .subscribe(profileSubject::accept)
    }

    val profile: Observable<ProfileEntity>
        get() = profileSubject.hide()

    val profileEntity: ProfileEntity?
        get() = profileSubject.value

    fun getDriverName(): String? =
        profileEntity?.profile?.personalInfo?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }

    fun getDriverCellPhone(): String? = profileEntity?.profile?.personalInfo?.cellphone

    /** Fetches the profile and hands it to the config, from which [profile] emits it. */
    suspend fun fetchDriverProfile(): ProfileEntity {
        val response = withDispatcherAndErrorHandler { networkProfileApiService.fetchDriverProfile() }
        val entity = ProfileEntity(response.id, response.profile)
        configManagerApi.update(entity)
        return entity
    }

    /** The profile forms' config, fetched on the first call and kept for the later ones. */
    suspend fun getProfileConfig(): StateFlow<ProfileConfigEntity?> {
        if (profileConfig.value == null) {
            profileConfig.value = withDispatcherAndErrorHandler { networkProfileApiService.coFetchProfileConfig() }.config
        }
        return profileConfig
    }

    override fun save() {
        val value = profileSubject.value
        if (value == null) {
            configManagerApi.delete(ProfileEntity::class)
        } else {
            configManagerApi.update(value)
        }
    }

    override fun release() {
        subscription?.dispose()
        subscription = null
    }
}
