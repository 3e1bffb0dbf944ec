/*
 * Wraps a notification action button as an icon, a title and either a PendingIntent or an Intent,
 * and makes it Parcelable so it can travel between components. getAction turns the stored data
 * into a NotificationCompat.Action and prefers a ready PendingIntent over an Intent.
 */
package cab.snapp.arch2.android

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.core.app.NotificationCompat

class NotificationAction() : Parcelable {

    var icon: Int = 0

    var title: String? = null

    var intent: Intent? = null

    var pendingIntent: PendingIntent? = null

    /**
     * Sets pendingIntent and leaves intent null.
     */
    constructor(icon: Int, title: String, pendingIntent: PendingIntent?) : this() {

        this.icon = icon
        this.title = title
        this.pendingIntent = pendingIntent
    }

    /**
     * Sets intent and leaves pendingIntent null.
     */
    constructor(icon: Int, title: String, intent: Intent?) : this() {

        this.icon = icon
        this.title = title
        this.intent = intent
    }

    fun getAction(context: Context): NotificationCompat.Action {

        val actionTitle = title
        val actionIcon = icon

        // A stored pendingIntent wins even when an intent is also set.
        return if (null != pendingIntent) {

            NotificationCompat.Action(actionIcon, actionTitle, pendingIntent!!)
        } else {

            // Wraps intent in an activity PendingIntent with request code 0; FLAG_UPDATE_CURRENT
            // makes it replace the extras of a matching earlier PendingIntent.
            NotificationCompat.Action(
                actionIcon,
                actionTitle,
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                        // From Android 12 (S) on, a PendingIntent must declare its mutability, so
                        // FLAG_IMMUTABLE is added.
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {

                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
            )
        }
    }

    /**
     * Fields are written in this order and must be read back in the same order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(icon);
        dest.writeString(title);
        dest.writeParcelable(intent, flags);
        dest.writeParcelable(pendingIntent, flags);
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationAction> = object : Parcelable.Creator<NotificationAction> {

            override fun createFromParcel(parcel: Parcel): NotificationAction {

                return NotificationAction().apply {

                    icon = parcel.readInt()
                    // A null title is read back as an empty string.
                    title = parcel.readString() ?: ""
                    intent = parcel.readParcelable(Intent::class.java.classLoader)
                    pendingIntent = parcel.readParcelable(PendingIntent::class.java.classLoader)
                }
            }

            override fun newArray(size: Int): Array<NotificationAction?> {

                return arrayOfNulls(size)
            }
        }
    }
}
