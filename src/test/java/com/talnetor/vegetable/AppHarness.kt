package com.talnetor.vegetable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import com.talnetor.vegetable.network.RetrofitManager
import com.talnetor.vegetable.room.VegetableRoomDatabase
import com.talnetor.vegetable.utils.lastClickTime
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend
import java.io.File

/**
 * The host's part of running the app here: the stub backend on this machine, the app's base address
 * setting pointed at it, a main looper that keeps running while the app's background work answers,
 * and a screenshot of every window on the screen.
 */
object AppHarness {
    private var backend: StubBackend? = null

    /** Starts the stub backend once and points RetrofitManager.BASE_URL (the app's one base address) at it. */
    fun startBackend(): String {
        val server = backend ?: StubBackend.start(0).also { backend = it }
        RetrofitManager.BASE_URL = server.baseUrl()
        return server.baseUrl()
    }

    /**
     * Readies the app as SplashActivity leaves it for the screens after it (the stub backend, Retrofit,
     * Room), with Room emptied: the database outlives a test.
     */
    fun readyApp() {
        startBackend()
        val app = RuntimeEnvironment.getApplication()
        RetrofitManager.init(app)
        VegetableRoomDatabase.init(app)
        VegetableRoomDatabase.get().clearAllTables()
    }

    /** Clicks [view] as a user would: clickNoRepeat ignores a click within its interval of the last one. */
    fun tap(view: View) {
        lastClickTime = 0L
        view.performClick()
    }

    /** Runs the main looper until [done] holds or [timeoutMs] passes; returns whether it held. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [ms] milliseconds of real time. */
    fun idleFor(ms: Long) {
        idleUntil(ms) { false }
    }

    /** Draws every window into one PNG: the largest (the activity) first, dialogs centred over it, dimmed as they ask. */
    fun screenshot(file: File): File {
        val windows = WindowManagerGlobal.getInstance()
        val views = windows.viewRootNames.map { windows.getRootView(it) }.sortedByDescending { it.width * it.height }
        val screen = views.first()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in views) {
            if (view.width == 0 || view.height == 0) continue
            val params = view.layoutParams as WindowManager.LayoutParams
            if (view !== screen && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            canvas.save()
            canvas.translate(((screen.width - view.width) / 2).toFloat(), ((screen.height - view.height) / 2).toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
