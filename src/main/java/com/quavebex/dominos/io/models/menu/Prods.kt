/*
 * Holds two optional lists of Have entries, read from the JSON keys "have" and "not_have", and
 * passes them between Android components as a Parcelable. writeToParcel writes the have list first
 * and then the notHave list. Creator.createFromParcel reads them back in that same order, so the
 * two methods must change together.
 */
package com.quavebex.dominos.io.models.menu

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Prods(

	@Expose
	@SerializedName("have")
	val have: List<Have>? = ArrayList(),

	@Expose
	@SerializedName("not_have")
	val notHave: List<Have>? = ArrayList()
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each list is preceded by a presence flag (0 = null, 1 = present) and its size
		val have = this.have
		if (have == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(have.size)
			for (item in have) {
				// Each element writes its own fields. Creator reads them back with Have.CREATOR,
				// which must read exactly what this call writes.
				item.writeToParcel(parcel, flags)
			}
		}
		val notHave = this.notHave
		if (notHave == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(notHave.size)
			for (item in notHave) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Prods> {
		override fun createFromParcel(parcel: Parcel): Prods {
			val have: ArrayList<Have>?
			if (parcel.readInt() == 0) {
				have = null
			} else {
				val size = parcel.readInt()
				have = ArrayList(size)
				for (index in 0 until size) {
					have.add(Have.CREATOR.createFromParcel(parcel))
				}
			}
			var notHave: ArrayList<Have>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				notHave = ArrayList(size)
				for (index in 0 until size) {
					notHave.add(Have.CREATOR.createFromParcel(parcel))
				}
			}
			return Prods(have, notHave)
		}

		override fun newArray(size: Int): Array<Prods?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Prods> = Creator()
	}
}
