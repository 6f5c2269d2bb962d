// Stand-in for the EveryPay hosted card form and the PayPal client token; the form declines every card unless paid is set,
// and a PayPal order needs a nonce made from a token issued here.
package backend

import com.google.gson.JsonObject

object Payments {
    /** Set by tests only: the card form accepts the card and hands back its token. */
    @JvmStatic
    var paid = false

    /** The add-card form; its script posts the card to [submitCard], shows a decline's message in the page and hands the answer to the app's Android.onData. */
    fun form(base: String) = """<html><body><form id="card" onsubmit="pay(event)"><input id="number"/><input id="expiry"/><input id="cvc"/><button>OK</button></form><p id="declined"></p>
<script>function pay(e){e.preventDefault();fetch('${base}payments/everypay/form',{method:'POST',body:JSON.stringify({number:number.value,expiry:expiry.value,cvc:cvc.value})}).then(function(r){return r.text()}).then(function(t){var a=JSON.parse(t);declined.textContent=a.response=='success'?'':a.msg.message;Android.onData(t)})}</script></body></html>"""

    /** The form's answer to the app: a token standing for the card, or a decline. */
    fun submitCard(c: Call): JsonObject {
        val number = c.body.str("number").orEmpty().filter { it.isDigit() }
        if (!paid || number.length < 12) return obj("response" to "failed", "msg" to obj("status" to "failed", "code" to "05", "message" to "The card was declined"))
        return obj("response" to "success", "token" to "ev-${number.first()}-${Accounts.token(8)}-${number.takeLast(4)}", "uuid" to Accounts.token(12),
            "msg" to obj("status" to "success", "code" to "00", "message" to "Approved"))
    }

    private val payPalTokens = mutableSetOf<String>()

    /** A Braintree client token and the amount of the basket sent. */
    fun payPalToken(c: Call) = ok("token" to ("paypal-client-" + Accounts.token(12)).also { payPalTokens += it },
        "price" to money(Shop.price(c.body, Accounts.user(c)).num("basket_total")!!))

    /** Whether the PayPal page made this nonce from a client token issued here; each pays one order. */
    fun spendPayPalNonce(nonce: String?) = nonce?.startsWith("paypal-nonce:") == true && payPalTokens.remove(nonce.substringAfter(':'))
}
