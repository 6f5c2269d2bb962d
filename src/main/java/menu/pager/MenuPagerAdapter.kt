/*
 * Supplies the menu pager's pages: a combo page first when the order state has combos, then one
 * products page per menu category. Page count and page contents both come from the same order
 * state, so they stay in step.
 */
package menu.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.domain.OrderState
import com.quavebex.dominos.ui.main.menu.products.ComboGroupFragment
import com.quavebex.dominos.ui.main.menu.products.ProductsFragment

class MenuPagerAdapter(private val parentFragment: Fragment?, private val menuController: OrderState, fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            if (menuController.hasCombos())
                ComboGroupFragment()
            else
                ProductsFragment(position)
        } else {
            // With combos, later positions shift down by one. For example, with three categories,
            // positions 1 to 3 map to category indexes 0 to 2.
            ProductsFragment(if (menuController.hasCombos()) position - 1 else position)
        }.apply { setTargetFragment(this@MenuPagerAdapter.parentFragment, 18) }
    }

    /**
     * A null category list counts as zero, so the pager can still hold just the combo page.
     */
    override fun getItemCount(): Int = (menuController.menu.menuCategories?.size
        ?: 0) + if (menuController.hasCombos()) 1 else 0

    companion object
}
