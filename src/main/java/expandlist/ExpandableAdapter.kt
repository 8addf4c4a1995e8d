/*
 * Adapts a list of GroupData groups, each holding ChildItem children, into a vertical expandable
 * list built on BaseExpandableAdapter. Parent and child rows are inflated through view binding. A
 * parent row shows its title and child count, plus an arrow rotated to 180 degrees when the group
 * is expanded and 0 when collapsed. animateArrow animates that arrow and then rebinds the parent
 * row. swapChildren and finishMove reorder the children of one group in place and forward each
 * step to an optional OnChildMoveListener.
 */
package expandlist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.listgroup.model.ChildItem
import app.listgroup.model.GroupData
import app.util.DensityUtil
import vic.tools.random.pick.R
import app.binding.GroupChildRowBinding
import app.binding.GroupParentRowBinding
import java.util.Collections

class ExpandableAdapter(parentItems: ArrayList<GroupData>) :
    BaseExpandableAdapter<ChildItem, GroupData, ExpandableAdapter.ParentViewHolder, ExpandableAdapter.ChildViewHolder>(
        parentItems,
        BaseExpandableAdapter.Orientation.VERTICAL
    ) {
    /**
     * Arrow angle for a collapsed group. It pairs with expandedRotation, so the two states differ
     * by a half turn.
     */
    private var collapsedRotation = 0f
    private val animDuration=200L
    init {
        setExpandAnimation(true,200)
    }
    private var parentClickListener: OnParentClickListener? = null
    private var moveListener: OnChildMoveListener? = null
    /**
     * The same list instance given to the base constructor. It is assigned in the init block at
     * the end of the class, and swapChildren reorders its children in place.
     */
    private  val parentItems: ArrayList<GroupData>
    private val expandedRotation = 180f

    public override fun swapChildren(
        groupPosition: Int,
        childFromIndexPos: Int,
        childToIndexPos: Int
    ) {
        // Exchanges exactly two positions. Children [a, b, c] with from 0 and to 2 become [c, b,
        // a]. An index outside the group's children makes Collections.swap throw
        // IndexOutOfBoundsException.
        Collections.swap(
            parentItems[groupPosition].children,
            childFromIndexPos,
            childToIndexPos
        )
        // Runs after the swap, so the listener already sees the new order.
        moveListener?.onChildMoved(
            groupPosition,
            childFromIndexPos,
            childToIndexPos
        )
        Log.d("moveItem", "position $groupPosition")
    }

    public override fun finishMove(groupPosition: Int) {
        moveListener?.onMoveFinished(groupPosition)
        Log.d("moveItem", "Done $groupPosition")
    }

    override fun bindChildViewHolder(
        childViewHolder: ChildViewHolder,
        expandedType: ChildItem,
        expandableType: GroupData,
        position: Int
    ) {
        val childBinding=childViewHolder.binding as GroupChildRowBinding
        childBinding.tvC.text = expandedType.text
    }

    override fun bindParentViewHolder(
        parentViewHolder: ParentViewHolder,
        expandableType: GroupData,
        position: Int
    ) {
        val parentBinding=parentViewHolder.binding as GroupParentRowBinding
        val titleText = parentBinding.tvP
        val arrowImage = parentBinding.arrow
        val extendView = parentBinding.tvExtendView
        // The count is read from parentItems at this position, not from expandableType. A title
        // "Fruits" with 3 children gives "Fruits , " followed by the quantity string, a space and
        // "3".
        titleText.text =
            expandableType.title + " , " + parentViewHolder.itemView.context.getString(R.string.list_data_item_quantity) + " " + parentItems[position].children.size
        // The arrow is set without animation here, so a recycled row always shows the angle of its
        // current state.
        arrowImage.rotation = if (expandableType.isExpanded) expandedRotation else collapsedRotation
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val context = parentViewHolder.itemView.context
        // New params are built on every bind. A recycled row that last showed the final group
        // therefore loses its extra 86dp bottom margin.
        params.setMargins(
            DensityUtil.dpToPx(context, 0f),
            DensityUtil.dpToPx(context, 0f),
            DensityUtil.dpToPx(context, 0f),
            DensityUtil.dpToPx(context, 0f)
        )
        // the last group gets extra bottom space
        if (position == parentItems.size - 1) params.setMargins(
            DensityUtil.dpToPx(context, 0f),
            DensityUtil.dpToPx(context, 0f),
            DensityUtil.dpToPx(context, 0f),
            DensityUtil.dpToPx(context, 86f)
        )
        extendView.layoutParams = params
    }

    public override fun onCreateChildViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChildViewHolder {
        // attachToRoot is false because the list view attaches the row itself.
        val childBinding=GroupChildRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChildViewHolder(childBinding)
    }

    public override fun onCreateParentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ParentViewHolder {
        val parentBinding=GroupParentRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ParentViewHolder(parentBinding)
    }

    public override fun animateArrow(
        expandableViewHolder: ParentViewHolder,
        expandableType: GroupData
    ) {
        // Target angle: 180 if the group is now expanded, otherwise 0.
        var rotatedAngle = collapsedRotation
        val parentBinding=expandableViewHolder.binding as GroupParentRowBinding
        val arrowImage = parentBinding.arrow
        if (expandableType.isExpanded) {
            rotatedAngle = expandedRotation
        }
        // Rotates over 200 ms. When the rotation ends, the final angle is pinned and
        // notifyParentItemChanged rebinds the row, which refreshes the title and margins through
        // bindParentViewHolder.
        arrowImage.animate().setDuration(animDuration)
            .rotation(rotatedAngle)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    arrowImage.rotation = rotatedAngle
                    notifyParentItemChanged(expandableViewHolder.parentPosition)
                }
            })
        // Called at once, while the arrow animation is still running.
        parentClickListener?.onParentClick(
            parentBinding.root,
            expandableType, expandableViewHolder.parentPosition
        )
    }

    class ParentViewHolder(
       binding: GroupParentRowBinding
    ) : BaseParentViewHolder(binding)
    class ChildViewHolder(
        binding: GroupChildRowBinding
    ) : BaseChildViewHolder(binding)

    interface OnParentClickListener {
        fun onParentClick(
            view: View?,
            expandableType: GroupData,
            groupPosition: Int
        )
    }

    /**
     * onChildMoved fires once per swap, and onMoveFinished fires once when finishMove is called.
     */
    interface OnChildMoveListener {
        fun onMoveFinished(parentPosition: Int)
        /**
         * fromIndex and toIndex are the from and to indices within the group's children.
         */
        fun onChildMoved(groupPosition: Int, fromIndex: Int, toIndex: Int)
    }

    init {
        this.parentItems = parentItems
    }
}
