/*
 * Carries rule settings decoded from JSON: boolean switches, an integer setting and optional
 * nested Covid, AvailablePayments and AlertPopUp objects. writeToParcel writes the eight fields in
 * declaration order. Creator.createFromParcel rebuilds them in the same order, relying on Kotlin's
 * left-to-right argument evaluation.
 */
package com.quavebex.dominos.io.models.menu

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Rule(

    @Expose
    @SerializedName("allow_change")
    val allowChange: Boolean?,

    @Expose
    @SerializedName("half_more_expensive")
    val halfMoreExpensive: Boolean?,

    @Expose
    @SerializedName("calculations_price_hidden")
    val calculationsPriceHidden: Boolean?,

    @Expose
    @SerializedName("my_pizza")
    val myPizza: Int?,

    @Expose
    @SerializedName("covid19")
    val covid: Covid?,

    @Expose
    @SerializedName("availablePayments")
    val availablePayments: AvailablePayments?,

    @Expose
    @SerializedName("alertPopUp")
    val alertPopUp: AlertPopUp?,

    @Expose
    @SerializedName("mobile_pos")
    var mpos: Boolean? = false

): Parcelable {

    /**
     * Contactless support depends only on a covid block being present. Its contents are not
     * checked.
     */
    fun hasContactLess(): Boolean {
        return covid != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every value is preceded by a presence flag (0 = null, 1 = present)
        if (allowChange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are written as 1 or 0 after the flag, so allowChange = true writes 1, 1 and
            // null writes only 0.
            parcel.writeInt(if (allowChange!!) 1 else 0)
        }
        if (halfMoreExpensive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (halfMoreExpensive!!) 1 else 0)
        }
        if (calculationsPriceHidden == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (calculationsPriceHidden!!) 1 else 0)
        }
        if (myPizza == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The integer is written as is, so any value, including 0 and negatives, survives.
            // Only the flag tells null apart.
            parcel.writeInt(myPizza!!)
        }
        if (covid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects write their own fields inline, and the matching CREATOR must read
            // back exactly those values.
            covid.writeToParcel(parcel, flags)
        }
        if (availablePayments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            availablePayments.writeToParcel(parcel, flags)
        }
        if (alertPopUp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            alertPopUp.writeToParcel(parcel, flags)
        }
        // mpos is copied to a local because it is a var, and Kotlin cannot smart-cast a var
        // property from Boolean? to Boolean.
        val mpos = this.mpos
        if (mpos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mpos) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Rule> {
        override fun createFromParcel(parcel: Parcel): Rule {
            return Rule(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Covid.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AvailablePayments.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AlertPopUp.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Rule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rule> = Creator()
    }
}
