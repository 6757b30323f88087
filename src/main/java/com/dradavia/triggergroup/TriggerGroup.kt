/*
 * Shows a list of trigger strings as a wrapping row of TriggerView children, with sizes, colours
 * and spacing read from styled attributes when the view is built. setTriggers replaces every child
 * with one TriggerView per string and passes this group to each one, so the public fields are open
 * to them. onMeasure and onLayout use the same wrap rule, so a child that measurement puts on a
 * new row is also laid out there. Saved state holds the text of each child, and restoring it
 * rebuilds the children through the vararg setTriggers.
 */
package com.dradavia.triggergroup

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import com.coughtracker.R
import ui.trigger.TriggerGroupAttrs
import ui.trigger.TriggerGroupSavedState
import ui.trigger.TriggerView
import vm.Wrapper

/**
 * R.attr.triggerGroupStyle is the default style attribute here and again in init, so a theme can
 * style every group.
 */
class TriggerGroup(context: Context, attrs: AttributeSet?) :
    ViewGroup(context, attrs, R.attr.triggerGroupStyle) {

    @JvmField
    val textColor: Int
    @JvmField
    val activeColor: Int
    @JvmField
    val itemResId: Int
    /**
     * This is a var because the setBackgroundColor override writes to it.
     */
    @JvmField
    var backgroundColor: Int
    @JvmField
    val borderWidth: Float
    @JvmField
    val textSize: Float
    /**
     * This and verticalSpacing are pixel counts, truncated from dimension values in init.
     */
    private val horizontalSpacing: Int
    private val verticalSpacing: Int
    @JvmField
    val chipPaddingHorizontal: Int
    @JvmField
    val chipPaddingVertical: Int
    @JvmField
    val cornerRadius: Float
    @JvmField
    val removeIcon: Drawable?

    @JvmField
    var removeListener: Wrapper? = null

    /**
     * removeAllViews runs first, so an empty list clears the group. Duplicate strings each get
     * their own view, in list order.
     */
    fun setTriggers(triggers: List<String>) {
        removeAllViews()

        for (trigger in triggers) {
            addView(TriggerView(this, context, trigger))
        }
    }

    /**
     * Used only when state is restored. Null entries are skipped, so they add no view.
     */
    private fun setTriggers(vararg triggers: String?) {
        removeAllViews()

        val validTriggers: Array<out String?> = triggers

        for (trigger in validTriggers) {
            trigger?.let { addView(TriggerView(this, context, it)) }
        }
    }

    /**
     * Every child is cast to TriggerView, which holds only while children come from setTriggers.
     * GONE children are included.
     */
    private fun getTriggers(): Array<String> {
        val triggers: MutableList<String> = mutableListOf()

        for (i in 0 until childCount) {
            triggers.add((getChildAt(i) as TriggerView).text.toString())
        }

        return triggers.toTypedArray()
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    // Children flow left to right and wrap to a new row once the available width is exceeded.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)

        var widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)

        var width = 0
        var height = 0

        var row = 0
        var rowWidth = 0
        var rowMaxHeight = 0

        // Every child is measured with the group's own specs before the row widths are worked out.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            var childWidth = child.measuredWidth
            var childHeight = child.measuredHeight

            if (child.visibility != GONE) {
                // A child starts a new row when it would pass the spec width less the left and
                // right padding. Example with no padding: width 300,
                // spacing 14, 100-wide chips give row widths 114, then 228, then 328 > 300, so the
                // third chip wraps.
                if (rowWidth + childWidth > widthSize - paddingLeft - paddingRight) {
                    ++row
                    // width takes the finished row's width, which still has its trailing
                    // horizontal spacing. It is only used when row stays 0, and then it is
                    // overwritten.
                    width = rowWidth
                    height += rowMaxHeight + verticalSpacing
                } else {
                    // The row keeps its tallest child so far. For a wrapped child, rowMaxHeight
                    // restarts at that child's height.
                    childHeight = rowMaxHeight.coerceAtLeast(childHeight)
                    childWidth += rowWidth
                }
                // Horizontal spacing is added after every child, including the last child in a
                // row.
                rowWidth = childWidth + horizontalSpacing
                rowMaxHeight = childHeight
            }
        }

        // The last row is never closed inside the loop, so its height is added here.
        height += rowMaxHeight
        height += paddingTop + paddingBottom

        // A single row sizes to its content. Two 100-wide chips with spacing 14 give 228 plus the
        // padding. If any row wrapped, the full spec width is used.
        if (row == 0) {
            width = rowWidth
            width += paddingLeft + paddingRight
        } else {
            widthSize = MeasureSpec.getSize(widthMeasureSpec)
            width = widthSize
        }

        // Under AT_MOST or UNSPECIFIED the computed height is used without clamping it to the spec
        // size.
        heightSize = when (heightMode) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> height
        }

        widthSize = when (widthMode) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> width
        }

        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width: Int = r - l
        // Only the right padding is taken off, because x already starts at paddingLeft. This
        // matches the measure test, which takes off both paddings from a width that starts at
        // zero.
        val widthAllowed = width - paddingRight
        val startLeft = paddingLeft

        var x = startLeft
        var y = paddingTop

        var rowHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            val w = child.measuredWidth
            val h = child.measuredHeight

            if (child.visibility != GONE) {
                if (x + w > widthAllowed) {
                    x = startLeft
                    y += rowHeight + verticalSpacing
                    // A wrapped child starts the new row's height. The next row moves down by the
                    // old row's height plus verticalSpacing.
                    rowHeight = h
                } else {
                    rowHeight = rowHeight.coerceAtLeast(h)
                }

                child.layout(x, y, x + w, y + h)
                x += w + horizontalSpacing
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // State of any other type goes straight to super, and the children are left as they are.
        if (state !is TriggerGroupSavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        setTriggers(*state.savedTexts)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState: Parcelable? = super.onSaveInstanceState()
        val savedState = TriggerGroupSavedState(superState)

        val texts: Array<String> = getTriggers()
        savedState.savedTexts = texts

        return savedState
    }

    /**
     * The colour is only stored in the field. The View's own background is not changed here.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    fun setOnTriggerRemoveListener(onRemoveTriggerClicked: Wrapper) {
        removeListener = onRemoveTriggerClicked
    }

    init {
        val defaultActiveColor = Color.rgb(73, 193, 32)
        val defaultInactiveColor = Color.rgb(170, 170, 170)
        // Defaults are converted with the system display metrics, not the context's: 14sp for
        // text, and dp values scaled by density below.
        val defaultTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14F,
            Resources.getSystem().displayMetrics
        )
        val defaultHorizontalSpacing = 14F * Resources.getSystem().displayMetrics.density
        val defaultVerticalSpacing = 4F * Resources.getSystem().displayMetrics.density
        val defaultChipPaddingHorizontal = 12F * Resources.getSystem().displayMetrics.density
        val defaultChipPaddingVertical = 3F * Resources.getSystem().displayMetrics.density

        // The indices read below are positions in TriggerGroupAttrs.attrIds. Values are resolved
        // from attrs first, then the theme style, then R.style.TriggerGroupStyle.
        val attributes: TypedArray = context.obtainStyledAttributes(
            attrs,
            TriggerGroupAttrs.attrIds,
            R.attr.triggerGroupStyle,
            R.style.TriggerGroupStyle
        )

        try {
            this.textColor = attributes.getColor(2, 0)
            this.activeColor = attributes.getColor(9, defaultActiveColor)
            this.itemResId = attributes.getResourceId(0, 0)
            // The fallback -1 is opaque white as an ARGB int.
            this.backgroundColor = attributes.getColor(1, -1)
            this.borderWidth = attributes.getDimension(3, 0F)
            this.textSize = attributes.getDimension(10, defaultTextSize)
            this.horizontalSpacing =
                attributes.getDimension(8, defaultHorizontalSpacing).toInt()
            this.removeIcon = attributes.getDrawable(4)
            this.verticalSpacing = attributes.getDimension(12, defaultVerticalSpacing).toInt()
            this.chipPaddingHorizontal =
                attributes.getDimension(7, defaultChipPaddingHorizontal).toInt()
            this.chipPaddingVertical =
                attributes.getDimension(11, defaultChipPaddingVertical).toInt()
            this.cornerRadius = attributes.getDimension(5, 0F)

            val inactiveColor = attributes.getColor(6, defaultInactiveColor)

        } finally {
            // recycle sits in finally, so the TypedArray is released even if a read throws.
            attributes.recycle()
        }
    }
}
