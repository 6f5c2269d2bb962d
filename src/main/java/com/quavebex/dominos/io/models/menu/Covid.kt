/*
 * Holds small parcelable parts of the menu rules: the contactless-notice texts, the list of
 * accepted payment keys, a titled alert and an id wrapper. Each class writes its fields in
 * declaration order, and its CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.quavebex.dominos.io.models.menu

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The contactless-delivery notice of the menu rules. */
data class Covid(
    @Expose @SerializedName("alert_title") val alertTitle: String? = null,
    @Expose @SerializedName("alert_message") val alertMessage: String? = null,
    @Expose @SerializedName("cancel_btn") val cancelBtn: String? = null,
    @Expose @SerializedName("success_btn") val successBtn: String? = null
) : Parcelable {

    /** The server sends the message as HTML; the dialog shows its text. */
    fun covidMessage(message: String): String? = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)?.toString()

    override fun describeContents(): Int = 0

    /**
     * The stored alertMessage is written as raw text; covidMessage converts only whatever string
     * it is given.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(alertTitle)
        writeString(alertMessage)
        writeString(cancelBtn)
        writeString(successBtn)
    }

    /**
     * Reads the values back in write order: title, message, cancel label, confirm label.
     */
    companion object CREATOR : Parcelable.Creator<Covid> {
        override fun createFromParcel(parcel: Parcel): Covid = with(parcel) {
            Covid(readString(), readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<Covid?> = arrayOfNulls(size)
    }
}

/** Payment methods the store takes, keyed like PaymentVariations. */
data class AvailablePayments(
    @Expose @SerializedName("methods") val methods: List<String?>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The whole class is this one list; pairing writeStringList with createStringArrayList keeps a
     * null list null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeStringList(methods)

    companion object CREATOR : Parcelable.Creator<AvailablePayments> {
        override fun createFromParcel(parcel: Parcel): AvailablePayments = AvailablePayments(parcel.createStringArrayList())

        override fun newArray(size: Int): Array<AvailablePayments?> = arrayOfNulls(size)
    }
}

/**
 * A title and message pair for an alert, parcelled as two strings in that order.
 */
data class AlertPopUp(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("message") val message: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(title)
        writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<AlertPopUp> {
        override fun createFromParcel(parcel: Parcel): AlertPopUp = AlertPopUp(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AlertPopUp?> = arrayOfNulls(size)
    }
}

/**
 * Carries only an id, and its parcel form is that one string.
 */
data class Have(@Expose @SerializedName("id") val id: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(id)

    companion object CREATOR : Parcelable.Creator<Have> {
        override fun createFromParcel(parcel: Parcel): Have = Have(parcel.readString())

        override fun newArray(size: Int): Array<Have?> = arrayOfNulls(size)
    }
}
