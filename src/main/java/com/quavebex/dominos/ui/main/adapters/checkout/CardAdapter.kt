/*
 * Lists saved payment cards with one radio button each and keeps one card chosen. The choice lives
 * in each card's isSelected and preSelected flags. A click clears both flags on every item, marks
 * the clicked card and emits it on cardSelections. It then rebinds the whole list so that every
 * radio button follows the flags.
 */
package com.quavebex.dominos.ui.main.adapters.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseComboAdapter
import app.databinding.ItemListCheckoutCardBinding
import com.quavebex.dominos.io.models.profile.EveryPayCard
import utils.CardFormatter
import utils.setDebouncedOnClickListener as onSimpleClick
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class CardAdapter : BaseComboAdapter() {

    val cardSelections = PublishSubject.create<EveryPayCard>()

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder {
        val binding = ItemListCheckoutCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    inner class CardViewHolder(itemView: ItemListCheckoutCardBinding) : BaseViewHolder(itemView) {

        override fun bindItem(o: Any?, position: Int) {
            bindCard(o as EveryPayCard?, position)
        }

        fun bindCard(binder: EveryPayCard?, position: Int) {
            itemView.apply {
                binder?.apply {
                    val view = binding as ItemListCheckoutCardBinding
                    view.apply {
                        // The type is lowercased with the default locale before CardFormatter maps
                        // it to a background; a null type stays null.
                        val cardType = CardFormatter.cardType(type?.lowercase(Locale.getDefault()))
                        cardTypeImage.background = resources.getDrawable(CardFormatter.backgroundRes(cardType), null)
                        cardNameText.text = name
                        cardNumberText.text = CardFormatter.maskedNumber(lastDigit)
                        // Null flags count as unchecked.
                        cardRadioButton.isChecked = isSelected == true || preSelected == true
                    }

                    // This runs on every bind, so a preselected card is emitted each time its row
                    // is bound, until a click clears preSelected.
                    if (preSelected == true) cardSelections.onNext(this)

                    view.cardRadioButton.onSimpleClick {
                        // Clearing preSelected as well keeps an earlier preselected card from
                        // staying checked next to the newly clicked one.
                        deselectAll()
                        isSelected = true
                        cardSelections.onNext(this)
                        notifyDataSetChanged()
                    }
                }
            }
        }

        private fun deselectAll() {
            (items as List<EveryPayCard?>).forEach {
                it?.apply {
                    isSelected = false
                }
                it?.apply {
                    preSelected = false
                }
            }
        }
    }

}
