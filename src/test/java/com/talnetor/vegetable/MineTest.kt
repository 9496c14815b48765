/*
 * Drives the Mine screen end to end under Robolectric. Most tests register and log in a fresh user
 * through LoginViewModel, open MainActivity and switch to the MineFragment tab. They then click
 * rows and dialog buttons and check the started intents, toasts and CacheUtils login state.
 * Dialogs are handled in a fixed order: a click opens an AlertDialog, the test takes the newest
 * one from ShadowAlertDialog, presses its positive button and idles the main looper so the click's
 * effects run before any assertion. The feedback and about tests start their activities directly,
 * without logging in.
 */
package com.talnetor.vegetable

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.talnetor.vegetable.activity.auth.LoginActivity
import com.talnetor.vegetable.activity.auth.LoginViewModel
import com.talnetor.vegetable.activity.auth.ProtocolActivity
import com.talnetor.vegetable.activity.mine.AboutActivity
import com.talnetor.vegetable.activity.mine.FeefbackActivity
import com.talnetor.vegetable.activity.mine.MineFragment
import com.talnetor.vegetable.net.CacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @Before
    fun setUp() {
        AppHarness.readyApp()
    }

    private fun login(password: String): String {
        // The name is "m" plus the nanosecond clock modulo one billion, up to nine digits, so each
        // call registers under a new name rather than one left by an earlier test in the run.
        val name = "m" + System.nanoTime() % 1_000_000_000
        val vm = LoginViewModel()
        vm.register(name, password)
        // Registration has to succeed before login is tried; the wait's result is asserted so that
        // a false result fails here, not at a later login check.
        assertTrue(AppHarness.idleUntil { vm.registerLiveData.value == true })
        vm.login(name, password)
        assertTrue(AppHarness.idleUntil { CacheUtils.isLogin() })
        return name
    }

    private fun mine(): Pair<MainActivity, MineFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicking the myself button is what attaches MineFragment to the fragment manager;
        // single() fails if none or more than one is attached.
        main.mBinding.myselfBtn.performClick()
        return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    private fun tap(view: View) = AppHarness.tap(view)

    private fun confirm(dialog: AlertDialog) {
        // Idling after the positive click lets work the click posted to the main looper run, such
        // as showing the next dialog, before the caller looks for it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun deleteWith(mine: MineFragment, password: String) {
        mine.mBinding.tvDeleteAccount.performClick()
        // The first dialog is the delete confirmation; confirming it shows a second dialog, which
        // is then fetched as the newest one.
        confirm(ShadowAlertDialog.getLatestAlertDialog())
        // The password dialog's custom view is cast to EditText, so the password is typed straight
        // into it before that dialog is confirmed.
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(ask).view as EditText).setText(password)
        confirm(ask)
    }

    /** The logged-in user's name and unpaid member label; the rows open feedback, privacy, service and about. */
    @Test
    fun mineShowsUserAndOpensRows() {
        val name = login("secret1")
        val (main, mine) = mine()
        assertEquals(name, mine.mBinding.tvUsername.text)
        assertEquals("普通用户", mine.mBinding.tvMember.text)
        assertEquals(View.VISIBLE, mine.mBinding.tvMember.visibility)
        val rows = listOf(
            mine.mBinding.feedback to FeefbackActivity::class.java, mine.mBinding.privacy to ProtocolActivity::class.java,
            mine.mBinding.service to ProtocolActivity::class.java, mine.mBinding.about to AboutActivity::class.java
        )
        // nextStartedActivity removes the intent it returns, so each row's check sees only the
        // intent its own tap started. The PROTOCOL_URL extra is collected per row: privacy gives
        // "private", service gives "user", and feedback and about pass none, which reads as null.
        val opened = rows.map { (row, screen) ->
            tap(row)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, intent.component?.className)
            intent.getStringExtra("PROTOCOL_URL")
        }
        assertEquals(listOf(null, "private", "user", null), opened)
    }

    /** Delete account asks to confirm and for the password; a wrong one keeps the account, the right one deletes it and opens login. */
    @Test
    fun deleteAccountNeedsConfirmAndPassword() {
        val name = login("secret1")
        val (main, mine) = mine()
        deleteWith(mine, "wrong12")
        // With a wrong password the user stays logged in and only a toast appears, so the test
        // waits for that toast text before checking the login.
        assertTrue(AppHarness.idleUntil { ShadowToast.getTextOfLatestToast() == "密码错误" })
        assertTrue(CacheUtils.isLogin())
        deleteWith(mine, "secret1")
        // With the right password the activity finishes, the login is cleared and LoginActivity is
        // started. Logging in again with the same credentials then gets the wrong-credentials
        // message, which shows that the account itself was removed and not just the local login.
        assertTrue(AppHarness.idleUntil { main.isFinishing })
        assertFalse(CacheUtils.isLogin())
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        val vm = LoginViewModel()
        vm.login(name, "secret1")
        assertTrue(AppHarness.idleUntil { vm.loginLiveData.value?.message == "用户名或密码错误" })
    }

    /** Logout clears the login, shows the logged-out rows and opens login. */
    @Test
    fun logoutShowsLoggedOutAndOpensLogin() {
        login("secret1")
        val (main, mine) = mine()
        // Logout needs only one confirmation, and its assertions hold as soon as confirm() has
        // idled the looper, with no further waiting.
        mine.mBinding.tvExit.performClick()
        confirm(ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(CacheUtils.isLogin())
        // Logged out, the name field shows the login/register prompt, and the member label, delete
        // row and exit row are all GONE.
        assertEquals("登录/注册", mine.mBinding.tvUsername.text)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(mine.mBinding.tvMember, mine.mBinding.tvDeleteAccount, mine.mBinding.tvExit).map { it.visibility })
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
    }

    /** Submit shows progress; 1200 ms later both fields are cleared and the thanks toast shows. */
    @Test
    fun feedbackSubmitClearsAfterProgress() {
        val feedback = Robolectric.buildActivity(FeefbackActivity::class.java).setup().get()
        feedback.mBinding.content.setText("很好用")
        feedback.mBinding.phone.setText("13800000000")
        tap(feedback.mBinding.actionBtn)
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        // The clock first moves 1199 ms to show that nothing is cleared before the delay ends. One
        // more ms reaches 1200 ms, where the progress dialog closes, both fields are emptied and
        // the thanks toast shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_199))
        assertEquals("很好用", feedback.mBinding.content.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertFalse(progress.isShowing)
        assertEquals(listOf("", ""), listOf(feedback.mBinding.content, feedback.mBinding.phone).map { it.text.toString() })
        assertEquals("已提交，感谢您的支持，我们会做的更好。", ShadowToast.getTextOfLatestToast())
    }

    /** About shows the app's icon and its title. */
    @Test
    fun aboutShowsIconAndTitle() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("关于我们", about.mBinding.title.text)
        // createdFromResId ties the ImageView's drawable to the resource it was loaded from, so
        // this checks that it is the application icon from applicationInfo.
        assertEquals(about.applicationInfo.icon, shadowOf(about.mBinding.ivIcon.drawable).createdFromResId)
    }
}
