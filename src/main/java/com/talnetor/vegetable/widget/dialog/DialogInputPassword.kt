/*
 * Builds a password prompt: setListener stores one callback, and each show makes a fresh masked
 * EditText inside an AlertDialog whose confirm button passes the typed text and the dialog to that
 * callback, while cancel only closes it.
 */
package com.talnetor.vegetable.widget.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.widget.EditText

/**
 * Asks for the password; confirm hands the text and the dialog to the listener.
 */
class DialogInputPassword(private val context: Context) {
    /**
     * Stays null until setListener is called, and confirm then reports nothing.
     */
    private var listener: ((String, DialogInterface) -> Unit)? = null

    fun setListener(listener: (String, DialogInterface) -> Unit): DialogInputPassword {
        this.listener = listener
        return this
    }

    fun show() {
        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        input.hint = "请输入密码"
        AlertDialog.Builder(context)
            .setTitle("请输入密码")
            .setView(input)
            .setPositiveButton("确定") { dialog, _ -> listener?.invoke(input.text.toString(), dialog) }
            .setNegativeButton("取消", null)
            .show()
    }
}
