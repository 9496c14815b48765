package com.talnetor.vegetable.widget.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * A message dialog with a confirm button (oneClick) and, when twoButton is set, a cancel button.
 * build shows it.
 */
class DialogTextViewBuilder private constructor(builder: Builder, cancelable: Boolean) {
    val alertDialog: AlertDialog = AlertDialog.Builder(builder.context)
        .setTitle(builder.title)
        .setMessage(builder.content)
        .setPositiveButton(builder.oneButton) { _, _ -> builder.listener?.oneClick() }
        .setNegativeButton(builder.twoButton, null)
        .setCancelable(cancelable)
        .show()

    class Builder(
        val context: Context, val title: String, val content: String, val oneButton: String
    ) {
        var twoButton: String? = null
        var listener: ListenerRealize? = null

        fun twoButton(twoButton: String): Builder {
            this.twoButton = twoButton
            return this
        }

        fun listener(listener: ListenerRealize): Builder {
            this.listener = listener
            return this
        }

        fun build(cancelable: Boolean) = DialogTextViewBuilder(this, cancelable)
    }

    /**
     * Override only the clicks you need.
     */
    open class ListenerRealize {
        open fun oneClick() {}
    }
}
