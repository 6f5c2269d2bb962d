/*
 * Common server response model, filled by Gson from the annotated fields and passed between
 * Android components as a Parcelable. Its getters compare status, action and the error and warning
 * messages with the companion constants to tell callers what happened and what to do next.
 * Parceling uses one fixed field order with an int flag before each nullable Message or Boolean,
 * so writeToParcel and the Parcel constructor must change together.
 */
package com.quavebex.dominos.io.models._base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin provides a no-argument constructor and Gson keeps these
 * defaults for missing keys; visible is read from the key "visible".
 */
open class BaseResponse(
    @Expose @SerializedName("status")
    var status: String? = null,

    @Expose @SerializedName("error")
    var error: Message? = null,

    @Expose @SerializedName("warning")
    var warning: Message? = null,

    @Expose @SerializedName("action")
    var action: String? = null,

    @Expose @SerializedName("message")
    var message: String? = null,

    @Expose @SerializedName("success")
    var success: Boolean? = false,

    @Expose
    var visible: String? = null
) : Parcelable {

    /**
     * Per-instance callback that is not parceled, so a copy rebuilt from a Parcel gets the empty
     * default.
     */
    var function: () -> Unit = {}

    /**
     * Reads in exactly the order writeToParcel writes; a 0 flag means the Message or Boolean was
     * null and nothing else was written for it. For example success = false is written as 1 then 0
     * and read back as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Message(parcel),
        if (parcel.readInt() == 0) null else Message(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    /** Determines if server indicates error */
    val showError
        get() = !error?.visible.isNullOrEmpty() || !visible.isNullOrEmpty()

    /** Checks for errors from error field */
    val containsError
        get() = (error?.visible != null)

    /** Determines if server indicates warning */
    val showWarning
        get() = warning != null

    /** No error and status is "SUCCESS", "Completed" or missing */
    val isSuccess
        get() = !containsError && (status == SUCCESS || status == null || status == COMPLETED)

    /** No error and status is "PENDING" or missing */
    val isTransactionPending
        get() = !containsError && (status == STATUS_TRANSACTION_PENDING || status == null)

    /** No error and status is "PENDING" in any case, or missing */
    fun isJccTransactionPending(): Boolean {
        // Differs from isTransactionPending only by uppercase(), so a status of "Pending" counts
        // here but not there.
        return !containsError &&
                (status?.uppercase() == STATUS_TRANSACTION_PENDING || status == null)
    }

    /** Is called when transaction failed */
    val isTransactionFailed
        get() = containsError && (status == STATUS_TRANSACTION_FAILED || status == null)

    /** Action is "CALL_ON_CLICK" and an error is shown */
    val mustCall
        get() = action == ACTION_CALL_ON_CLICK && showError

    /** Action is "AUTO_LOGIN" */
    val needsAutoLogin
        get() = action == ACTION_AUTO_LOGIN

    /** Action is "LOGIN" */
    val needsManualLogin
        get() = action == ACTION_LOGIN

    /** Action is "REGISTER" */
    val needRegister
        get() = action == ACTION_REGISTER

    /** Action is "IS_NOT_VERIFIED" */
    val needVerification
        get() = action == ACTION_IS_NOT_VERIFIED

    /** Status is "UNVERIFIED" */
    val isNotVerified
        get() = status == STATUS_UNVERIFIED

    /** Action is "ON_DELIVERY_ADD_ADDRESS" */
    val noDoubleOptIn
        get() = action == ACTION_ON_DELIVERY_ADD_ADDRESS

    /** Status is "NOORDER" */
    val noOrder
        get() = status == STATUS_NO_ORDER

    /** Action is "RENEW_PASSWORD" */
    val needRenewPassword
        get() = !containsError && (action == ACTION_RENEW_PASSWORD)

    /**
     * Strings go in directly since writeString accepts null; each Message or Boolean is preceded
     * by a 1 or 0 presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // error is a mutable property, so Kotlin will not smart-cast it after the null check
            // and needs !! here.
            error!!.writeToParcel(parcel, flags)
        }
        if (warning == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            warning!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(action)
        parcel.writeString(message)
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success!!) 1 else 0)
        }
        parcel.writeString(visible)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** Class for keeping Error and Warning messages from json */
    data class Message(
        @Expose @SerializedName("visible") val visible: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(visible)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android finds the static field it needs to rebuild a Message from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(parcel)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Also holds the status and action strings the getters match; every match is case-sensitive
     * except the one in isJccTransactionPending.
     */
    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel): BaseResponse {
            return BaseResponse(parcel)
        }

        /**
         * Returns an all-null array of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<BaseResponse?> {
            return arrayOfNulls(size)
        }

        /* Status */
        const val STATUS_OK = "OK"
        const val COMPLETED = "Completed"
        const val SUCCESS = "SUCCESS"
        const val STATUS_UNVERIFIED = "UNVERIFIED"
        const val STATUS_NO_ORDER = "NOORDER"
        const val STATUS_TRANSACTION_PENDING = "PENDING"
        const val STATUS_TRANSACTION_FAILED = "FAILED"

        /* Action */
        const val ACTION_AUTO_LOGIN = "AUTO_LOGIN"
        const val ACTION_LOGIN = "LOGIN"
        const val ACTION_REGISTER = "REGISTER"
        const val ACTION_IS_NOT_VERIFIED = "IS_NOT_VERIFIED"
        const val ACTION_ON_DELIVERY_ADD_ADDRESS = "ON_DELIVERY_ADD_ADDRESS"
        const val ACTION_CALL_ON_CLICK = "CALL_ON_CLICK"
        const val ACTION_RENEW_PASSWORD = "RENEW_PASSWORD"
    }
}
