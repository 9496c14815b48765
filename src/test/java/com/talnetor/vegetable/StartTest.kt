/*
 * Tests the splash start flow: the consent dialogs, their links and the automatic login with
 * cached credentials. Consent lives in SPUtils under IS_AGREE and is removed before each test, so
 * a splash shows PrivacyDialog first unless the test sets it. Dialogs are DialogFragments found in
 * the splash's fragment manager after idling, and their buttons are tapped by view id. Where the
 * flow leads is read from the next started intent, and a process exit is caught by a temporary
 * SecurityManager so the JVM keeps running.
 */
package com.talnetor.vegetable

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SPUtils
import com.talnetor.vegetable.activity.auth.LoginActivity
import com.talnetor.vegetable.activity.auth.LoginViewModel
import com.talnetor.vegetable.activity.auth.ProtocolActivity
import com.talnetor.vegetable.activity.splash.SplashActivity
import com.talnetor.vegetable.net.CacheUtils
import com.talnetor.vegetable.widget.dialog.PrivacyDialog
import com.talnetor.vegetable.widget.dialog.RefuseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** SPUtils keeps its first SharedPreferences for the whole JVM, so consent is reset here. */
    @Before
    fun forgetConsent() {
        SPUtils.getInstance().remove("IS_AGREE")
    }

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * The wait's result is not checked; single() fails instead if no fragment of type T appeared.
     * The !! fails the test if the id is not in that dialog's layout.
     */
    private inline fun <reified T : DialogFragment> dialogView(splash: SplashActivity, id: Int): View {
        AppHarness.idleUntil { splash.supportFragmentManager.fragments.any { it is T } }
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<T>().single()
        return dialog.requireDialog().findViewById<View>(id)!!
    }

    private fun tap(view: View) = AppHarness.tap(view)

    private fun nextStarted(splash: SplashActivity): Intent {
        // peekNextStartedActivity leaves the intent queued, so the wait can stop as soon as one is
        // started; the next line then removes it and returns it.
        AppHarness.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    private fun exitRequested(block: () -> Unit): Boolean {
        // A local exception type lets the catch tell the blocked exit apart from any other
        // SecurityException the block might throw.
        class Exit : SecurityException()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * An empty checkPermission allows every other check, so while the manager is installed
             * only exit is refused.
             */
            override fun checkPermission(perm: Permission) {}
            /**
             * Throwing instead of returning stops System.exit from ending the test JVM and unwinds
             * to the catch, which returns true.
             */
            override fun checkExit(status: Int) = throw Exit()
        })
        return try {
            block()
            false
        } catch (e: Exit) {
            true
        } finally {
            // The manager is removed even when the block throws something else, so later tests run
            // without it.
            System.setSecurityManager(null)
        }
    }

    /** The first launch asks for consent; agreeing saves IS_AGREE and, logged out, goes on to login. */
    @Test
    fun firstLaunchAgreeOpensLogin() {
        AppHarness.startBackend()
        val splash = splash()
        tap(dialogView<PrivacyDialog>(splash, R.id.agreeBtn))
        assertEquals(LoginActivity::class.java.name, nextStarted(splash).component?.className)
        assertTrue(SPUtils.getInstance().getBoolean("IS_AGREE"))
        // Agreeing here starts login but leaves the splash open, unlike the cached-login path,
        // which finishes it.
        assertFalse(splash.isFinishing)
    }

    /** Refusing shows RefuseDialog; agreeing there goes on, refusing again exits the app. */
    @Test
    fun refuseDialogAgreeGoesOnDisagreeExits() {
        AppHarness.startBackend()
        val first = splash()
        tap(dialogView<PrivacyDialog>(first, R.id.agreeNoBtn))
        tap(dialogView<RefuseDialog>(first, R.id.agreeBtn))
        assertEquals(LoginActivity::class.java.name, nextStarted(first).component?.className)
        // The first splash is finished and consent removed again, so the second splash starts from
        // PrivacyDialog.
        first.finish()
        forgetConsent()
        val second = splash()
        tap(dialogView<PrivacyDialog>(second, R.id.agreeNoBtn))
        // The refuse button is looked up before exitRequested, so only the tap itself runs under
        // the exit guard.
        val refuse = dialogView<RefuseDialog>(second, R.id.agreeNoBtn)
        assertTrue(exitRequested { tap(refuse) })
        assertTrue(second.isFinishing)
        // Refusing twice finishes the splash and leaves IS_AGREE unset, which SPUtils reads as
        // false.
        assertFalse(SPUtils.getInstance().getBoolean("IS_AGREE"))
    }

    /** With cached credentials the start logs in again and opens MainActivity. */
    @Test
    fun cachedCredentialsLogInAndOpenMain() {
        AppHarness.startBackend()
        // The name is "st" plus the nanosecond clock modulo 100000, up to five digits, giving a
        // new user for the run.
        val name = "st" + System.nanoTime() % 100000
        val register = LoginViewModel().apply { register(name, "abc123") }
        assertTrue(AppHarness.idleUntil { register.registerLiveData.value == true })
        // With credentials cached and consent preset, the splash shows neither dialog and logs in
        // on its own.
        CacheUtils.setUserNamePassword(name, "abc123", false)
        SPUtils.getInstance().put("IS_AGREE", true)
        val splash = splash()
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component?.className)
        assertEquals(name, CacheUtils.getUserName())
        assertTrue(CacheUtils.isLogin())
        assertTrue(splash.isFinishing)
    }

    /** The consent dialog's links open ProtocolActivity: "private" loads the privacy address, "user" the bundled agreement. */
    @Test
    fun agreementLinksLoadTheirPages() {
        AppHarness.startBackend()
        val splash = splash()
        fun open(textId: Int): String {
            // The link text is a Spanned holding exactly one ClickableSpan; calling its onClick
            // does what tapping the link does, which a plain click on the view would not reach.
            val text = dialogView<PrivacyDialog>(splash, textId) as TextView
            (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
            val intent = nextStarted(splash)
            assertEquals(ProtocolActivity::class.java.name, intent.component?.className)
            val page = Robolectric.buildActivity(ProtocolActivity::class.java, intent).setup().get()
            return shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        }
        // The privacy link loads an https address with an n parameter, and the user link loads a
        // page from the app's assets. Opening agreement.html checks that the file exists in the
        // assets, because open throws if it is missing.
        assertTrue(open(R.id.textView14).startsWith("https://www.privacy-host.example/vegetable.html?n="))
        val user = open(R.id.textView16)
        assertTrue(user.startsWith("file:android_asset/agreement.html?"))
        RuntimeEnvironment.getApplication().assets.open("agreement.html").close()
    }
}
