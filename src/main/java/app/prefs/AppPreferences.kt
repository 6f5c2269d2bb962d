package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.util.ValueCodec

class AppPreferences(context: Context) {
    /**
     * The store is opened in private mode (0), and every accessor below checks it for null first,
     * so each call does nothing or returns null when it is null.
     */
    private val prefs: SharedPreferences? = context.getSharedPreferences("dominosdominos.main", 0)

    /**
     * Flag keys hold "1" when set and "-1" otherwise, and the default "-1" makes a missing key
     * read as unset.
     */
    private fun readAccountValidate(): String? = prefs?.run { getString("has_account_validate", "-1") as String }

    private fun readActiveOrder(): String? = prefs?.run { getString("has_active_order", "-1") as String }

    private fun readInAppMenuMessage(): String? = prefs?.run { getString("in_app_menu_message", "-1") as String }

    private fun readInAppMessage(): String? = prefs?.run { getString("in_app_message", "-1") as String }

    private fun readNotificationPermission(): String? =
        prefs?.run { getString("has_show_notification_permision", "-1") as String }

    /**
     * Any value other than true, including null and false, is stored as "-1", so hasActiveOrder
     * returns false afterwards. The write uses apply, which updates the in-memory store at once
     * and saves to disk in the background.
     */
    fun setActiveOrder(value: Boolean?) {
        val stored = if (value == true) "1" else "-1"
        if (prefs != null) {
            val editor = prefs.edit()
            editor.putString("has_active_order", stored)
            editor.apply()
        }
    }

    /**
     * The cast needs a non-null argument, and a null value throws before anything is written.
     * setLogin, setSelectedAddressId, setSocialLoginType, setUpsellCheckoutCounter and
     * setAccountValidationMessage follow the same rule.
     */
    fun setAppVersion(s: String?) {
        if (prefs != null) {
            val editor = prefs.edit()
            editor.putString("app_version", s as String)
            editor.apply()
        }
    }

    /**
     * isLoggedIn treats only "1" as logged in, and clearSession writes "0" here.
     */
    fun setLogin(value: String?) {
        if (prefs != null) {
            val editor = prefs.edit()
            editor.putString("login", value as String)
            editor.apply()
        }
    }

    fun setForceUpdateVersion(version: Long) {
        if (prefs != null) {
            // The version is stored encoded and decoded again when read.
            val encoded = ValueCodec.encode(version.toString())
            val editor = prefs.edit()
            editor.putString("force_update_version", encoded as String)
            editor.apply()
        }
    }

    fun setSelectedAddressId(value: String?) {
        if (prefs != null) {
            val editor = prefs.edit()
            editor.putString("selected_address_id", value as String)
            editor.apply()
        }
    }

    fun setSocialLoginType(s: String?) {
        if (prefs != null) {
            val editor = prefs.edit()
            editor.putString("sociallogintype", s as String)
            editor.apply()
        }
    }

    fun setUpsellCheckoutCounter(s: String?) {
        if (prefs != null) {
            val editor = prefs.edit()
            editor.putString("upsell_checkout_counter", s as String)
            editor.apply()
        }
    }

    /**
     * Unlike the setters above, a null argument is replaced by "-1". That is also what
     * getInlineCounter returns for a missing key, so a cleared counter and one never set read the
     * same.
     */
    fun setInlineCounter(s: String?) {
        if (prefs != null) {
            val value = s ?: "-1"
            val editor = prefs.edit()
            editor.putString("inline_counter", value)
            editor.apply()
        }
    }

    fun setSwapCounter(s: String?) {
        if (prefs != null) {
            val value = s ?: "-1"
            val editor = prefs.edit()
            editor.putString("swap_counter", value)
            editor.apply()
        }
    }

    fun setRepetitiveCounter(s: String?) {
        if (prefs != null) {
            val value = s ?: "-1"
            val editor = prefs.edit()
            editor.putString("repetitive_counter", value)
            editor.apply()
        }
    }

    fun setInAppMenuMessage(value: Boolean?) {
        val stored = if (value == true) "1" else "-1"
        if (prefs != null) {
            val editor = prefs.edit()
            editor.putString("in_app_menu_message", stored)
            editor.apply()
        }
    }

    fun setInAppMessage(value: Boolean?) {
        val stored = if (value == true) "1" else "-1"
        if (prefs != null) {
            val editor = prefs.edit()
            editor.putString("in_app_message", stored)
            editor.apply()
        }
    }

    /**
     * Sets both in-app flags to "1" through two separate editors, each applied in turn.
     */
    fun enableInAppMessages() {
        setInAppMessage(true)
        setInAppMenuMessage(true)
    }

    fun setNotificationPermission(value: Boolean?) {
        val stored = if (value == true) "1" else "-1"
        if (prefs != null) {
            val editor = prefs.edit()
            editor.putString("has_show_notification_permision", stored)
            editor.apply()
        }
    }

    fun unregisterPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs?.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Resets login, social login type, profile flag and selected address to the values the getters
     * and isLoggedIn treat as signed out or unset. The active order, account validation,
     * notification and in-app flags are not touched.
     */
    fun clearSession() {
        setLogin("0")
        setSocialLoginType("-1")
        setOpenProfile(false)
        setSelectedAddressId("-1")
    }

    /**
     * Any stored value other than exactly "-1" counts as set, so a stored "0" would also return
     * true.
     */
    fun hasInAppMenuMessage(): Boolean {
        return !readInAppMenuMessage().equals("-1")
    }

    fun hasInAppMessage(): Boolean {
        return !readInAppMessage().equals("-1")
    }

    fun hasNotificationPermission(): Boolean {
        return !readNotificationPermission().equals("-1")
    }

    /**
     * Returns "-1" when no message has been stored.
     */
    fun getAccountValidationMessage(): String? {
        return prefs?.run { getString("account_validation_message", "-1") as String }
    }

    fun getSelectedAddressId(): String? {
        return prefs?.run { getString("selected_address_id", "-1") as String }
    }

    fun getSocialLoginType(): String? {
        return prefs?.run { getString("sociallogintype", "-1") as String }
    }

    fun getUpsellCheckoutCounter(): String? {
        return prefs?.run { getString("upsell_checkout_counter", "-1") as String }
    }

    fun getInlineCounter(): String? {
        return prefs?.run { getString("inline_counter", "-1") as String }
    }

    fun getSwapCounter(): String? {
        return prefs?.run { getString("swap_counter", "-1") as String }
    }

    fun getRepetitiveCounter(): String? {
        return prefs?.run { getString("repetitive_counter", "-1") as String }
    }

    fun hasAccountValidate(): Boolean {
        return !readAccountValidate().equals("-1")
    }

    fun hasActiveOrder(): Boolean {
        return !readActiveOrder().equals("-1")
    }

    /**
     * A missing key gives false, and null comes back only when the store itself is null.
     */
    fun getOpenProfile(): Boolean? {
        return prefs?.getBoolean("open_profile", false)
    }

    /**
     * The stored text goes through ValueCodec.decode and then toLong. A null decode result gives
     * null, and decoded text that is not a whole number makes toLong throw.
     */
    fun getForceUpdateVersion(): Long? {
        val encoded = prefs?.run { getString("force_update_version", "0") as String }
        return ValueCodec.decode(encoded)?.toLong()
    }

    /**
     * A missing key defaults to "0", so the user counts as logged in only after setLogin("1").
     */
    fun isLoggedIn(): Boolean {
        return prefs?.run { getString("login", "0") as String }.equals("1")
    }

    /**
     * The cast needs a non-null value, and null throws without writing.
     */
    fun setOpenProfile(value: Boolean?) {
        if (prefs != null) {
            val editor = prefs.edit()
            editor.putBoolean("open_profile", value as Boolean)
            editor.apply()
        }
    }

    /**
     * A listener registered here is called for changes to any key in this store, including the
     * apply writes above. SharedPreferences holds listeners only weakly, so the caller must keep
     * its own reference. Removal needs the same instance, passed to unregisterPreferenceListener.
     */
    fun registerPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs?.registerOnSharedPreferenceChangeListener(listener)
    }

    fun clearByTag(tag: String) {
        if (prefs != null) {
            prefs.removePreference(tag)
        }
    }

    fun setAccountValidate(value: Boolean?) {
        val stored = if (value == true) "1" else "-1"
        if (prefs != null) {
            val editor = prefs.edit()
            editor.putString("has_account_validate", stored)
            editor.apply()
        }
    }

    companion object {}

    /**
     * Each "<br>" becomes a newline before storing. For example, "Check<br>email" is stored as
     * "Check" and "email" on two lines, and getAccountValidationMessage returns that converted
     * text.
     */
    fun setAccountValidationMessage(s: String?) {
        if (prefs != null) {
            val normalized = s?.replace("<br>", "\n")
            val editor = prefs.edit()
            editor.putString("account_validation_message", normalized as String)
            editor.apply()
        }
    }
}
