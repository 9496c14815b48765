/*
 * Privacy-consent dialog: bindView wraps the layout in a PrivacyModel, lets an optional listener
 * customise it, then wires the refuse button and builds the clickable agreement text. Both buttons
 * dismiss by default. Refusing also opens a RefuseDialog on the top activity. The highlighted
 * phrases open ProtocolActivity with the keys private and user.
 */
package com.talnetor.vegetable.widget.dialog

import android.view.View
import android.widget.TextView
import com.allen.library.shape.ShapeButton
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.auth.ProtocolActivity
import com.talnetor.vegetable.activity.splash.SplashActivity
import com.talnetor.vegetable.net.util.PublicUtil
import com.talnetor.vegetable.utils.clickNoRepeat
import com.talnetor.vegetable.widget.colortext.ITextviewClickable
import com.talnetor.vegetable.widget.colortext.UtilityControl

class PrivacyDialog : BaseDialog(R.style.PromptDialogStyle) {

    /**
     * 监听接口
     */
    interface PrivacyConfirmListener {
        /**
         * 绑定视图
         * @param v model
         */
        fun bindView(v: PrivacyModel)
    }

    /**
     * 提示弹框Model
     */
    inner class PrivacyModel(view: View) {
         val content1: TextView
         val content2: TextView
         val content3: TextView
        val agreeBtn: ShapeButton
        val agreeNoBtn: ShapeButton


        /**
         * Looks up the fixed views and installs default dismiss handlers; a caller that sets its
         * own click listener on a button replaces that handler.
         */
        init {
            content1 = view.findViewById(R.id.textView14)
            content2 = view.findViewById(R.id.textView15)
            content3 = view.findViewById(R.id.textView16)
            agreeBtn = view.findViewById(R.id.agreeBtn)
            agreeNoBtn = view.findViewById(R.id.agreeNoBtn)

            agreeBtn.setOnClickListener {
                dismiss()
            }
            agreeNoBtn.setOnClickListener {
                dismiss()
            }
        }
    }

    private var confirmListener: PrivacyConfirmListener? = null
    override fun bindView(v: View): View? {
        // The dialog already exists when bindView runs, so the flag is pushed to it directly
        // instead of only being stored.
        setCanTouchCancel(false)
        val model = PrivacyModel(v)
        // Called before the wiring below, so anything it sets on content1, content3 or the refuse
        // button can be overwritten by what follows.
        confirmListener?.bindView(model)

        model.agreeNoBtn.clickNoRepeat {
            // The top activity must be a SplashActivity, or this cast throws ClassCastException.
            // Its mListener is passed on to the refusal dialog.
            val activity = ActivityUtils.getTopActivity() as SplashActivity
            this@PrivacyDialog.dismiss()
            RefuseDialog(activity.mListener).onShow(
                activity.supportFragmentManager.beginTransaction()
            )
        }
        try {
            var confirmStr = "感谢您信任并使用${PublicUtil.getAppName()}的产品和服务我们依据最新的法律法规、监管政策要求，制定了独立的《隐私政策》，特向您推送本提示。请您仔细阅读并充分理解相关条款。"
            UtilityControl.setHotWordsText(
                model.content1,
                confirmStr,
                "《隐私政策》",
                R.color.colorPrimary,
                object : ITextviewClickable {
                    override fun onSpanClick(index: Int) {
                        // If the fragment is no longer attached, context is null and the click
                        // does nothing.
                        ProtocolActivity.start(context ?: return, "private")
                    }
                })
            UtilityControl.setHotWordsText(
                model.content3,
                "如您点击“不同意”，将可能导致无法继续使用我们的产品和服务。您可通过阅读完整版《服务协议》了解详尽的条款内容",
                "《服务协议》",
                R.color.colorPrimary,
                object : ITextviewClickable {
                    override fun onSpanClick(index: Int) {
                        ProtocolActivity.start(context ?: return, "user")
                    }
                })
        }catch (e:Exception){
            LogUtils.d(e.toString())
        }

        return v
    }

    fun setConfirmListener(confirmHandle: PrivacyConfirmListener):PrivacyDialog{
        this.confirmListener = confirmHandle
        return this
    }

    //初始化Dialog布局
    override val layoutRes: Int
        get() = R.layout.dialog_privacy
}
