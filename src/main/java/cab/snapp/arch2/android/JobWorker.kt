/*
 * Runs a WorkManager job by handing its work to a WorkStatusListener that is rebuilt from JSON in
 * the worker's input data. The listener is deserialized once, during construction, and is then
 * used by doWork, onStart and onStop. With no listener in the input, every call does nothing and
 * doWork reports success.
 */
package cab.snapp.arch2.android

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.WorkStatusListenerAdapter
import com.google.gson.GsonBuilder
import java.io.Serializable

class JobWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    var statusListener: WorkStatusListener? = null

    init {

        // Only input data that carries the listener key gets a listener; otherwise statusListener
        // stays null.
        if (workerParams.inputData.getString(KEY_WORK_STATUS_LISTENER) != null) {

            // WorkStatusListener is an interface, which Gson cannot instantiate by itself, so the
            // adapter is registered to build it.
            val gson = GsonBuilder()
                .registerTypeAdapter(WorkStatusListener::class.java, WorkStatusListenerAdapter())
                .create()

            statusListener = gson.fromJson(
                workerParams.inputData.getString(KEY_WORK_STATUS_LISTENER),
                WorkStatusListener::class.java
            )
        }
    }

    override fun doWork(): Result {

        // Any Exception thrown by the listener becomes Result.failure(), so the work is not
        // retried.
        return try {

            statusListener?.doWork()
            Result.success()
        } catch (throwable: Exception) {

            Result.failure()
        }
    }

    fun onStart() {

        statusListener?.onStart()
    }

    fun onStop() {

        statusListener?.onStop()
    }


    interface WorkStatusListener : Serializable {

        fun doWork()
        fun onCancel()
        fun onStart()
        fun onStop()
    }

    companion object {

        const val KEY_WORK_STATUS_LISTENER = "Key Work Status Listener"
    }
}
