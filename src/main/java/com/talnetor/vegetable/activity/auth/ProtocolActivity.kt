/*
 * Shows either the privacy policy or the service agreement in a WebView, chosen by a type string
 * that start passes in and initView reads back.
 */
package com.talnetor.vegetable.activity.auth

import android.content.Context
import android.content.Intent

import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.base.BaseActivity
import com.talnetor.vegetable.databinding.ActivityProtocolBinding
import com.talnetor.vegetable.net.util.PublicUtil
import com.talnetor.vegetable.utils.Constant
import com.gyf.immersionbar.ImmersionBar

class ProtocolActivity() :
    BaseActivity<ActivityProtocolBinding>() {

    companion object {
        /**
         * The type string travels under the PROTOCOL_URL key; only "private" selects the privacy
         * page.
         */
        fun start(context: Context, protocolType: String) {
            val intent = Intent(context, ProtocolActivity::class.java)
            intent.putExtra(Constant.PROTOCOL_URL, protocolType)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_protocol

    override fun initView() {
        // Any other value, or null when the activity was opened without start, falls through to
        // the service agreement.
        val protocolType = intent.getStringExtra(Constant.PROTOCOL_URL)
        setTitle(title = if ("private" == protocolType) "隐私协议" else "服务协议")
        ImmersionBar.setTitleBar(this, mBinding.protocol.vegetableToolbar)
        initToolbarNav(mBinding.protocol.vegetableToolbar)
        // Both pages get the app name and the COMPANY_NAME and KEFU_QQ metadata as n, gs and qq
        // query parameters; the privacy page is remote, the agreement a bundled asset.
        if ("private" == protocolType) {
            mBinding.webView.loadUrl(
                "https://www.privacy-host.example/vegetable.html?n=" + PublicUtil.getAppName() + "&gs=" + PublicUtil.metadata(
                    "COMPANY_NAME"
                ) + "&qq=" + PublicUtil.metadata(
                    "KEFU_QQ"
                )
            )
        } else {
            mBinding.webView.loadUrl("file:android_asset/agreement.html?n=" + PublicUtil.getAppName() + "&gs=" + PublicUtil.metadata(
                "COMPANY_NAME"
            ) + "&qq=" + PublicUtil.metadata("KEFU_QQ"))
        }

    }

}
