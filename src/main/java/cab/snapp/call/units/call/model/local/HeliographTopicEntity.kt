/*
 * Holds two optional topic strings and parcels them in declaration order. createFromParcel must
 * read them back in that same order: receive topic first, then general topic.
 */
package cab.snapp.call.units.call.model.local

import android.os.Parcel
import android.os.Parcelable

data class HeliographTopicEntity(
    val receiveTopic: String? = null,
    val generalTopic: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(receiveTopic)
        dest.writeString(generalTopic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeliographTopicEntity> {
        override fun createFromParcel(parcel: Parcel): HeliographTopicEntity {
            // Kotlin evaluates arguments left to right, so the first string read becomes
            // receiveTopic.
            return HeliographTopicEntity(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HeliographTopicEntity?> {
            return arrayOfNulls(size)
        }
    }
}
