// Stand-in backend: stores and their times, menu, basket pricing, orders and tracker, banners, pages and laws.
package backend

import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalTime
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object Shop {
    lateinit var content: JsonObject
    private lateinit var menu: JsonObject
    private lateinit var stores: List<JsonObject>
    val orders = mutableListOf<JsonObject>()
    private val baskets = mutableMapOf<String, JsonObject>()

    fun reset() {
        content = Data.json("content.json").asJsonObject
        menu = Data.json("menu.json").asJsonObject
        stores = Data.json("stores.json").asJsonArray.map { it.asJsonObject }
        orders.clear()
        baskets.clear()
    }

    fun coupon(code: String?) = content.objs("coupons").firstOrNull { it.str("code").equals(code?.trim(), ignoreCase = true) }

    fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = Math.toRadians(1.0)
        val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
        return 2 * 6371 * asin(sqrt(h))
    }

    /** The nearest store whose delivery area holds the point. */
    fun storeFor(lat: Double, lng: Double): JsonObject? = stores.map { it to distanceKm(lat, lng, it.num("latitude")!!, it.num("longitude")!!) }
        .filter { it.second <= it.first.num("radius_km")!! }.minByOrNull { it.second }?.first

    private fun storeOf(id: String?) = stores.firstOrNull { it.str("id") == id } ?: fail("Unknown store")

    private fun minutes(time: String) = time.substringBefore(':').toInt() * 60 + time.substringAfter(':').toInt()

    private fun hhmm(m: Int) = "%02d:%02d".format(m / 60, m % 60)

    private fun isOpen(store: JsonObject, m: Int) = m >= minutes(store.str("open")!!) && m < minutes(store.str("close")!!) &&
        store.getAsJsonArray("breaks").none { b -> m >= minutes(b.asJsonArray[0].asString) && m < minutes(b.asJsonArray[1].asString) }

    /** The store's slots (each carries the store's id): "NOW" while it is open and the quarter hours from half an hour ahead until closing; the ones the store is shut are marked closed. */
    private fun slots(store: JsonObject): List<JsonObject> {
        val now = LocalTime.now(BackendServer.clock).let { it.hour * 60 + it.minute }
        val list = mutableListOf<JsonObject>()
        if (isOpen(store, now)) list += obj("id" to store.str("id"), "time" to "NOW", "is_closed" to false)
        var m = maxOf((now + 44) / 15 * 15, minutes(store.str("open")!!))
        while (m < minutes(store.str("close")!!)) {
            list += obj("id" to store.str("id"), "time" to hhmm(m), "is_closed" to !isOpen(store, m))
            m += 15
        }
        return list
    }

    private fun checkTime(store: JsonObject, time: String?) {
        val t = time?.ifBlank { null } ?: "NOW"
        val slot = slots(store).firstOrNull { it.str("time") == t } ?: fail(if (t == "NOW") "The store is closed right now" else "This time is not available")
        if (slot.bool("is_closed")) fail("The store is closed at $t")
    }

    private fun storeJson(store: JsonObject) = store.copy().apply { add("stores_times", gson.toJsonTree(slots(store))) }

    /** The stores of a region; without one, all stores and their notices as the message. */
    fun stores(c: Call) = ok("stores" to stores.filter { c.query["id"] == null || it.str("region") == c.query["id"] }.map { storeJson(it) },
        "message" to if (c.query["id"] != null) null else stores.filter { it.has("attention_message") }
            .joinToString("\n") { "${it.str("store_name")}: ${it.str("attention_message")}" }.ifEmpty { null })

    fun store(c: Call): JsonObject {
        val store = storeOf(c.groups[0])
        return ok("message" to store.str("attention_message"), "stores" to listOf(storeJson(store)))
    }

    fun storeTimes(c: Call): JsonObject {
        val store = storeOf(c.groups[0])
        c.query["address_id"]?.takeIf { it.isNotBlank() }?.let { id ->
            val address = Accounts.requireUser(c).addresses.firstOrNull { it.str("id") == id } ?: fail("Unknown address")
            if (address.str("store_id") != store.str("id")) fail("This store does not deliver to this address")
        }
        return ok("stores_times" to slots(store), "attention_message" to store.str("attention_message"))
    }

    fun storeByCoords(c: Call): JsonObject {
        val lat = c.body.num("latitude")
        val lng = c.body.num("longitude")
        val store = (if (lat == null || lng == null) null else storeFor(lat, lng))
            ?: fail("No store delivers to this address", "has_store" to false)
        return ok("has_store" to true, "store_id" to store.str("id"), "store_name" to store.str("store_name"))
    }

    private fun method(value: String?) = (value ?: "delivery").also { if (it != "delivery" && it != "carryout") fail("Unknown order type") }

    /** The menu as this store offers it for this order type: its missing products unavailable, its deals and payments. */
    private fun menuFor(store: JsonObject, method: String): JsonObject {
        val m = menu.copy()
        val missing = store.strs("unavailable_products")
        m.getAsJsonArray("menu_categories").forEach { cat ->
            cat.asJsonObject.objs("products").forEach { if (it.str("id") in missing) it.addProperty("available", false) }
        }
        m.getAsJsonObject("combos").getAsJsonArray("compos").removeAll { combo ->
            val types = combo.asJsonObject.strs("order_types")
            types.isNotEmpty() && method !in types
        }
        val rules = m.getAsJsonObject("rules")
        rules.add("availablePayments", obj("methods" to store.strs("payments")))
        rules.addProperty("mobile_pos", "pos" in store.strs("payments"))
        return m
    }

    fun menu(c: Call): JsonObject {
        // Without a store (the app's preview from Home) the whole menu is shown.
        if (c.query["store_id"].isNullOrBlank()) return menu.copy().apply { addProperty("status", "SUCCESS") }
        val store = storeOf(c.query["store_id"])
        checkTime(store, c.query["time"])
        return menuFor(store, method(c.query["delivery_method"])).apply { addProperty("status", "SUCCESS") }
    }

    private class Priced(val product: JsonObject, val spec: JsonObject, val category: JsonObject)

    private fun specs(menu: JsonObject): Map<String, Priced> = menu.objs("menu_categories").flatMap { cat ->
        cat.objs("products").flatMap { p -> p.objs("specs").map { it.str("id")!! to Priced(p, it, cat) } }
    }.toMap()

    /** Toppings above the product's own: a free one costs nothing, a new one its count times the topping price, a raised one the units above those included. */
    private fun toppingExtras(item: Priced, toppings: List<JsonObject>): Double {
        val toppingPrice = item.spec.num("topping_price") ?: 0.0
        return toppings.sumOf { t ->
            if (item.category.objs("toppings").firstOrNull { it.str("id") == t.str("id") }?.num("price") == 0.0) return@sumOf 0.0
            val q = (t.num("quantity") ?: 0.0).roundToInt()
            val included = item.product.objs("product_toppings").firstOrNull { it.str("id") == t.str("id") }
            when {
                included == null -> q * toppingPrice
                q > (included.num("quantity") ?: 0.0).roundToInt() -> (q - (included.num("quantity") ?: 0.0).roundToInt()) * toppingPrice
                else -> 0.0
            }
        }
    }

    /** One unit of a line: a product in a spec with its toppings, or two halves in the same size and dough. */
    private fun unitPrice(menu: JsonObject, index: Map<String, Priced>, ids: List<String>, toppings: List<JsonObject>): Double? {
        val items = ids.map { index[it] ?: return null }
        if (items.isEmpty() || items.size > 2 || items.any { it.product.get("available")?.asBoolean == false }) return null
        if (items.size == 1) return items[0].spec.num("price")!! + toppingExtras(items[0], toppings)
        val half = menu.getAsJsonObject("half").strs("products")
        if (items.any { it.product.str("id") !in half } || items[0].spec.str("pansize_id") != items[1].spec.str("pansize_id")) return null
        val prices = items.map { it.spec.num("price")!! }
        return if (menu.getAsJsonObject("rules").bool("half_more_expensive")) prices.max() else prices.average()
    }

    private fun comboPrice(menu: JsonObject, index: Map<String, Priced>, combo: JsonObject?, products: List<JsonObject>): Double? {
        val steps = combo?.objs("steps") ?: return null
        if (products.size != steps.size) return null
        var total = combo.num("price")!!
        val pansizes = combo.strs("pansizes")
        steps.zip(products).forEach { (step, p) ->
            val allowed = step.objs("combo_products").map { it.str("id") }
            val items = p.strs("ids").map { index[it] ?: return null }
            if (items.isEmpty() || items.size > 2 || (items.size == 2 && !combo.bool("allow_half"))) return null
            if (items.any { it.product.str("id") !in allowed || it.product.get("available")?.asBoolean == false }) return null
            if (items.any { it.spec.has("pansize_id") && pansizes.isNotEmpty() && it.spec.str("pansize_id") !in pansizes }) return null
            if (items.size == 1) total += toppingExtras(items[0], p.objs("toppings"))
            else if (unitPrice(menu, index, p.strs("ids"), emptyList()) == null) return null
        }
        return total
    }

    private fun round(value: Double) = (value * 100).roundToInt() / 100.0

    /** The basket's prices: lines, deals, coupons, tip, donation, delivery fee, total and the minimum for delivery. */
    fun price(b: JsonObject, user: Account?): JsonObject {
        val store = storeOf(b.str("store_id"))
        val method = method(b.str("delivery_method"))
        val menu = menuFor(store, method)
        val index = specs(menu)
        val owned = user?.coupons.orEmpty() + content.strs("public_coupons")
        val coupons = b.objs("coupons").mapNotNull { it.str("code") }.distinct().map { code ->
            code to coupon(code)?.takeIf { c -> owned.any { it.equals(c.str("code"), ignoreCase = true) } }
        }
        val overrides = coupons.mapNotNull { it.second }.filter { it.str("type") == "product_price" }
            .flatMap { c -> c.strs("spec_ids").map { it to c.num("value")!! } }.toMap()
        val lines = b.objs("basket_products").map { bp ->
            val ids = bp.strs("ids")
            val qty = bp.str("quantity")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val full = unitPrice(menu, index, ids, bp.objs("toppings"))
            val unit = full?.let { ids.singleOrNull()?.let { id -> overrides[id] } ?: it }
            obj("ids" to ids, "current_price" to unit?.let { money(it * qty) }, "unit" to unit, "quantity" to qty,
                "old_price" to if (unit != full) full?.let { money(it * qty) } else null, "show_old_price" to (unit != full))
        }
        val combos = b.objs("combo_objects").map { co ->
            val qty = co.str("quantity")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val combo = menu.getAsJsonObject("combos").objs("compos").firstOrNull { it.str("id") == co.str("combo_id") }
            obj("combo_id" to co.str("combo_id"), "current_price" to comboPrice(menu, index, combo, co.objs("products"))?.let { money(it * qty) })
        }
        val dependents = b.objs("dependent_items").mapNotNull { d ->
            val item = d.strs("ids").singleOrNull()?.let { index[it] } ?: return@mapNotNull null
            val qty = d.str("quantity")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            obj("ids" to d.strs("ids"), "quantity" to qty, "product_name" to item.product.str("name"),
                "price" to round(item.spec.num("price")!! * qty), "offer" to emptyList<String>(),
                "rem_quantity_func" to true, "rem_remove_func" to true)
        }
        val subtotal = lines.sumOf { it.num("current_price") ?: 0.0 } + combos.sumOf { it.num("current_price") ?: 0.0 } +
            dependents.sumOf { it.num("price")!! }
        var discount = 0.0
        val extras = mutableListOf<JsonObject>()
        val couponRows = coupons.map { (code, c) ->
            var error: String? = null
            var warning: String? = null
            when (c?.str("type")) {
                null -> error = "This coupon is not valid"
                "percent" -> discount += subtotal * c.num("value")!! / 100
                "amount" -> if (subtotal >= c.num("minimum")!!) discount += c.num("value")!!
                    else warning = "Add ${money(c.num("minimum")!! - subtotal)} more to use this coupon"
                "free_pizza" -> lines.filter { l -> l.strs("ids").all { index[it]?.category?.bool("is_pizza_category") == true } }
                    .mapNotNull { it.num("unit") }.minOrNull()?.let { discount += it } ?: run { warning = "Add a pizza to use this coupon" }
                "extra_product" -> index[c.str("spec_id")]?.let { item ->
                    extras += obj("offer" to listOf(c.str("description")), "old_price" to item.spec.num("price"), "price" to 0.0,
                        "product_name" to item.product.str("name"), "linked_coupon_code" to c.str("code"))
                }
            }
            obj("code" to code, "description" to c?.str("description"), "expiration_day" to c?.str("expiration_day"),
                "error" to error, "warning" to warning)
        }
        val delivery = method == "delivery"
        val tip = content.objs("tips").firstOrNull { delivery && it.str("id") == b.str("tip_id") }?.num("value") ?: 0.0
        val donation = b.str("donation")?.takeIf { it in content.strs("donations") }
        val fee = if (delivery) store.num("delivery_fee")!! else 0.0
        val total = maxOf(0.0, subtotal - discount) + fee + tip + (donation?.toDouble() ?: 0.0)
        lines.forEach { it.remove("unit") }
        return ok("basket_total" to round(total), "subtotal" to round(subtotal), "discount" to round(minOf(discount, subtotal)),
            "delivery_fee" to fee, "minimum_total" to store.num("minimum_delivery")?.takeIf { delivery && subtotal < it },
            "calculated_basket_products" to lines, "combos" to combos, "dependent_products" to dependents, "extra_products" to extras,
            "coupons" to couponRows,
            "tips" to obj("options" to content.objs("tips").map {
                obj("id" to it.str("id"), "value" to it.str("value"), "is_enabled" to delivery, "is_selected" to (it.str("id") == b.str("tip_id")))
            }),
            "donations" to content.strs("donations").map { obj("value" to it, "is_selected" to (it == donation)) })
    }

    fun calculate(c: Call) = price(c.body, Accounts.user(c))

    /** Whose basket and orders these are: the account, or a guest cookie given on first use. */
    private fun owner(c: Call, create: Boolean = true): String? = Accounts.user(c)?.email ?: c.cookie("guest")
        ?: if (!create) null else Accounts.token(24).also { c.setCookies += "guest=$it; Path=/; Max-Age=31536000; HttpOnly" }

    fun replaceBasket(c: Call): JsonObject {
        price(c.body, Accounts.user(c))
        baskets[owner(c)!!] = c.body
        return ok()
    }

    /** The checkout upsell that fits the basket (e.g. drinks for a basket with pizza and no drink), if any. */
    fun checkout(c: Call): JsonObject {
        val b = c.body
        val index = specs(menuFor(storeOf(b.str("store_id")), method(b.str("delivery_method"))))
        val ids = b.objs("basket_products").flatMap { it.strs("ids") } + b.objs("combo_objects").flatMap { co -> co.objs("products").flatMap { it.strs("ids") } }
        val pizzas = b.objs("basket_products").filter { bp -> bp.strs("ids").any { index[it]?.category?.bool("is_pizza_category") == true } }
            .sumOf { it.str("quantity")?.toIntOrNull() ?: 1 }
        val upsell = content.objs("upsells").firstOrNull { u ->
            u.str("when") == "no_drink" && pizzas > 0 && ids.none { it in u.strs("spec_ids") }
        } ?: return ok()
        return ok("data" to obj("title" to upsell.str("title"), "description" to upsell.str("description"),
            "button_accept_title" to upsell.str("button_accept_title"), "button_decline_title" to upsell.str("button_decline_title"),
            "products" to upsell.strs("spec_ids").mapNotNull { id -> index[id]?.takeIf { it.product.get("available")?.asBoolean != false } }
                .map { obj("name" to it.product.str("name"), "image" to it.product.str("image_url"), "sped_id" to it.spec.str("id")) },
            "quantity" to (if (upsell.bool("is_every")) pizzas else 1).toString(), "code" to upsell.str("code"), "is_every" to upsell.bool("is_every")))
    }

    fun createOrder(c: Call): JsonObject {
        val b = c.body
        val user = Accounts.user(c)
        val calc = price(b, user)
        val store = storeOf(b.str("store_id"))
        val delivery = method(b.str("delivery_method")) == "delivery"
        val priced = calc.objs("calculated_basket_products") + calc.objs("combos")
        when {
            priced.isEmpty() -> fail("Your basket is empty")
            priced.any { it.str("current_price") == null } -> fail("Some products are not available")
            calc.num("minimum_total") != null -> fail("The minimum for delivery is ${money(calc.num("minimum_total")!!)} €")
        }
        calc.objs("coupons").firstNotNullOfOrNull { it.str("error") }?.let { fail(it) }
        checkTime(store, b.str("time"))
        val address = if (!delivery) null else {
            val a = Accounts.requireUser(c).addresses.firstOrNull { it.str("id") == b.str("address_id") } ?: fail("Please choose a delivery address")
            if (a.str("store_id") != store.str("id")) fail("This store does not deliver to this address")
            a
        }
        val info = b.getAsJsonObject("user_info")
        if (user == null && (info?.str("first_name").isNullOrBlank() || info?.str("contact_phone").isNullOrBlank()))
            fail("Please fill in your name and phone")
        if (user != null && user.phone.isNullOrBlank() && address?.str("phone").isNullOrBlank()) fail("Please add a contact phone")
        b.str("invoice_id")?.let { id -> if (user?.invoices?.any { it.str("invoice_id") == id } != true) fail("Unknown invoice") }
        val payment = b.str("payment_method") ?: "cash"
        if (payment !in store.strs("payments")) fail("This payment method is not available at this store")
        if (calc.num("basket_total")!! > content.num("call_limit")!!)
            fail("For an order this large please call the store: <a href=\"tel:${store.str("phone")}\">${store.str("phone")}</a>", "action" to "CALL_ON_CLICK")
        if (payment == "everypay" && user?.cards?.any { it.str("token") == b.str("card_token") } != true) fail("Please choose a saved card")
        if (payment == "paypal" && !Payments.spendPayPalNonce(b.str("paypal_nonce"))) fail("The PayPal payment could not be confirmed")
        val id = (100001 + orders.size).toString()
        orders += obj("order_id" to id, "owner" to owner(c), "created" to BackendServer.clock.millis(), "delivery" to delivery,
            "store" to store.str("store_name"), "address" to address?.str("full_address_name"), "total" to money(calc.num("basket_total")!!),
            "payment_method" to payment, "paypal_nonce" to b.str("paypal_nonce"), "card_token" to b.str("card_token"), "invoice_id" to b.str("invoice_id"),
            "user_info" to info, "items" to items(b))
        if (user != null) {
            calc.objs("coupons").mapNotNull { coupon(it.str("code")) }.filter { it.bool("single_use") }.forEach { c -> user.coupons.remove(c.str("code")) }
            user.addPoints(content.getAsJsonObject("loyalty").num("points_per_order")!!.toInt(), "Order $id")
        }
        return ok("order_id" to id, "message" to "Thank you for your order")
    }

    private fun items(b: JsonObject): List<JsonObject> {
        val index = specs(menu)
        val sizes = menu.getAsJsonObject("pansizes")
        fun size(spec: JsonObject?) = sizes.objs("combined").firstOrNull { it.str("pansize_id") == spec?.str("pansize_id") }?.let { cb ->
            "${cb.str("size")} ${sizes.objs("pans").firstOrNull { it.str("id") == cb.str("pan_id") }?.str("pan_name").orEmpty()}".trim()
        }
        fun toppings(item: Priced?, list: List<JsonObject>) = list.mapNotNull { t ->
            val q = (t.num("quantity") ?: 0.0).roundToInt()
            item?.category?.objs("toppings")?.firstOrNull { it.str("id") == t.str("id") }?.str("name")?.takeIf { q > 0 }?.let { if (q > 1) "$it x$q" else it }
        }
        return b.objs("basket_products").map { bp ->
            val items = bp.strs("ids").mapNotNull { index[it] }
            obj("data" to items.map { obj("name" to it.product.str("name")) }, "quantity" to (bp.str("quantity") ?: "1"),
                "size" to size(items.firstOrNull()?.spec), "toppings" to toppings(items.firstOrNull(), bp.objs("toppings")))
        } + b.objs("combo_objects").map { co ->
            val combo = menu.getAsJsonObject("combos").objs("compos").firstOrNull { it.str("id") == co.str("combo_id") }
            obj("data" to listOf(obj("name" to combo?.str("title"))), "quantity" to (co.str("quantity") ?: "1"),
                "toppings" to co.objs("products").flatMap { p -> p.strs("ids").mapNotNull { index[it]?.product?.str("name") } })
        }
    }

    /** The order as the tracker shows it; its status moves on S → P → O → Q → R (carry-out) or D (delivery) → F with time. */
    private fun orderJson(order: JsonObject): JsonObject {
        val delivery = order.bool("delivery")
        val steps = if (delivery) "SPOQDF" else "SPOQRF"
        val step = BackendServer.statusStep.toMillis()
        val elapsed = BackendServer.clock.millis() - order.num("created")!!.toLong()
        val status = steps[minOf(5L, elapsed / step).toInt()].toString()
        val done = order.num("created")!!.toLong() + 5 * step
        return order.copy().apply {
            remove("owner"); remove("created"); remove("delivery")
            addProperty("order_status", status)
            addProperty("title", content.getAsJsonObject("order_statuses").str(status))
            addProperty("order_type", if (delivery) "delivery" else "carryout")
            addProperty("order_method_title", if (delivery) "Delivery" else "Carry-out")
            addProperty("description", "#" + order.str("order_id"))
            addProperty("delivery_time", LocalTime.ofInstant(Instant.ofEpochMilli(done), BackendServer.clock.zone).toString().take(5))
            addProperty("delivery_time_remaining", (((done - BackendServer.clock.millis()).coerceAtLeast(0) + 59999) / 60000).toString())
        }
    }

    private fun latest(c: Call, active: Boolean): JsonObject? {
        val owner = owner(c, create = false) ?: return null
        return orders.lastOrNull { it.str("owner") == owner }?.let { orderJson(it) }?.takeIf { !active || it.str("order_status") != "F" }
    }

    fun currentOrder(c: Call) = latest(c, false)?.let { ok("order" to it) } ?: obj("status" to "NOORDER")

    fun activeOrder(c: Call) = latest(c, true)?.let { ok("order" to it, "order_id" to it.str("order_id"), "order_status" to it.str("order_status")) }
        ?: obj("status" to "NOORDER")

    fun banners(c: Call): JsonObject {
        val greek = (c.header("Language") ?: "el") == "el"
        return ok("banners" to content.objs("banners").map { it.copy().apply { remove("url_el")?.let { el -> if (greek) add("url", el) } } })
    }

    fun pages(c: Call) = ok("pages" to content.objs("pages"), "links" to content.getAsJsonObject("links"))

    fun law(c: Call): JsonObject {
        val law = content.getAsJsonObject("laws").getAsJsonObject(c.groups[0]) ?: fail("Unknown page")
        return ok("title" to law.str("title"), "content" to law.str("content"))
    }
}
