package expandlist

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Row of one item inside a group. */
open class BaseChildViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
