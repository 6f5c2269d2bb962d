/*
 * Lists the payment kinds with the key each one has on the server, and wraps one kind together
 * with an observable selected flag.
 */
package com.quavebex.dominos.io.models.basket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

enum class PaymentVariations(val key: String) {
    CASH("cash"),
    PAYPAL("paypal"),
    EVERYPAY("everypay"),
    POS("pos")
}

/**
 * _isSelected starts false and is the only writable handle; observers read isSelected, and each
 * is* getter only compares the wrapped kind.
 */
class PaymentMethod(val paymentMethod: PaymentVariations) {
    val _isSelected: MutableLiveData<Boolean>? = MutableLiveData(false)
    val isSelected: LiveData<Boolean>? get() = _isSelected
    val isCash get() = paymentMethod == PaymentVariations.CASH
    val isPos get() = paymentMethod == PaymentVariations.POS
    val isPayPal get() = paymentMethod == PaymentVariations.PAYPAL
    val isEveryPay get() = paymentMethod == PaymentVariations.EVERYPAY
}
