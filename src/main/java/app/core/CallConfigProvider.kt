package app.core

import cab.snapp.call.units.call.model.local.CallConfigEntity
import cab.snapp.call.units.call.model.local.ICEServers

/** The call's timeouts and ICE servers, read from the config's "heliograph" block on each call. */
class CallConfigProvider(private val configManagerApi: ConfigManagerApi) : DataProvider<CallConfigEntity> {
    override fun provide(): CallConfigEntity {
        val entity = configManagerApi.getEntity(HeliographEntity::class) { HeliographEntity.newInstance(it) }
        return CallConfigEntity(
            entity?.ackTimeout,
            entity?.ringingTimeout,
            entity?.disconnectTimeout,
            entity?.inCallTimeout,
            entity?.iceServerEntities?.map { ICEServers(it.password, it.type, it.url, it.username) },
        )
    }
}
