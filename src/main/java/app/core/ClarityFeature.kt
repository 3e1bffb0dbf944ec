package app.core

import android.content.Context
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBean
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

/**
 * Clarity session recording, switched on by the "clarity.driver" flag of the server config.
 */
object ClarityFeature {
    fun isClarityEnabled(configManagerApi: ConfigManagerApi): Boolean =
        configManagerApi.getEntity(ABTestBean::class) { ABTestBean(it) }?.clarity == true

    fun initialize(projectId: String, context: Context) {
        Clarity.initialize(context, ClarityConfig(projectId))
    }

    fun setCustomUserId(userId: String) {
        Clarity.setCustomUserId(userId)
    }
}
