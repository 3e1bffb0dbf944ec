/*
 * Describes one ICE server entry with an optional password, type, url and username, parceled as
 * four strings in declaration order. CallConfigEntity writes and reads these entries inline within
 * its own parcel.
 */
package cab.snapp.call.units.call.model.local

import android.os.Parcel
import android.os.Parcelable

data class ICEServers(
    val password: String? = null,
    val type: String? = null,
    val url: String? = null,
    val username: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(password)
        dest.writeString(type)
        dest.writeString(url)
        dest.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ICEServers> {
        /**
         * Reads in the write order of password, type, url, then username; swapping any two calls
         * would silently mix up fields.
         */
        override fun createFromParcel(parcel: Parcel): ICEServers {
            return ICEServers(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ICEServers?> {
            return arrayOfNulls(size)
        }
    }
}
