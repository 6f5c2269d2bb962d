/*
 * Lists saved payment cards in the profile and reports taps as streams. onCreateViewHolder
 * inflates a row binding, bindItem casts each item to EveryPayCard, and bindCard sets the type
 * icon, the optional name and the masked last digits. Row taps emit the card on selectSubject and
 * trash taps emit it on trashSubject.
 */
package com.quavebex.dominos.ui.main.adapters.profile.cards

import utils.CardFormatter
import utils.setDebouncedOnClickListener as onClickWithDelay
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BasketItemBinding as ItemListProfileCardBinding
import com.quavebex.dominos.io.models.profile.EveryPayCard
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import base.BaseComboAdapter

/**
 * Card adapter
 */
class CardAdapter : BaseComboAdapter() {

    /**
     * Both subjects are fed by listeners that bindCard sets again on every non-null bind, so each
     * emits the card the row currently shows.
     */
    val selectSubject = PublishSubject.create<EveryPayCard>()
    val trashSubject = PublishSubject.create<EveryPayCard>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemListProfileCardBinding.inflate(inflater, parent, false)
        return CardViewHolder(binding)
    }

    inner class CardViewHolder(itemView: ItemListProfileCardBinding) :
        BaseViewHolder(itemView) {

        override fun bindItem(item: Any?, position: Int) {
            // Non-null items must be EveryPayCard, or this cast throws.
            bindCard(item as EveryPayCard?, position)
        }

        /**
         * Binds card
         *
         * @param card card
         * @param position position
         */
        fun bindCard(card: EveryPayCard?, position: Int) {
            val binding = binding as ItemListProfileCardBinding
            if (card != null) {
                // Icon
                val cardType = CardFormatter.cardType(card.type?.lowercase(Locale.getDefault()))

                // The type string was lowercased with the default locale before CardFormatter
                // mapped it to a card type, whose drawable resource id now becomes the icon
                // background.
                val icon = CardFormatter.backgroundRes(cardType)
                binding.iconView.background = itemView.resources.getDrawable(icon, null)
                // The name view is hidden for a null or empty name and shown otherwise, so a
                // recycled row does not keep the previous card's visibility.
                binding.profileCardName.visibility = if (card.name.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Name
                binding.profileCardName.text = card.name

                // Last digit
                binding.subtitleText.text = CardFormatter.maskedNumber(card.lastDigit)

                // Click
                itemView.onClickWithDelay { selectSubject.onNext(card) }

                // Trash button
                binding.trashButton.onClickWithDelay { trashSubject.onNext(card) }
            }
        }

    }

}
