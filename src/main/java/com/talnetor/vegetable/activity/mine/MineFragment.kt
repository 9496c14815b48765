/*
 * Fragment for the 'mine' tab. It shows the app icon, links to the feedback, protocol and about
 * screens, and reflects the login state. Sign-out and account deletion each go through a
 * two-button confirmation dialog. Deletion also asks for a password and sends it through
 * LoginViewModel, whose result LiveData is observed in createObserver. initLoginData redraws the
 * account views. It runs at start, after sign-out, after a successful deletion, and on login and
 * payment EventBus events.
 */
package com.talnetor.vegetable.activity.mine

import android.view.View
import androidx.fragment.app.viewModels
import com.talnetor.vegetable.R
import com.talnetor.vegetable.activity.auth.LoginActivity
import com.talnetor.vegetable.activity.auth.LoginViewModel
import com.talnetor.vegetable.activity.auth.ProtocolActivity
import com.talnetor.vegetable.activity.base.BaseFragment
import com.talnetor.vegetable.databinding.FragmentMineBinding
import com.talnetor.vegetable.events.LoginSucceedEvent
import com.talnetor.vegetable.net.CacheUtils
import com.talnetor.vegetable.net.constants.FeatureEnum
import com.talnetor.vegetable.net.eventbus.PaySucceedEventBus
import com.talnetor.vegetable.net.util.PublicUtil
import com.talnetor.vegetable.utils.clickNoRepeat
import com.talnetor.vegetable.widget.dialog.DialogInputPassword
import com.talnetor.vegetable.widget.dialog.DialogTextViewBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * Fragment-scoped view model, created lazily on first access.
     */
    val viewModel: LoginViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        mBinding.ivIcon.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon)

        mBinding.feedback.clickNoRepeat {
            FeefbackActivity.start(mContext)
        }
        mBinding.privacy.clickNoRepeat {
            // The privacy and user-service links share ProtocolActivity and differ only in the
            // string key passed.
            ProtocolActivity.start(mContext, "private")
        }
        mBinding.service.clickNoRepeat {
            ProtocolActivity.start(mContext, "user")
        }
        mBinding.about.clickNoRepeat {
            AboutActivity.start(mContext)
        }
        mBinding.tvDeleteAccount.setOnClickListener {
            DialogTextViewBuilder.Builder(
                requireContext(), "注销提示",
                "注销账号后，该账号的所有信息将被永久删除，所有数据不再保存且不能恢复，请您谨慎操作！",
                "确认注销"
            )
                .twoButton("取消注销")
                .listener(object : DialogTextViewBuilder.ListenerRealize() {
                    // oneClick carries the confirm action. The password dialog's second argument
                    // is unused, and the outcome arrives later through deleteUserBySelfLiveData
                    // rather than here.
                    override fun oneClick() {
                        super.oneClick()
                        DialogInputPassword(requireContext()).setListener { password, _ ->
                            viewModel.deleteUserBySelf(password)
                        }.show()
                    }
                }).build(false)
        }
        mBinding.tvExit.setOnClickListener {
            DialogTextViewBuilder.Builder(
                requireContext(), "提示",
                "是否退出账号登录？", "退出"
            )
                .twoButton("取消")
                .listener(object : DialogTextViewBuilder.ListenerRealize() {
                    override fun oneClick() {
                        super.oneClick()
                        // Clearing the cache first makes initLoginData draw the logged-out state
                        // before LoginActivity opens and the host activity finishes.
                        CacheUtils.exitLogin()
                        initLoginData()
                        LoginActivity.start(mContext)
                        activity?.finish()
                    }
                }).build(false)
        }
        // Draws the current state before the observer is attached.
        initLoginData()

        createObserver()
    }

    private fun createObserver() {
        useRequest(viewModel)

        // The fragment itself is the lifecycle owner. On failure nothing happens here, so the
        // screen stays as it was.
        viewModel.deleteUserBySelfLiveData.observe(this) {
            if (it.success()) {
                initLoginData()
                LoginActivity.start(mContext)
                activity?.finish()
            }
        }
    }

    /**
     * Reads the login state and VEGETABLE feature access from CacheUtils on every call, so it can
     * be rerun at any time. Example: a user who is logged in but lacks access sees their username,
     * the label 普通用户 and both account buttons. A logged-out user sees 登录/注册, and all three views
     * are hidden.
     */
    private fun initLoginData() {
        val isLogin = CacheUtils.isLogin()
        val canUse = CacheUtils.canUse(FeatureEnum.VEGETABLE)
        mBinding.tvUsername.text = if (isLogin) CacheUtils.getUserName() else "登录/注册"
        mBinding.tvMember.visibility = if (isLogin) View.VISIBLE else View.GONE
        mBinding.tvDeleteAccount.visibility = if (isLogin) View.VISIBLE else View.GONE
        mBinding.tvExit.visibility = if (isLogin) View.VISIBLE else View.GONE
        // The label text is set even while hidden, so it is already correct once a login makes it
        // visible.
        mBinding.tvMember.text = if (canUse) "VIP用户" else "普通用户"
    }

    /**
     * MAIN thread mode keeps these view updates on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        initLoginData()
    }

    /**
     * A payment can change canUse, so the membership label is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(paySucceedEventBus: PaySucceedEventBus) {
        initLoginData()
    }

}
