/*
 * Binds tracker order items into list rows inflated from the tracker item layout. The base adapter
 * passes an untyped value to bindItem, which casts it to Item and hands it to bind to fill in the
 * title, size and toppings text.
 */
package tracker.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import base.BaseComboAdapter
import app.databinding.ItemListTrackerBinding
import com.quavebex.dominos.io.models.tracker.Item

class TrackerAdapter : BaseComboAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder {
        return TrackerViewHolder(ItemListTrackerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class TrackerViewHolder(itemView: ItemListTrackerBinding) : BaseViewHolder(itemView) {

        fun bind(item: Item?, position: Int) {
            // A null item, or an item whose first data entry has no name, leaves the row's
            // previous content unchanged.
            if (item == null) return
            with(itemView) {
                with(binding as ItemListTrackerBinding) {
                    with(item) {
                        if (data[0].name == null) return

                        w.text = this.getTitle(context)
                        val size = this.getSize(context)
                        // Empty text hides its view, so a blank size or blank toppings leave no
                        // gap in the row.
                        v.isVisible = size.isNotEmpty()
                        v.text = size
                        val toppings = this.getToppings(context)
                        x.isVisible = toppings.isNotEmpty()
                        x.text = toppings
                    }
                }
            }
        }

        override fun bindItem(type: Any?, position: Int) {
            // The cast smart-casts type for the call below; a value that is not an Item throws
            // ClassCastException.
            type as com.quavebex.dominos.io.models.tracker.Item?
            bind(type, position)
        }

    }
}
