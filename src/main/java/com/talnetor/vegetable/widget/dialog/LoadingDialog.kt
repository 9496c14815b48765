/*
 * Non-cancellable loading dialog that inflates loading_layout and spins its icon with a linear
 * rotation from view binding until the fragment is destroyed.
 */
package com.talnetor.vegetable.widget.dialog

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.talnetor.vegetable.R

/**
 * @Description: 加载弹框
 */
class LoadingDialog : BaseDialog(R.style.PromptDialogStyle) {

    private var imgView: ImageView? = null

    init {
        // This runs in the constructor, before onCreateView reads the flag, so touching outside
        // never dismisses the spinner.
        setCancelOutside(false)
    }

    override fun bindView(v: View): View? {
        imgView = v.findViewById(R.id.loading_ic)
        val mRotate = AnimationUtils.loadAnimation(v.context, R.anim.loading_rotate)
        mRotate.interpolator = LinearInterpolator()

        imgView?.startAnimation(mRotate)
        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        imgView?.clearAnimation()
    }

    override val layoutRes: Int
        get() = R.layout.loading_layout
}
