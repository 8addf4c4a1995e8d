package expandlist

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over groups of children: one row per group, followed by the rows of its
 * children while the group is expanded. Tapping a group row expands or collapses it.
 */
abstract class BaseExpandableAdapter<C, P : BaseExpandableAdapter.ExpandableGroup<C>, PVH : BaseParentViewHolder, CVH : BaseChildViewHolder>(
    private val groups: ArrayList<P>,
    private val orientation: Orientation,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class Orientation { VERTICAL, HORIZONTAL }

    /** What a group gives the adapter: its children and whether they are shown. */
    interface ExpandableGroup<C> {
        val children: MutableList<C>
        var isExpanded: Boolean
    }

    // One entry per shown row: group index and child index, the child index -1 for the group row.
    private val rows = ArrayList<Pair<Int, Int>>()
    private var expandAnimation = false
    private var animationDuration = 0L

    init {
        buildRows()
    }

    abstract fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): PVH

    abstract fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): CVH

    /** [position] is the group's index in the group list. */
    protected abstract fun bindParentViewHolder(parentViewHolder: PVH, expandableType: P, position: Int)

    /** [position] is the child's index in its group. */
    protected abstract fun bindChildViewHolder(childViewHolder: CVH, expandedType: C, expandableType: P, position: Int)

    /** Called after a group row is tapped and the group expanded or collapsed. */
    protected abstract fun animateArrow(expandableViewHolder: PVH, expandableType: P)

    /** Hooks for moving a child inside its group. */
    protected abstract fun swapChildren(groupPosition: Int, childFromIndexPos: Int, childToIndexPos: Int)

    protected abstract fun finishMove(groupPosition: Int)

    /** With [enabled], expanding and collapsing animate the rows for [duration] ms. */
    fun setExpandAnimation(enabled: Boolean, duration: Int) {
        expandAnimation = enabled
        animationDuration = duration.toLong()
    }

    fun setExpandAll(expand: Boolean) {
        groups.forEach { it.isExpanded = expand }
        buildRows()
        notifyDataSetChanged()
    }

    fun notifyParentItemChanged(parentPosition: Int) {
        val row = rows.indexOf(Pair(parentPosition, -1))
        if (row != -1) notifyItemChanged(row)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) {
            val direction = if (orientation == Orientation.VERTICAL) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, direction, false)
        }
        recyclerView.itemAnimator?.apply {
            addDuration = animationDuration
            removeDuration = animationDuration
        }
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = if (rows[position].second < 0) TYPE_PARENT else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_CHILD) return onCreateChildViewHolder(parent, viewType)
        val holder = onCreateParentViewHolder(parent, viewType)
        holder.itemView.setOnClickListener {
            if (holder.parentPosition != RecyclerView.NO_POSITION) toggleGroup(holder)
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (groupIndex, childIndex) = rows[position]
        val group = groups[groupIndex]
        if (childIndex < 0) {
            val parentHolder = holder as PVH
            parentHolder.parentPosition = groupIndex
            bindParentViewHolder(parentHolder, group, groupIndex)
        } else {
            bindChildViewHolder(holder as CVH, group.children[childIndex], group, childIndex)
        }
    }

    private fun toggleGroup(holder: PVH) {
        val group = groups[holder.parentPosition]
        val row = rows.indexOf(Pair(holder.parentPosition, -1))
        group.isExpanded = !group.isExpanded
        buildRows()
        if (!expandAnimation) {
            notifyDataSetChanged()
        } else if (group.isExpanded) {
            notifyItemRangeInserted(row + 1, group.children.size)
        } else {
            notifyItemRangeRemoved(row + 1, group.children.size)
        }
        animateArrow(holder, group)
    }

    private fun buildRows() {
        rows.clear()
        groups.forEachIndexed { groupIndex, group ->
            rows.add(Pair(groupIndex, -1))
            if (group.isExpanded) group.children.indices.forEach { rows.add(Pair(groupIndex, it)) }
        }
    }

    private companion object {
        const val TYPE_PARENT = 0
        const val TYPE_CHILD = 1
    }
}
