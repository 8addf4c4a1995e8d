/*
 * Adapter over an ArrayList of saved list entries that fills each row with its key name, element
 * count and update time. Each holder carries two bindings: the row, and an action overlay inflated
 * inside the row's blurLayout. Click handlers are wired once per holder, and every rebind refills
 * the texts and hides the overlay.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListDataTitleItemBinding
import app.binding.ListDataTitleItemHoverBinding
import vic.tools.random.pick.contain.ui.fragment.aboutList.listData.adapter.ListDataForListDataItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The saved lists: each row shows title, item count and update time; a tap on the row shows or
 * hides its edit/delete/copy actions, whose clicks go to the ItemActionListener with the row's
 * position.
 */
class ListDataAdapter(private val items: ArrayList<ListDataForListDataItem>) :
    RecyclerView.Adapter<ListDataAdapter.ViewHolder>() {

    /**
     * The view passed on is the tapped edit, delete or copy button, so the receiver tells the
     * actions apart by its id.
     */
    interface ItemActionListener {
        fun onItemAction(view: View, pos: Int)
    }

    private var itemActionListener: ItemActionListener? = null

    fun setItemActionListener(listener: ItemActionListener) {
        itemActionListener = listener
    }

    class ViewHolder(val binding: ListDataTitleItemBinding, val hover: ListDataTitleItemHoverBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListDataTitleItemBinding.inflate(inflater, parent, false)
        val hover = ListDataTitleItemHoverBinding.inflate(inflater, binding.blurLayout, true)
        val holder = ViewHolder(binding, hover)
        binding.root.setOnClickListener {
            hover.root.visibility = if (hover.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        /**
         * The row is read when the button is tapped, because one holder is reused for many rows. A
         * NO_POSITION result ignores the tap and leaves the overlay open.
         */
        val actionClick = View.OnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                hover.root.visibility = View.GONE
                itemActionListener?.onItemAction(v, pos)
            }
        }
        hover.listDataLayBtnEdit.setOnClickListener(actionClick)
        hover.listDataLayBtnDelete.setOnClickListener(actionClick)
        hover.listDataLayBtnCopy.setOnClickListener(actionClick)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.txtTitle.text = item.keyName
        holder.binding.txtContain.text = item.numberOfElement
        // updateTime is read as milliseconds since the epoch and shown in the default time zone on
        // a 24-hour clock.
        holder.binding.txtUpdateTime.text =
            SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(Date(item.updateTime))
        // A recycled holder may still show the overlay that was opened on another row.
        holder.hover.root.visibility = View.GONE
    }

    override fun getItemCount(): Int = items.size
}
