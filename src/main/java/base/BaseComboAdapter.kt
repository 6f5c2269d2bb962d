/*
 * Holds the rows in one mutable list and tells the RecyclerView about each change. setItems and
 * clear redraw everything, while removeItem announces the single removed position. Binding passes
 * each position's item to the holder's bindItem, with null for a position outside the list.
 */
package base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over any items; each row's holder binds one item through bindItem.
 */
abstract class BaseComboAdapter : RecyclerView.Adapter<BaseComboAdapter.BaseViewHolder>() {
    val items: MutableList<Any?> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Any?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(positionInRecycler: Int): Any? = items.getOrNull(positionInRecycler)

    fun removeItem(position: Int) {
        // removeAt throws for a position outside the list; the item overload below only calls it
        // with an index it found.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeItem(item: Any?) {
        // indexOf compares with equals, so only the first equal item is removed. An absent item
        // gives -1 and leaves the list untouched.
        val position = items.indexOf(item)
        if (position >= 0) removeItem(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bindItem(items.getOrNull(position), position)

    abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        open val binding: ViewBinding = binding

        abstract fun bindItem(item: Any?, position: Int)
    }
}
