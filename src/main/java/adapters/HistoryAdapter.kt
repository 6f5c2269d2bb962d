/*
 * Shows loyalty History entries in a list and turns taps on a row into a stream of the tapped
 * entry. Assigning history replaces the adapter's items. Each holder binds one entry's title, date
 * and points into a summary row. The row's click listener pushes that entry into a subject, which
 * callers read through itemClicks.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SummaryRowBinding
import base.BaseComboAdapter
import com.quavebex.dominos.io.models.loyalty.History
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import utils.setDebouncedOnClickListener

/**
 * Loyalty history rows: title, date and points.
 */
class HistoryAdapter : BaseComboAdapter() {
    /**
     * Emits only to current subscribers, so a subscriber added after a tap does not see that tap.
     */
    private val clicks = PublishSubject.create<History>()

    var history: List<History>? = null
        set(value) {
            field = value
            // A null list is handed on as an empty one, so setting history to null clears every
            // row.
            setItems(value.orEmpty())
        }

    fun itemClicks(): Observable<History> = clicks

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        HistoryViewHolder(SummaryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class HistoryViewHolder(binding: SummaryRowBinding) : BaseViewHolder(binding) {
        override fun bindItem(item: Any?, position: Int) {
            // A null item leaves the row as it is and returns; a non-null item of another type
            // throws ClassCastException.
            val entry = item as History? ?: return
            with(binding as SummaryRowBinding) {
                titleText.text = entry.title
                subtitleText.text = entry.date
                valueText.text = entry.points
            }
            // The listener captures this entry, so a tap on a recycled row reports the entry it
            // was last bound to.
            itemView.setDebouncedOnClickListener { clicks.onNext(entry) }
        }
    }
}
