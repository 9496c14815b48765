package com.talnetor.vegetable.widget.dialog

import android.view.View
import android.widget.TextView
import com.allen.library.shape.ShapeButton
import com.blankj.utilcode.util.AppUtils
import com.talnetor.vegetable.R
import com.talnetor.vegetable.net.util.PublicUtil
import com.talnetor.vegetable.utils.clickNoRepeat

class RefuseDialog(var confirmListener: RefuseListener) : BaseDialog(R.style.PromptDialogStyle) {

    override val layoutRes get() = R.layout.dialog_refuse

    override fun bindView(view: View): View {
        setCanTouchCancel(false)
        val textView14 = view.findViewById<TextView>(R.id.textView14)
        val agreeBtn = view.findViewById<ShapeButton>(R.id.agreeBtn)
        val agreeNoBtn = view.findViewById<ShapeButton>(R.id.agreeNoBtn)
        textView14.text = "${PublicUtil.getAppName()}仅会将您的信息用于提供服务和改善体验,我们将全力保障您的信息安全,请同意后使用。"
        // Refusing again closes the app
        agreeNoBtn.clickNoRepeat {
            dismiss()
            AppUtils.exitApp()
        }
        agreeBtn.clickNoRepeat {
            dismiss()
            confirmListener.onConfirm()
        }
        return view
    }

    interface RefuseListener {
        fun onConfirm()
    }
}
