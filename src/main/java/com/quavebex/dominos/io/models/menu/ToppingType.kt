package com.quavebex.dominos.io.models.menu

import com.quavebex.dominos.R

/** The kinds of topping, keyed by Topping.type, with the title of their group. */
enum class ToppingType(val type: String, val label: Int) {
    SAUCE("sauce", R.string.topping_type_sauce),
    CHEESE("cheese", R.string.topping_type_cheese),
    MEAT("meat", R.string.topping_type_meat),
    VEGETABLE("vegetable", R.string.topping_type_vegetable);

    companion object {
        fun findGroupType(type: String?): ToppingType? = values().firstOrNull { it.type == type }
    }
}
