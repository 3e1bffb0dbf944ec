package app.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.huawei.hms.aaid.HmsInstanceId
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Push through Huawei Mobile Services, for devices without Google Play services. Every refreshed
 * token goes to each registered callback.
 */
class HuaweiService(
    private val context: Context,
    private val appId: String,
    private val tokenRunner: TokenRunner
) : PushService {

    private val handler = Handler(Looper.getMainLooper())

    private val callbacks = CopyOnWriteArraySet<PushTokenUpdateCallback>()

    /**
     * HMS push starts by itself; there is nothing to set up.
     */
    override fun initialize(): Boolean = true

    /**
     * Asks HMS on the token runner and answers on the main thread. An empty token means HMS hands
     * it later through HMSMessagingService.onNewToken.
     */
    override fun getToken(onSuccess: (token: String) -> Unit, onError: ((error: Throwable) -> Unit)?) {
        tokenRunner.handleTokenRunner {
            try {
                val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                if (!token.isNullOrEmpty()) {
                    handler.post { onSuccess(token) }
                }
            } catch (exp: Exception) {
                handler.post { onError?.invoke(exp) }
            }
        }
    }

    override fun onTokenRefreshed(token: String) {
        callbacks.forEach { it.onTokenRefreshed(token) }
    }

    override fun registerForTokenUpdates(callback: PushTokenUpdateCallback) {
        callbacks.add(callback)
    }
}
