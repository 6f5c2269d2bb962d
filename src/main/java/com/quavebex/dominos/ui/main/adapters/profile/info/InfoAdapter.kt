/*
 * Shows profile pages as a list of buttons and publishes the tapped page on clicks.
 * onCreateViewHolder inflates the same row layout for every view type. Each holder casts its item
 * to Page, sets the button text and routes the button's debounced click into the subject.
 */
package com.quavebex.dominos.ui.main.adapters.profile.info

import base.BaseComboAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ListItemProfileInfoBinding
import com.quavebex.dominos.io.models.profile.Page
import utils.setDebouncedOnClickListener as viewClicks
import io.reactivex.subjects.PublishSubject

class InfoAdapter: BaseComboAdapter() {
    val clicks: PublishSubject<Page> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ListItemProfileInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoViewHolder(binding)
    }

    inner class InfoViewHolder(itemView: ListItemProfileInfoBinding): BaseViewHolder(itemView) {
        override fun bindItem(item: Any?, position: Int) {
            bindPage(item as Page?, position)
        }

        fun bindPage(page: Page?, position: Int) {
            if (page != null) {
                (binding as ListItemProfileInfoBinding).let { binding ->
                    binding.profileInfoButton.text = page.title

                    // The listener is replaced on every bind, so a recycled row emits the page it
                    // last bound. A null page binds nothing, and the row keeps its earlier text
                    // and listener.
                    binding.profileInfoButton.viewClicks { clicks.onNext(page) }
                }
            }
        }
    }
}
