/*
 * Callback for span clicks. The position is the index of the span's entry in the list given to
 * setSpanText.
 */
package com.talnetor.vegetable.widget.colortext

interface ITextviewClickable {
    //点击动作
    fun onSpanClick(position: Int)
}
