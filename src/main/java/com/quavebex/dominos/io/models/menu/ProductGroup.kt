/*
 * Describes a product group with an image, a category id and the ids of its products, read from
 * JSON through Gson and passed between Android components as a Parcelable. writeToParcel writes
 * the fields in declaration order, and the Creator passes them back by position, so the two must
 * stay in step.
 */
package com.quavebex.dominos.io.models.menu

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductGroup(

	@field:Expose
	@field:SerializedName("id")
	val id: String? = null,

	@field:Expose
	@field:SerializedName("image_url")
	val imageUrl: String? = null,

	@field:Expose
	@field:SerializedName("name")
	val name: String? = null,

	@field:Expose
	@field:SerializedName("description")
	val description: String? = null,

	@field:Expose
	@field:SerializedName("cat_id")
	val catId: String? = null,

	@field:Expose
	@field:SerializedName("product_ids")
	val productIds: List<String?>? = ArrayList()
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(imageUrl)
		parcel.writeString(name)
		parcel.writeString(description)
		parcel.writeString(catId)
		// A null productIds list is written as a marker that createStringArrayList turns back into
		// null.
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
