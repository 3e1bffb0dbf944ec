/*
 * Carries call timeout settings and a list of ICE server entries, and flattens them into an
 * Android Parcel and back. Each nullable field is written as a presence int (0 for null, 1
 * otherwise), followed by its value when present. The list also writes its size, then hands each
 * element to ICEServers. The reading constructor must consume ints in exactly the order
 * writeToParcel emits them.
 */
package cab.snapp.call.units.call.model.local

import android.os.Parcel
import android.os.Parcelable

data class CallConfigEntity(
    val ackTimeout: Int? = null,
    val ringingTimeout: Int? = null,
    val disconnectTimeout: Int? = null,
    val inCallTimeout: Int? = null,
    val iceServers: List<ICEServers>? = null
) : Parcelable {

    /**
     * Each timeout is read as a flag, then a value: the ints 1, 5000 give 5000, while a single 0
     * gives null and consumes only that one int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // Items are written back to back after the size, without per-item flags
            val size = parcel.readInt()
            // An entry count of 0 after a flag of 1 gives an empty list, which stays distinct from
            // the null case.
            val list = ArrayList<ICEServers>(size)
            var i = 0
            while (i != size) {
                list.add(ICEServers.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (ackTimeout == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ackTimeout)
        }

        if (ringingTimeout == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ringingTimeout)
        }

        if (disconnectTimeout == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(disconnectTimeout)
        }

        if (inCallTimeout == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(inCallTimeout)
        }

        if (iceServers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iceServers.size)
            // Elements go out in list order, and the constructor rebuilds the list in that same
            // order.
            iceServers.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallConfigEntity> {
        override fun createFromParcel(parcel: Parcel): CallConfigEntity {
            return CallConfigEntity(parcel)
        }

        override fun newArray(size: Int): Array<CallConfigEntity?> {
            return arrayOfNulls(size)
        }
    }
}
