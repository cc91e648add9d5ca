package com.zenmeno.tpms

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.ApiServer
import java.io.File

/**
 * "Run the app": starts the manifest's launcher activity through the real Application under
 * Robolectric, with the API server stand-in running on this machine, follows the screens the
 * launcher opens, and writes a screenshot of the last one. Excluded from the normal test run:
 *   mvn -B test -Dtest=LaunchApp [-Dlaunch.screenshot=/path/x.png]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LaunchApp {
    companion object {
        private var server: ApiServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApiServer.start()
            System.setProperty("tpms.server", server!!.url())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty("tpms.server")
            server?.stop()
        }
    }

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        val shown = mutableListOf<String>()
        var activity: Activity
        // The loop goes on only while a screen starts another and finishes itself, as a splash
        // handing off would. The first screen that stays is the one drawn. The size check runs
        // after each name is added, so the loop stops after six screens at most.
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
            shown += cls.name
            intent = shadowOf(activity).nextStartedActivity ?: break
            if (!activity.isFinishing || shown.size > 5) break
        }

        val decor = activity.window.decorView
        val dm = activity.resources.displayMetrics
        // The decor is measured and laid out at exactly the display's pixel size so the bitmap
        // matches it. With w411dp-h891dp at xxhdpi (3x), that is 1233 by 2673 pixels.
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, dm.widthPixels, dm.heightPixels)
        val bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        // The path is relative to the working directory unless -Dlaunch.screenshot is given. It is
        // made absolute so the printed path is complete.
        val out = File(System.getProperty("launch.screenshot") ?: "target/launch.png").absoluteFile
        out.parentFile?.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Launched ${app.javaClass.name} / ${shown.joinToString(" -> ")} (${dm.widthPixels}x${dm.heightPixels}); " +
            "API stand-in at ${server?.url()}; screenshot: $out")
    }
}
