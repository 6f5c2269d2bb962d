/*
 * Shows banners as pages of a ViewPager2. Each page inflates a banner layout, loads the banner
 * image through Glide and reports taps through the clicks subject. The page transformer is
 * attached once, when the adapter is built. The base adapter passes items to each holder through
 * bindItem, which casts them to Banner.
 */
package com.quavebex.dominos.ui.main.adapters.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import base.BaseComboAdapter.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.quavebex.dominos.R
import app.databinding.ItemListBannerBinding
import com.quavebex.dominos.io.models.banners.Banner
import io.reactivex.subjects.PublishSubject
import listeners.BannerListener
import pager.BaseBannerAdapter
import transformers.PageTransformer
import network.isNetworkAvailable
import utils.setDebouncedOnClickListener

class BannerAdapter(pager: ViewPager2, listener: BannerListener?): BaseBannerAdapter(pager, listener) {

    /**
     * Emits the Banner of a tapped page. As a PublishSubject it delivers only to subscribers that
     * are present when the tap happens.
     */
    val clicks = PublishSubject.create<Banner>()

    init {
        pager.setPageTransformer(PageTransformer(R.dimen.dm_16))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemListBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    inner class BannerViewHolder(itemView: ItemListBannerBinding)
        : BaseViewHolder(itemView) {

        override fun bindItem(item: Any?, position: Int) {
            // A non-null item that is not a Banner throws ClassCastException here.
            bindBanner(item as Banner?, position)
        }

        fun bindBanner(binder: Banner?, position: Int) {
            itemView.apply {
                // With no network the image is served from the disk cache only; a miss clears the
                // image view.
                val offline = !isNetworkAvailable(context)
                Glide.with(context)
                    .load(binder?.url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .signature(ObjectKey(binder?.modificationStamp ?: 0L))
                    .centerCrop()
                    .skipMemoryCache(true)
                    .onlyRetrieveFromCache(offline)
                    .into((binding as ItemListBannerBinding).bannerImage)

                // A null banner emits nothing when its page is tapped.
                setDebouncedOnClickListener { binder?.let { clicks.onNext(it) } }
            }
        }
    }

}
