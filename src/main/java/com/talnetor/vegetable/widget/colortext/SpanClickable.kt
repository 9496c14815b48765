/*
 * ClickableSpan that styles its text range and forwards clicks, with its stored position, to the
 * listener if one is set. Underline and color are always applied; bold only when requested.
 */
package com.talnetor.vegetable.widget.colortext

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class SpanClickable(
        val clickListener: ITextviewClickable?,
        val position: Int,
        val isUnderline: Boolean,
        val color: Int,
        val isBold: Boolean,
        val textSize: Float) : ClickableSpan(), View.OnClickListener {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = isUnderline
        ds.color = color
        if (isBold) {
            ds.setTypeface(Typeface.DEFAULT_BOLD)
        }
        // A size of zero or less keeps the TextView's own size. The shorter overloads pass -1 for
        // this.
        if (textSize > 0) {
            ds.setTextSize(textSize)
        }
    }

    override fun onClick(widget: View) {
        clickListener?.onSpanClick(position)
    }
}
