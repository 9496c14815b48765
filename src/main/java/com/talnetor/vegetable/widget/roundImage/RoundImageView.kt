/*
 * Draws its image clipped to a shape picked by type. onDraw rebuilds one reused Path at the
 * current size and clips to it between save and restore. The setters only store a value and
 * invalidate, so the next draw uses it.
 */
package com.talnetor.vegetable.widget.roundImage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image clipped to a circle (type 0) or to rounded corners (type 1, the default).
 */
class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var type = TYPE_ROUND
    // Corner radius in px; setCornerRadius takes dp
    private var radius = 10 * resources.displayMetrics.density
    private val path = Path()

    fun setType(type: Int) {
        this.type = type
        invalidate()
    }

    fun setCornerRadius(radius: Int) {
        // Converts dp to px with the screen density, so at density 3 setCornerRadius(10) gives a
        // 30 px radius.
        this.radius = radius * resources.displayMetrics.density
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        val w = width.toFloat()
        val h = height.toFloat()
        // Any value other than TYPE_CIRCLE, including unknown ones, falls to the rounded-corner
        // branch.
        if (type == TYPE_CIRCLE) {
            // The radius is half the shorter side, so a 200x100 view gets a 50 px circle centred
            // at (100, 50).
            path.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW)
        } else {
            path.addRoundRect(0f, 0f, w, h, radius, radius, Path.Direction.CW)
        }
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }

    companion object {
        const val TYPE_CIRCLE = 0
        const val TYPE_ROUND = 1
    }
}
