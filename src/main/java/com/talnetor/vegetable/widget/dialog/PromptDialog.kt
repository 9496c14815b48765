/*
 * Generic confirm dialog whose content is set entirely by a caller-supplied ConfirmHandleListener.
 * bindView wraps the inflated layout in a PromptModel and passes it to the listener. The listener
 * uses the chainable setters for title, message, button texts and visibility, and may attach its
 * own button handlers. setConfirmListener must be called before the view is created, because
 * bindView reads the lateinit listener and throws otherwise.
 */
package com.talnetor.vegetable.widget.dialog

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.talnetor.vegetable.R

/**
 * @Description: 提示Dialog
 */
class PromptDialog : BaseDialog(R.style.PromptDialogStyle) {


    /**
     * 监听接口
     */
    interface ConfirmHandleListener {
        /**
         * 绑定视图
         * @param view model
         */
        fun bindView(view: PromptModel)
    }

    /**
     * 提示弹框Model
     */
    inner class PromptModel(view: View) {
        private val promptTitle: TextView
        private val promptMsg: TextView
        val promptCancel: Button
        val promptConfirm: Button
        private val line: View
        val editNick: EditText


        init {
            promptTitle = view.findViewById(R.id.prompt_title)
            promptMsg = view.findViewById(R.id.prompt_msg)
            promptCancel = view.findViewById(R.id.prompt_cancel)
            promptConfirm = view.findViewById(R.id.prompt_confirm)
            line = view.findViewById(R.id.line)
            editNick = view.findViewById(R.id.edit_nick)

            // These default handlers only close the dialog; a listener that calls
            // setOnClickListener on these buttons replaces them.
            promptCancel.setOnClickListener { dismiss() }
            promptConfirm.setOnClickListener { dismiss() }
        }

        /**
         * Hides or shows the cancel button together with its divider line, so the divider never
         * appears without the button.
         */
        fun setShowCancel(isShowCancel: Boolean): PromptModel {
            promptCancel.visibility = if (isShowCancel) View.VISIBLE else View.GONE
            line.visibility = if (isShowCancel) View.VISIBLE else View.GONE
            return this
        }

        fun setCancelText(cancelText: String): PromptModel {
            promptCancel.text = cancelText
            return this
        }

        fun setShowTitle(isShowCancel: Boolean): PromptModel {
            promptTitle.visibility = if (isShowCancel) View.VISIBLE else View.GONE
            return this
        }

        fun setTitleText(titleText: String): PromptModel {
            promptTitle.text = titleText
            return this
        }

        fun setConfirmText(confirmText: String): PromptModel {
            promptConfirm.text = confirmText
            return this
        }

        fun setMsgText(msgText: String): PromptModel {
            promptMsg.text = msgText
            return this
        }
    }


    private lateinit var confirmHandle: ConfirmHandleListener


    override fun bindView(v: View): View? {
        // A new PromptModel is built each time the view is created, so the listener configures it
        // again on every recreation.
        confirmHandle.bindView(PromptModel(v))
        return v
    }

    /**
     * 初始化Dialog布局
     */
    override val layoutRes: Int
        get() = R.layout.dialog_prompt

    /**
     * 设置监听事件
     * @param confirmHandle 监听
     */
    fun setConfirmListener(confirmHandle: ConfirmHandleListener): PromptDialog {
        this.confirmHandle = confirmHandle
        return this
    }


}
