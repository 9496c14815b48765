/*
 * Drives the login and register screens, and the logged-out path from the main screen, through
 * real activities under Robolectric against the backend AppHarness starts. The tests check toasts,
 * result intents, started activities and what CacheUtils keeps. Helpers fill fields by view id,
 * tap through AppHarness so repeat-click guarding never swallows a tap, and wait on the main
 * looper until a toast, a finish or a started activity appears. Tests that log in first register
 * their own user through RegisterActivity, and uniqueName keeps those users apart on the backend,
 * which is started only once.
 */
package com.talnetor.vegetable

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.talnetor.vegetable.activity.auth.LoginActivity
import com.talnetor.vegetable.activity.auth.RegisterActivity
import com.talnetor.vegetable.events.LoginSucceedEvent
import com.talnetor.vegetable.net.CacheUtils
import com.talnetor.vegetable.net.common.vo.LoginVO
import com.talnetor.vegetable.widget.colortext.SpanClickable
import com.talnetor.vegetable.widget.colortext.UtilityControl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    /**
     * Counts LoginSucceedEvent posts while this instance is registered on EventBus; JUnit makes a
     * new instance for each test, so it starts at 0.
     */
    private var loginEvents = 0

    @Subscribe
    fun onLogin(event: LoginSucceedEvent) {
        loginEvents++
    }

    /**
     * The letter u plus the last seven decimal digits of nanoTime, so names differ between runs
     * and stay at most 8 characters.
     */
    private fun uniqueName() = "u" + System.nanoTime() % 10_000_000

    private fun tap(activity: Activity, id: Int) {
        AppHarness.tap(activity.findViewById(id))
    }

    private fun type(activity: Activity, vararg fields: Pair<Int, String>) {
        for ((id, text) in fields) activity.findViewById<EditText>(id).setText(text)
    }

    /**
     * Resets ShadowToast first, so the wait ends only on a toast raised after this tap.
     */
    private fun toastAfter(activity: Activity, id: Int): String? {
        ShadowToast.reset()
        tap(activity, id)
        AppHarness.idleUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * setup takes the activity through create, start and resume, so its views are ready for
     * findViewById.
     */
    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** Registers [name] through RegisterActivity and returns its result intent. */
    private fun register(request: Intent, name: String, password: String): Intent {
        // The request intent sets the screen's mode: either a PWD_TYPE extra of Register, or the
        // intent that LoginActivity itself started.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, request).setup().get()
        type(register, R.id.phone to name, R.id.pwd to password, R.id.pwdConfirm to password)
        tap(register, R.id.actionBtn)
        // Finishing is the sign of success, and only after it are the result code and intent read.
        assertTrue(AppHarness.idleUntil { register.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        return shadowOf(register).resultIntent
    }

    /** A good login caches name, password and login data, posts LoginSucceedEvent and opens MainActivity. */
    @Test
    fun goodLoginCachesAndOpensMain() {
        // Points RetrofitManager.BASE_URL at the backend before any activity sends a request.
        AppHarness.startBackend()
        val name = uniqueName()
        register(Intent().putExtra("PWD_TYPE", "Register"), name, "pass123")
        // Registered after the register step and unregistered before the asserts, so loginEvents
        // counts only posts made during the login.
        EventBus.getDefault().register(this)
        val login = login()
        type(login, R.id.phone to name, R.id.pwd to "pass123")
        // The agreement box must be ticked, or the login stops at the agreement toast checked in
        // loginChecksAndRefusal.
        tap(login, R.id.protocolBtn)
        tap(login, R.id.loginBtn)
        // peek leaves the started intent queued, so nextStartedActivity below can still take it.
        assertTrue(AppHarness.idleUntil { shadowOf(login).peekNextStartedActivity() != null })
        EventBus.getDefault().unregister(this)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertTrue(login.isFinishing)
        assertEquals(1, loginEvents)
        assertEquals(name, CacheUtils.getUserPassword().userName)
        assertEquals("pass123", CacheUtils.getUserPassword().password)
        assertEquals(name, CacheUtils.getUserName())
        assertTrue(CacheUtils.isLogin())
    }

    /** Each field check shows its toast and sends nothing; a refused login shows the server's message. */
    @Test
    fun loginChecksAndRefusal() {
        AppHarness.startBackend()
        val login = login()
        // The checks run in a fixed order: name length, then password length, then password
        // characters, then the agreement box. Each new input clears the earlier fault and trips
        // only the next check.
        type(login, R.id.phone to "ab", R.id.pwd to "pass123")
        assertEquals("请输入3-11位的用户名", toastAfter(login, R.id.loginBtn))
        type(login, R.id.phone to "nobody", R.id.pwd to "12345")
        assertEquals("请输入6-16位的密码", toastAfter(login, R.id.loginBtn))
        // Long enough but contains @, so only the character check fails.
        type(login, R.id.pwd to "pass@123")
        assertEquals("密码只能输入字母和数字", toastAfter(login, R.id.loginBtn))
        type(login, R.id.pwd to "pass123")
        assertEquals("请先勾选我已阅读并同意《服务协议》和《隐私协议》", toastAfter(login, R.id.loginBtn))
        // With every local check passed the request reaches the backend, which refuses this
        // unregistered name.
        tap(login, R.id.protocolBtn)
        assertEquals("用户名或密码错误", toastAfter(login, R.id.loginBtn))
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(CacheUtils.isLogin())
        assertEquals("", CacheUtils.getUserPassword().userName)
    }

    /** The register button opens RegisterActivity for a result; its success prefills the login form. */
    @Test
    fun registerPrefillsLogin() {
        AppHarness.startBackend()
        val login = login()
        tap(login, R.id.regisBtn)
        // Takes the request LoginActivity sent, so RegisterActivity below gets exactly its extras.
        val request = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(RegisterActivity::class.java.name, request.component?.className)
        val name = uniqueName()
        val result = register(request, name, "abc123")
        // The two activities are built separately, so the register result is handed back by hand
        // with the same request intent.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, result)
        assertEquals(name, login.findViewById<EditText>(R.id.phone).text.toString())
        assertEquals("abc123", login.findViewById<EditText>(R.id.pwd).text.toString())
    }

    /** Register's field checks in order, and a taken name shows the server's message. */
    @Test
    fun registerChecksAndTakenName() {
        AppHarness.startBackend()
        val name = uniqueName()
        // Registers the name first, so the last check below meets a name that is already taken.
        register(Intent().putExtra("PWD_TYPE", "Register"), name, "abc123")
        val register = Robolectric.buildActivity(RegisterActivity::class.java, Intent().putExtra("PWD_TYPE", "Register")).setup().get()
        type(register, R.id.phone to "ab", R.id.pwd to "abc123", R.id.pwdConfirm to "abc123")
        assertEquals("请输入3-11位的用户名", toastAfter(register, R.id.actionBtn))
        type(register, R.id.phone to name, R.id.pwd to "abc12")
        assertEquals("请输入6-16位的密码", toastAfter(register, R.id.actionBtn))
        // The space and the full-width exclamation mark both fail the letters-and-digits check.
        type(register, R.id.pwd to "abc 12！")
        assertEquals("密码只能输入字母和数字", toastAfter(register, R.id.actionBtn))
        // Differs from pwdConfirm (abc123) only in its last digit, so only the match check fails.
        type(register, R.id.pwd to "abc124")
        assertEquals("两次输入的密码不一致", toastAfter(register, R.id.actionBtn))
        type(register, R.id.pwd to "abc123")
        assertEquals("用户名已被注册", toastAfter(register, R.id.actionBtn))
        assertFalse(register.isFinishing)
    }

    /** A code 900 (here deleting the account with a token the backend doesn't know) clears the login and opens LoginActivity. */
    @Test
    fun expiredLoginOpensLogin() {
        // MainActivity is opened directly, so readyApp first does SplashActivity's setup of
        // Retrofit and Room.
        AppHarness.readyApp()
        CacheUtils.setUserNamePassword("old", "abc123", false)
        // A logged-in state whose token the backend does not know, so the authenticated call below
        // comes back with code 900.
        CacheUtils.setLoginData(Gson().fromJson("""{"token":"expired","userName":"old"}""", LoginVO::class.java))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tabClick(main.findViewById<View>(R.id.myselfBtn)!!)
        AppHarness.idleUntil { main.findViewById<View>(R.id.tvDeleteAccount)?.isShown == true }
        main.findViewById<View>(R.id.tvDeleteAccount).performClick()
        // Confirming this first dialog opens another; the wait ends when that one is the latest,
        // and its confirm makes the call that gets code 900.
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHarness.idleUntil { ShadowAlertDialog.getLatestAlertDialog() !== confirm }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppHarness.idleUntil { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals("登录信息过期，请重新登录！", ShadowToast.getTextOfLatestToast())
        assertFalse(CacheUtils.isLogin())
        assertEquals("", CacheUtils.getUserPassword().userName)
    }

    /** Hot words are coloured whether or not a tap listener is given. */
    @Test
    fun hotWordsColouredWithoutListener() {
        // An application-context TextView is enough to hold the spans, so no activity is built.
        val view = TextView(RuntimeEnvironment.getApplication())
        // No listener is passed, yet one SpanClickable is still expected around the single hot
        // word.
        UtilityControl.setHotWordsText(view, "同意《服务协议》", "《服务协议》", R.color.colorPrimary)
        assertEquals(1, (view.text as Spanned).getSpans(0, view.text.length, SpanClickable::class.java).size)
        // The array overload marks each listed word, so two spans are expected.
        UtilityControl.setHotWordsText(view, "《服务协议》和《隐私协议》", arrayOf("《服务协议》", "《隐私协议》"), R.color.colorPrimary)
        assertEquals(2, (view.text as Spanned).getSpans(0, view.text.length, SpanClickable::class.java).size)
    }
}
