package com.talnetor.vegetable

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a tap on its icon would, under Robolectric (its host here): the stub backend
 * runs on this machine, the launcher activity comes from the manifest, the main looper keeps running
 * so the app goes on by itself, and a screenshot of the screen lands in app/target/screenshots/launch.png.
 * Its name matches none of Surefire's patterns, so it runs only when named:
 *   mvn -B install -DskipTests && mvn -B test -pl app -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val backend = AppHarness.startBackend()
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        Robolectric.buildActivity(type, main.setClassName(app, name)).setup()
        AppHarness.idleFor(3_000)
        val shot = AppHarness.screenshot(File("target/screenshots/launch.png"))
        println("Launched $name against the stub backend at $backend; screenshot: ${shot.absolutePath}")
    }
}
