package navigation

import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.banners.BannerLink

/**
 * Holds what one screen hands to the next: the banner link the menu opens at, and the loaded and
 * selected stores.
 */
class Navigator {
    var bannerLink: BannerLink? = null
        private set
    private var stores: List<Store>? = null
    private var selectedStore: Store? = null

    fun openLink(link: BannerLink) {
        bannerLink = link
    }

    fun clear() {
        bannerLink = null
    }

    fun setStores(list: List<Store>?) {
        stores = list
    }

    fun getStores(): List<Store>? = stores

    fun hasStores(): Boolean = !stores.isNullOrEmpty()

    fun clearStores() {
        stores = null
        selectedStore = null
    }

    fun selectStore(store: Store?) {
        selectedStore = store
    }

    fun getSelectedStore(): Store? = selectedStore
}
