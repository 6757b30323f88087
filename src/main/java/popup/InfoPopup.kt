package popup

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ui.TitledCardView

/**
 * A hint laid over the whole window: it dims the screen and shows a title and a text beside the
 * view it points at. A tap on that view runs onTargetClick; any tap closes the hint.
 */
class InfoPopup(context: Context, private val target: View?) : FrameLayout(context) {
    var onTargetClick: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var isShowing = false

    /** True while the hint is on screen; other prompts wait for it. */
    @JvmField
    var shouldShow: Boolean? = null

    private val card = TitledCardView(context)

    init {
        setBackgroundColor(Color.argb(0xB0, 0, 0, 0))
        card.setColor(Color.WHITE)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER_VERTICAL
        params.setMargins(padding, padding, padding, padding)
        addView(card, params)
        shouldShow = true
        if (target != null) {
            // The card goes below the target when it sits in the upper half, otherwise above it.
            val location = IntArray(2)
            target.getLocationInWindow(location)
            val screenHeight = resources.displayMetrics.heightPixels
            params.gravity = if (location[1] < screenHeight / 2) Gravity.TOP else Gravity.BOTTOM
            params.topMargin = if (location[1] < screenHeight / 2) location[1] + target.height + padding else padding
            params.bottomMargin = if (location[1] < screenHeight / 2) padding else screenHeight - location[1] + padding
        }
    }

    fun setTitle(title: String) = card.setTitle(title)

    fun setContentText(text: String) = card.setContentText(text)

    fun setTitleTypeFace(typeface: Typeface) = card.setTitleTypeFace(typeface)

    fun setContentTypeFace(typeface: Typeface) = card.setContentTypeFace(typeface)

    fun setTitleColorText(colorRes: Int) = card.setTitleColorText(colorRes)

    fun setContentColorText(colorRes: Int) = card.setContentColorText(colorRes)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val bounds = Rect()
        if (target != null && target.getGlobalVisibleRect(bounds) && bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
            onTargetClick?.invoke()
        }
        dismiss()
        return true
    }

    fun dismiss() {
        if (!isShowing) return
        isShowing = false
        shouldShow = false
        (parent as? ViewGroup)?.removeView(this)
        onDismiss?.invoke()
    }
}
