/*
 * Style for one hotword. In setSpanText, null fields mean no underline, not bold, color 0 and size
 * 0.
 */
package com.talnetor.vegetable.widget.colortext

data class SpanModel (
    var text: String? = null,
    var color: Int? = null,
    var isUnderline: Boolean? = null,
    var isBold: Boolean? = null,
    var textSize: Float? = null
)
