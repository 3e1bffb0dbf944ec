package app.core

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Push through Firebase Cloud Messaging. Every refreshed token goes to each registered callback.
 */
class FirebasePushService(private val context: Context) : PushService {

    private val callbacks = CopyOnWriteArraySet<PushTokenUpdateCallback>()

    /**
     * False where the app carries no Firebase settings: there is no FCM then.
     */
    override fun initialize(): Boolean = FirebaseApp.initializeApp(context) != null

    override fun getToken(onSuccess: (token: String) -> Unit, onError: ((error: Throwable) -> Unit)?) {
        if (!initialize()) {
            onError?.invoke(IllegalStateException("Firebase is not set up"))
            return
        }
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> onSuccess(token) }
            .addOnFailureListener { error -> onError?.invoke(error) }
    }

    override fun onTokenRefreshed(token: String) {
        callbacks.forEach { it.onTokenRefreshed(token) }
    }

    override fun registerForTokenUpdates(callback: PushTokenUpdateCallback) {
        callbacks.add(callback)
    }
}
