package pager

import androidx.viewpager2.widget.ViewPager2
import base.BaseComboAdapter
import listeners.BannerListener

/**
 * Banner pages in a ViewPager2: attaches itself to the pager and reports the page shown.
 */
abstract class BaseBannerAdapter(pager: ViewPager2, listener: BannerListener?) : BaseComboAdapter() {
    init {
        pager.adapter = this
        listener?.let {
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = it.onBannerSelected(position)
            })
        }
    }
}
