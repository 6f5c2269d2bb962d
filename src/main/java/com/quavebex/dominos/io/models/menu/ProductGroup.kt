package com.quavebex.dominos.io.models.menu

import android.os.Parcel
import android.os.Parcelable
import u4.a_2
import u4.c_2

data class ProductGroup(

	@field:a_2
	@field:c_2("id")
	val id: String? = null,

	@field:a_2
	@field:c_2("image_url")
	val imageUrl: String? = null,

	@field:a_2
	@field:c_2("name")
	val name: String? = null,

	@field:a_2
	@field:c_2("description")
	val description: String? = null,

	@field:a_2
	@field:c_2("cat_id")
	val catId: String? = null,

	@field:a_2
	@field:c_2("product_ids")
	val productIds: List<String?>? = ArrayList()
) : Parcelable {

	/**
	 * The Creator reads these fields in this exact order, so reordering either side silently swaps
	 * values.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(imageUrl)
		parcel.writeString(name)
		parcel.writeString(description)
		parcel.writeString(catId)
		// A null list comes back as null, not as the empty default.
		parcel.writeStringList(productIds)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ProductGroup> {
		override fun createFromParcel(parcel: Parcel): ProductGroup {
			return ProductGroup(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.createStringArrayList()
			)
		}

		override fun newArray(size: Int): Array<ProductGroup?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProductGroup> = Creator()
	}
}
