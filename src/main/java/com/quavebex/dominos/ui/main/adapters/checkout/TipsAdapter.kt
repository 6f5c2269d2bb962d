/*
 * Shows tip options as buttons, coloured red on white when selected and wheat with grey text
 * otherwise. A tap on an enabled option flips its own isSelected and publishes it on tipSubject.
 * Other options' flags are not cleared here and nothing is re-bound, so colours change only when a
 * later bind runs.
 */
package com.quavebex.dominos.ui.main.adapters.checkout

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseComboAdapter
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.TipsOption
import app.databinding.SimpleTextBinding as ListItemTipsBinding
import utils.setDebouncedOnClickListener as clicks
import io.reactivex.subjects.PublishSubject

class TipsAdapter : BaseComboAdapter() {
    /**
     * Emits the option after its isSelected flag has been flipped, so subscribers see the new
     * state.
     */
    val tipSubject: PublishSubject<TipsOption> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return TipsViewHolder(
            ListItemTipsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class TipsViewHolder(itemView: ListItemTipsBinding) : BaseViewHolder(itemView) {
        override fun bindItem(`object`: Any?, position: Int) {
            // The item is cast to TipsOption?, so any other type throws ClassCastException.
            bindTip(`object` as TipsOption?, position)
        }

        fun bindTip(tipsOption: TipsOption?, position: Int) {
            itemView.apply {
                // A null option skips all binding, so a recycled view keeps the text, colours and
                // listener from its previous item.
                tipsOption?.run {
                    val binding = binding as ListItemTipsBinding
                    with(binding.selectTipBtn) {
                        text = tipsOption.value
                        if (tipsOption.isSelected) {
                            backgroundTintList = ColorStateList.valueOf(itemView.resources.getColor(R.color.red, null))
                            setTextColor(itemView.resources.getColor(R.color.white, null))
                        } else {
                            backgroundTintList = ColorStateList.valueOf(itemView.resources.getColor(R.color.wheat, null))
                            setTextColor(itemView.resources.getColor(R.color.grey, null))
                        }

                        if (tipsOption.isEnabled) {
                            clicks {
                                // Tapping an already selected option deselects it, so an option
                                // can be toggled off as well as on.
                                tipsOption.isSelected = !tipsOption.isSelected
                                tipSubject.onNext(tipsOption)
                            }
                        } else setOnClickListener(null)
                    }
                }
            }
        }
    }
}
