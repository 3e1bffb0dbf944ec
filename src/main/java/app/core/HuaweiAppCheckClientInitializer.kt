/*
 * Builds a Huawei SafetyDetect client and suspends until its user-detect initialization completes.
 */
package app.core

import android.content.Context
import com.huawei.hms.support.api.safetydetect.SafetyDetect
import com.huawei.hms.support.api.safetydetect.SafetyDetectClient

public class HuaweiAppCheckClientInitializer : ClientInitializer<SafetyDetectClient> {
    override suspend fun initialize(context: Context): SafetyDetectClient {
        val client = SafetyDetect.getClient(context)
        val task = client.initUserDetect()
        task.await()
        // A finished task may still have failed, so its exception is thrown instead of returning
        // the client.
        if (!task.isSuccessful) {
            throw task.exception
        }
        return client
    }
}
