/*
 * Base for the app's fragment dialogs: a subclass passes a theme resource and names a layout, and
 * onCreateView applies the no-title style and the touch-outside flag before handing the inflated
 * root to bindView. That flag is shared state: setCancelOutside only stores it, so it takes effect
 * only if called before the view is built, while setCanTouchCancel also applies it to a dialog
 * that already exists.
 */
package com.talnetor.vegetable.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.LogUtils

abstract class BaseDialog(private val styles: Int) : DialogFragment() {
    private var isTouch: Boolean = true

    fun getDimAmount(): Float = 0.2f


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, styles)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(isTouch)
        var view = inflater.inflate(layoutRes, container, false)
        bindView(view)
        return view
    }

    abstract fun bindView(v: View): View?
    abstract val layoutRes: Int

    fun getCancelOutside(): Boolean {
        return true
    }

    fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun setCancelOutside(isTouch: Boolean) {
        this.isTouch = isTouch
    }

    fun onShow(fragmentTransaction: FragmentTransaction) {
        try {
            show(fragmentTransaction, fragmentTransaction.javaClass.name
                    ?: "BasePromptDialog")
        } catch (e: IllegalStateException) {
            // show commits the transaction, which throws IllegalStateException once the host has
            // saved its state; the dialog is then not shown and the error is only logged.
            LogUtils.d(e)
        }
    }

    fun setCanTouchCancel(canTouchCancel: Boolean) {
        isTouch = canTouchCancel
        dialog?.setCanceledOnTouchOutside(isTouch)
    }
}
