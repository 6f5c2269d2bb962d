// Stand-in backend: accounts, sessions, profile, consents, addresses, cards, invoices, loyalty, game codes and push tokens.
package backend

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.LocalDate

class Account(var email: String, var password: String?) {
    val id = Accounts.newId()
    var tempPassword: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var countryCode: String? = "GR"
    var birthday: String? = null
    var verified = false
    var hash: String? = null
    val gdpr = mutableMapOf<String, Boolean>()
    val providers = mutableSetOf<String>()
    val referralCode = Accounts.token(12).uppercase()
    var friends = 0
    var points = 0
    val history = mutableListOf<JsonObject>()
    val coupons = mutableListOf<String>()
    val addresses = mutableListOf<JsonObject>()
    val cards = mutableListOf<JsonObject>()
    val invoices = mutableListOf<JsonObject>()
    val gameCodes = mutableSetOf<String>()

    fun profile() = arrayOf("id" to id, "email" to email, "first_name" to firstName, "last_name" to lastName, "contact_phone" to phone,
        "country_code" to countryCode, "birth_date" to birthday)

    /** In the loyalty club: the privacy_more consent. */
    val enrolled get() = gdpr["privacy_more"] == true

    fun addPoints(points: Int, description: String) {
        if (!enrolled || points == 0) return
        val rules = Shop.content.getAsJsonObject("loyalty")
        this.points += points
        history.add(0, obj("date" to LocalDate.now(BackendServer.clock).toString(), "title" to description, "points" to points.toString()))
        val perCoupon = rules.num("points_per_coupon")!!.toInt()
        while (this.points >= perCoupon) {
            this.points -= perCoupon
            coupons.add(rules.str("coupon")!!)
        }
    }
}

object Accounts {
    private val random = SecureRandom()
    private val emailPattern = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    private val accounts = mutableListOf<Account>()
    /** session token → (e-mail, last use in ms) */
    val sessions = mutableMapOf<String, Pair<String, Long>>()
    private val remembered = mutableMapOf<String, String>()
    val pushTokens = mutableMapOf<String, MutableSet<String>>()
    private val usedGameCodes = mutableSetOf<String>()
    private var lastId = 0

    fun newId() = (++lastId).toString()

    fun token(length: Int): String {
        val chars = "abcdefghijklmnopqrstuvwxyz0123456789"
        return (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    fun reset() {
        accounts.clear(); sessions.clear(); remembered.clear(); pushTokens.clear(); usedGameCodes.clear(); lastId = 0
        Data.json("accounts.json").asJsonArray.map { it.asJsonObject }.forEach { a ->
            val account = Account(a.str("email")!!, a.str("password"))
            account.firstName = a.str("first_name"); account.lastName = a.str("last_name"); account.phone = a.str("contact_phone")
            account.countryCode = a.str("country_code"); account.birthday = a.str("birth_date"); account.verified = a.bool("verified")
            a.getAsJsonObject("gdpr")?.entrySet()?.forEach { account.gdpr[it.key] = it.value.asBoolean }
            account.coupons += Shop.content.strs("account_coupons")
            a.objs("addresses").forEach { account.addresses += Places.address(it, account.addresses.size + 1) }
            accounts += account
        }
    }

    fun find(email: String?) = accounts.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }

    private fun now() = BackendServer.clock.millis()

    /** The signed-in account of a live session, or null. */
    fun user(c: Call): Account? {
        val token = c.cookie("session") ?: return null
        val (email, used) = sessions[token] ?: return null
        if (now() - used > BackendServer.sessionTimeout.toMillis()) return null.also { sessions.remove(token) }
        sessions[token] = email to now()
        return find(email)
    }

    /** The signed-in account; otherwise AUTO_LOGIN when a sign-in is remembered, or LOGIN. */
    fun requireUser(c: Call): Account = user(c) ?: throw Reply(obj("status" to "FAILED", "success" to false,
        "action" to if (find(remembered[c.cookie("remember")]) != null) "AUTO_LOGIN" else "LOGIN",
        "message" to "Please sign in"))

    private fun startSession(c: Call, account: Account) {
        val session = token(32)
        val remember = token(32)
        sessions[session] = account.email to now()
        remembered[remember] = account.email
        c.setCookies += "session=$session; Path=/; HttpOnly"
        c.setCookies += "remember=$remember; Path=/; Max-Age=31536000; HttpOnly"
    }

    fun signIn(c: Call): JsonObject {
        val account = find(c.body.str("email"))
        val password = c.body.str("password")
        if (account == null || password.isNullOrEmpty() || (password != account.password && password != account.tempPassword))
            fail("Wrong e-mail or password")
        if (!account.verified) return obj("status" to "UNVERIFIED", "action" to "IS_NOT_VERIFIED",
            "message" to "Please verify your e-mail first. We sent you a link.")
        if (password == account.tempPassword) return ok("action" to "RENEW_PASSWORD", "message" to "Please choose a new password")
        startSession(c, account)
        return ok("message" to "Welcome back")
    }

    /** Sets the new password when the temporary one is given, and starts the session. */
    fun renewPassword(c: Call): JsonObject {
        val account = find(c.body.str("email"))
        val password = c.body.str("password").orEmpty()
        if (account?.tempPassword == null || c.body.str("current_password") != account.tempPassword) fail("Wrong e-mail or password")
        if (password.length < 8) fail("The password needs at least 8 characters")
        account.password = password
        account.tempPassword = null
        startSession(c, account)
        return ok("message" to "Your new password is saved")
    }

    /** The e-mail a sign-in stand-in's token ("<provider>-token:<email>") names, for the provider of the path's type. */
    private fun socialEmail(c: Call, token: String?): Pair<String, String> {
        val provider = when (c.groups[0]) {
            "facebook" -> "facebook"
            "google", "googleplus" -> "google"
            "windows", "windowslive" -> "windows"
            else -> fail("Unknown sign-in service")
        }
        val email = token?.takeIf { it.startsWith("$provider-token:") }?.substringAfter(':')
        if (email == null || !emailPattern.matches(email)) fail("The sign-in could not be confirmed")
        return provider to email
    }

    fun socialSignIn(c: Call): JsonObject {
        val (provider, email) = socialEmail(c, c.body.str("access_token"))
        val account = find(email)?.takeIf { provider in it.providers }
            ?: return obj("status" to "FAILED", "action" to "REGISTER", "message" to "No account yet: please sign up")
        startSession(c, account)
        return ok()
    }

    /** Required consents ticked and a referral code, if any, known; returns the referrer. */
    private fun checkSignUp(c: Call): Account? {
        val gdpr = c.body.getAsJsonObject("gdpr")
        Shop.content.getAsJsonObject("consents").getAsJsonObject("signup").objs("options")
            .firstOrNull { it.bool("required") && gdpr?.get(it.str("checkbox"))?.asBoolean != true }
            ?.let { fail(it.str("error") ?: "Please accept the required terms") }
        val referral = c.body.str("referral_code")?.trim().orEmpty()
        if (referral.isEmpty()) return null
        return accounts.firstOrNull { it.referralCode.equals(referral, ignoreCase = true) } ?: fail("Unknown referral code")
    }

    private fun create(c: Call, email: String, password: String?, referrer: Account?): Account {
        val account = Account(email, password)
        c.body.getAsJsonObject("gdpr")?.entrySet()?.forEach { account.gdpr[it.key] = it.value.asBoolean }
        account.coupons += Shop.content.strs("account_coupons")
        referrer?.let {
            it.friends++
            it.addPoints(Shop.content.getAsJsonObject("loyalty").num("points_per_friend")!!.toInt(), "A friend joined with your code")
        }
        accounts += account
        return account
    }

    fun socialSignUp(c: Call): JsonObject {
        val (provider, email) = socialEmail(c, c.body.str("access_token"))
        val referrer = checkSignUp(c)
        val account = find(email) ?: create(c, email, null, referrer)
        account.providers += provider
        account.verified = true
        startSession(c, account)
        return ok("message" to "Welcome")
    }

    fun signUp(c: Call): JsonObject {
        val b = c.body
        val email = b.str("email")?.trim().orEmpty()
        val password = b.str("password").orEmpty()
        when {
            b.str("first_name").isNullOrBlank() || b.str("last_name").isNullOrBlank() -> fail("Please fill in your name")
            !emailPattern.matches(email) -> fail("Please enter a valid e-mail")
            password.length < 8 -> fail("The password needs at least 8 characters")
            password != b.str("confirm_password") -> fail("The passwords don't match")
            find(email) != null -> fail("An account with this e-mail already exists")
        }
        val account = create(c, email, password, checkSignUp(c))
        account.firstName = b.str("first_name")!!.trim(); account.lastName = b.str("last_name")!!.trim()
        account.phone = b.str("contact_phone"); account.birthday = b.str("birth_date")
        b.str("country_code")?.takeIf { it.isNotBlank() }?.let { account.countryCode = it }
        account.hash = token(40)
        return obj("status" to "UNVERIFIED", "action" to "IS_NOT_VERIFIED",
            "message" to "We sent a verification link to $email")
    }

    fun resendVerification(c: Call): JsonObject {
        val account = find(c.body.str("email")) ?: fail("No account with this e-mail")
        if (account.verified) fail("This account is already verified")
        account.hash = token(40)
        return ok("message" to "We sent a new verification link to ${account.email}")
    }

    fun validate(c: Call): JsonObject {
        val hash = c.body.str("hash")
        val account = accounts.firstOrNull { hash != null && it.hash == hash }
            ?: return obj("status" to "FAILED", "success" to false, "message" to "This link is not valid or was already used.")
        account.verified = true
        account.hash = null
        return ok("message" to "Your account is verified.<br>You can now sign in.")
    }

    fun autoSignIn(c: Call): JsonObject {
        user(c)?.let { return ok() }
        // A guest, who never signed in, goes on as a guest; a remembered sign-in that is gone asks for a new one.
        val account = find(remembered[c.cookie("remember") ?: fail("Not signed in")])
            ?: return obj("status" to "FAILED", "success" to false, "action" to "LOGIN", "message" to "Please sign in")
        startSession(c, account)
        return ok()
    }

    fun forgotPassword(c: Call): JsonObject {
        val email = c.body.str("email")?.trim().orEmpty()
        if (!emailPattern.matches(email)) fail("Please enter a valid e-mail")
        val account = find(email) ?: fail("No account with this e-mail")
        account.tempPassword = token(10)
        return ok("message" to "We sent a temporary password to $email")
    }

    fun consents(c: Call): JsonObject {
        val case = c.query["case"].orEmpty().ifEmpty { "signup" }
        val consent = Shop.content.getAsJsonObject("consents").getAsJsonObject(case) ?: fail("Unknown consent case")
        val account = user(c)
        val options = consent.objs("options").map { it.copy().apply { addProperty("ticked", account?.gdpr?.get(str("checkbox")) == true) } }
        return ok("title" to consent.str("title"), "options" to options)
    }

    fun profile(c: Call) = ok(*requireUser(c).profile())

    fun updateProfile(c: Call): JsonObject {
        val account = requireUser(c)
        val b = c.body
        listOf("first_name", "last_name").forEach { if (b.has(it) && b.str(it).isNullOrBlank()) fail("Please fill in every field") }
        val password = b.str("password").orEmpty()
        if (password.isNotEmpty()) {
            val current = b.str("current_password")
            when {
                current.isNullOrEmpty() || (current != account.password && current != account.tempPassword) -> fail("The current password is wrong")
                password.length < 8 -> fail("The password needs at least 8 characters")
                password != b.str("confirm_password") -> fail("The passwords don't match")
            }
            account.password = password
            account.tempPassword = null
        }
        b.str("first_name")?.let { account.firstName = it.trim() }
        b.str("last_name")?.let { account.lastName = it.trim() }
        // A blank contact phone (sign-up asks for none) leaves the stored one as it is.
        b.str("contact_phone")?.takeIf { it.isNotBlank() }?.let { account.phone = it.trim() }
        b.str("country_code")?.let { account.countryCode = it }
        b.str("birth_date")?.let { account.birthday = it }
        val gdpr = b.getAsJsonObject("gdpr")?.entrySet().orEmpty()
        val withdrawn = gdpr.any { !it.value.asBoolean && account.gdpr[it.key] == true }
        gdpr.forEach { account.gdpr[it.key] = it.value.asBoolean }
        return ok(*account.profile(), "warning" to if (withdrawn) obj("visible" to "Your choices are saved") else null)
    }

    fun deleteProfile(c: Call): JsonObject {
        val account = requireUser(c)
        accounts.remove(account)
        sessions.values.removeIf { it.first == account.email }
        remembered.values.removeIf { it == account.email }
        return ok("warning" to obj("visible" to "Your account is deleted"))
    }

    /** The account's addresses; a guest, who never signed in, has none. */
    fun addresses(c: Call) = ok("addresses" to if (user(c) == null && c.cookie("remember") == null) emptyList() else requireUser(c).addresses)

    private fun addressOf(account: Account, c: Call): JsonObject =
        account.addresses.firstOrNull { it.str("id") == c.body.str("id") } ?: fail("Unknown address")

    fun addAddress(c: Call): JsonObject {
        val account = requireUser(c)
        val address = Places.address(c.body, (account.addresses.mapNotNull { it.str("id")?.toIntOrNull() }.maxOrNull() ?: 0) + 1)
        account.addresses += address
        return ok("address" to address, "addresses" to account.addresses)
    }

    fun updateAddress(c: Call): JsonObject {
        val account = requireUser(c)
        val old = addressOf(account, c)
        val address = Places.address(c.body, old.str("id")!!.toInt())
        account.addresses[account.addresses.indexOf(old)] = address
        return ok("address" to address, "addresses" to account.addresses)
    }

    fun deleteAddress(c: Call): JsonObject {
        val account = requireUser(c)
        account.addresses.remove(addressOf(account, c))
        return ok("addresses" to account.addresses)
    }

    fun cards(c: Call) = ok("cards" to requireUser(c).cards, "everypay_data" to Payments.form(c.base))

    fun addCard(c: Call): JsonObject {
        val account = requireUser(c)
        val token = c.body.str("token")?.trim().orEmpty()
        if (token.isEmpty()) fail("The card could not be saved")
        if (account.cards.any { it.str("token") == token }) fail("This card is already saved")
        val digits = token.filter { it.isDigit() }
        val type = c.body.str("type") ?: when (digits.firstOrNull()) { '4' -> "visa"; '5' -> "mastercard"; '3' -> "amex"; else -> "card" }
        account.cards += obj("token" to token, "type" to type, "name" to (c.body.str("name") ?: type.replaceFirstChar { it.uppercase() }),
            "last_digit" to (c.body.str("last_digit") ?: digits.takeLast(4).ifEmpty { null }), "pre_selected" to account.cards.isEmpty())
        return ok("cards" to account.cards)
    }

    fun deleteCard(c: Call): JsonObject {
        val account = requireUser(c)
        if (!account.cards.removeIf { it.str("token") == c.body.str("token") }) fail("Unknown card")
        if (account.cards.none { it.bool("pre_selected") }) account.cards.firstOrNull()?.addProperty("pre_selected", true)
        return ok("cards" to account.cards)
    }

    fun deleteCards(c: Call): JsonObject {
        requireUser(c).cards.clear()
        return ok("cards" to emptyList<JsonObject>())
    }

    fun coupons(c: Call): JsonObject {
        val codes = (user(c)?.coupons.orEmpty() + Shop.content.strs("public_coupons")).distinct()
        return ok("coupons" to codes.mapNotNull { Shop.coupon(it) }.map {
            obj("code" to it.str("code"), "description" to it.str("description"), "expiration_day" to it.str("expiration_day"))
        })
    }

    fun invoices(c: Call) = ok("invoices" to requireUser(c).invoices)

    private fun checkedInvoice(c: Call, id: String): JsonObject {
        val b = c.body
        listOf("vat", "company_name", "tax_dept", "profession", "company_address").firstOrNull { b.str(it).isNullOrBlank() }
            ?.let { fail("Please fill in every invoice field") }
        if (!Regex("\\d{9}").matches(b.str("vat")!!.trim())) fail("The VAT number needs 9 digits")
        return b.copy().apply { remove("id"); addProperty("invoice_id", id) }
    }

    private fun invoiceAnswer(account: Account, status: String) =
        ok("invoice_status" to status, "invoices" to account.invoices)

    private fun invoiceIndex(account: Account, c: Call): Int =
        account.invoices.indexOfFirst { it.str("invoice_id") == (c.body.str("invoice_id") ?: c.body.str("id")) }
            .takeIf { it >= 0 } ?: fail("Unknown invoice")

    fun addInvoice(c: Call): JsonObject {
        val account = requireUser(c)
        account.invoices += checkedInvoice(c, ((account.invoices.mapNotNull { it.str("invoice_id")?.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString())
        return invoiceAnswer(account, "ADD")
    }

    fun editInvoice(c: Call): JsonObject {
        val account = requireUser(c)
        val index = invoiceIndex(account, c)
        account.invoices[index] = checkedInvoice(c, account.invoices[index].str("invoice_id")!!)
        return invoiceAnswer(account, "EDIT")
    }

    fun deleteInvoice(c: Call): JsonObject {
        val account = requireUser(c)
        account.invoices.removeAt(invoiceIndex(account, c))
        return invoiceAnswer(account, "DELETE")
    }

    fun loyaltyCounter(c: Call): JsonObject {
        val account = requireUser(c)
        val club = Shop.content.getAsJsonObject("loyalty").str("coupon")
        return ok("coupons" to account.coupons.count { it == club }.toString(), "active_points" to account.points.toString(),
            "friends" to account.friends.toString())
    }

    fun loyaltyHistory(c: Call) = ok("history" to requireUser(c).history)

    fun referralCode(c: Call) = ok("referral_code" to requireUser(c).referralCode)

    fun gameCode(c: Call): JsonObject {
        val account = requireUser(c)
        val code = c.body.str("code")?.trim().orEmpty()
        if (code.isEmpty()) fail("Please enter a code")
        val game = Shop.content.objs("game_codes").firstOrNull { it.str("code") == code } ?: fail("This code is not valid")
        if (code in usedGameCodes) fail("This code was already used")
        usedGameCodes += code
        account.gameCodes += code
        game.str("coupon")?.let { account.coupons += it }
        return ok("data" to obj("is_win" to game.bool("win"), "message" to game.str("message")))
    }

    fun registerDevice(c: Call): JsonObject {
        val token = c.body.str("token")?.takeIf { it.isNotBlank() } ?: fail("No push token")
        pushTokens.getOrPut(user(c)?.email ?: "") { mutableSetOf() } += token
        return ok()
    }
}
