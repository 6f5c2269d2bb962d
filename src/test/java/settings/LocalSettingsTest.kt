package settings

import app.domain.OrderState
import com.quavebex.dominos.io.models.menu.Data
import com.quavebex.dominos.io.models.menu.Menu
import com.quavebex.dominos.io.models.menu.MenuCategory
import com.quavebex.dominos.io.models.menu.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LocalSettingsTest {
    @Test
    fun selectedFiltersNarrowThePageAndClearingShowsAllAgain() {
        val vegan = Data(name = "vegan")
        val products = mutableListOf<Product?>(Product(id = "1", filters = listOf("vegan")), Product(id = "2"))
        val state = OrderState().apply { setMenu(Menu(mutableListOf(MenuCategory(products = products, filters = listOf(vegan))))) }
        val settings = LocalSettings().apply { setup(state) }
        var shown: List<Product>? = emptyList()
        settings.bindCategory(0, object : LocalSettings.MenuUpdateListener {
            override fun onMenuUpdated(menuProducts: List<Product>?) { shown = menuProducts }
        })

        vegan.isSelected = true
        settings.getFilterListener(0)?.onFiltersChanged(settings.getFilterData(state, 0))
        assertEquals(listOf("1"), settings.filterProducts(products, shown).map { it?.id })

        settings.clearFilters(state, 0)
        assertNull(shown)
        assertEquals(listOf("1", "2"), settings.filterProducts(products, shown).map { it?.id })
    }
}
