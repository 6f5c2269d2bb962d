package com.quavebex.dominos.ui.main.menu

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.domain.OrderState
import com.quavebex.dominos.R
import com.quavebex.dominos.ui.base.BaseActivity
import com.quavebex.dominos.ui.main.adapters.products.ProductAdapter
import org.koin.android.ext.android.inject

/**
 * The menu's search, shown in its search layout: lists the menu's products whose names contain
 * the typed text. A product opens the product sheet for the menu, as the menu's pages do.
 */
class SearchFragment : Fragment(R.layout.fragment_search) {

    private val orderState: OrderState by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ProductAdapter(orderState, (activity as? BaseActivity)?.navigator)
        view.findViewById<RecyclerView>(R.id.searchResults).adapter = adapter
        adapter.productSubject.doOnNext {
            adapter.selectionListener?.openProductWithoutPan(parentFragmentManager.findFragmentById(R.id.flContainer), it)
        }.subscribe()
        adapter.flagSubject.doOnNext { adapter.selectionListener?.openHome() }.subscribe()
        view.findViewById<EditText>(R.id.searchField).doAfterTextChanged { text ->
            adapter.updateProducts(orderState.menu.menuCategories.orEmpty().flatMap { it?.products.orEmpty() }
                .filter { it?.name?.contains(text.toString(), ignoreCase = true) == true })
        }
    }
}
