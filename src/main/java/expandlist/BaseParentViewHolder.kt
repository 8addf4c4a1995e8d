package expandlist

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Row of a group; [parentPosition] is the group's index in the adapter's group list. */
open class BaseParentViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    var parentPosition: Int = RecyclerView.NO_POSITION
        internal set
}
