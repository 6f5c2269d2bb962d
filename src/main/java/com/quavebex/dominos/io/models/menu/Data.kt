/*
 * Models one menu filter with a mutable selected flag, parcelled field by field.
 */
package com.quavebex.dominos.io.models.menu

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A menu filter. */
data class Data(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = false,
    @Expose @SerializedName("is_available") val isAvailable: Boolean? = true,
    @Expose @SerializedName("sorting") val sorting: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeValue keeps null distinct from false or 0 for the three nullable fields. readValue in
     * CREATOR restores them as Boolean? and Int? in the same order, so a null written here comes
     * back null rather than taking the constructor defaults.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeValue(isSelected)
        writeValue(isAvailable)
        writeValue(sorting)
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data = with(parcel) {
            Data(
                readString(),
                readValue(Boolean::class.java.classLoader) as Boolean?,
                readValue(Boolean::class.java.classLoader) as Boolean?,
                readValue(Int::class.java.classLoader) as Int?
            )
        }

        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
