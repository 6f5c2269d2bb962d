/*
 * Holds invoicing details as Gson reads them from JSON, plus an isSelected flag with no serialized
 * name, and parcels them for Android. Identity is the invoice id alone. equals and hashCode ignore
 * every other field, including isSelected, so sets and lookups treat two copies with the same id
 * as one. The Parcel format is the ten strings in declaration order, followed by isSelected as an
 * int.
 */
package com.quavebex.dominos.io.models.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Invoice(
    @SerializedName(value = "invoice_id", alternate = ["id"])
    @Expose
    var invoiceId: String? = null,
    @SerializedName("vat")
    @Expose
    val vat: String? = null,
    @SerializedName("company_name")
    @Expose
    val companyName: String? = null,
    @SerializedName("tax_dept")
    @Expose
    val taxDept: String? = null,
    @SerializedName("profession")
    @Expose
    val profession: String? = null,
    @SerializedName("company_address")
    @Expose
    val companyAddress: String? = null,
    @SerializedName("street")
    @Expose
    val street: String? = null,
    @SerializedName("number")
    @Expose
    val number: String? = null,
    @SerializedName("city")
    @Expose
    val city: String? = null,
    @SerializedName("zip")
    @Expose
    val zip: String? = null,
    var isSelected: Boolean = false
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        // The smart cast to Invoice routes this.equals to the private overload, so it compares ids
        // instead of calling itself again.
        return this === other || other is Invoice && this.equals(other)
    }

    // Invoices are considered equal when their ids match
    private fun equals(other: Invoice?): Boolean {
        // Two invoices whose ids are both null also compare equal, and both hash to 0.
        return invoiceId == other?.invoiceId
    }

    // Hash only the id so it agrees with equals
    override fun hashCode(): Int = invoiceId?.hashCode() ?: 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(invoiceId)
            writeString(vat)
            writeString(companyName)
            writeString(taxDept)
            writeString(profession)
            writeString(companyAddress)
            writeString(street)
            writeString(number)
            writeString(city)
            writeString(zip)
            // The boolean goes out as 1 or 0 and is read back with != 0.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice = parcel.run {
            Invoice(
                invoiceId = readString(),
                vat = readString(),
                companyName = readString(),
                taxDept = readString(),
                profession = readString(),
                companyAddress = readString(),
                street = readString(),
                number = readString(),
                city = readString(),
                zip = readString(),
                isSelected = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Invoice?> = arrayOfNulls(size)
    }
}
