package com.melvovan.salklj

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.melvovan.salklj.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host: the server stand-in, then MainActivity, and saves a screenshot of
 * each tab. Run it with the README's start command (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() {
        TestServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = activity.binding
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        listOf(b.llMenu1, b.llMenu2, b.llMenu3, b.llMenu4, b.llMenu5).forEachIndexed { i, tab ->
            tab.performClick()
            TestServer.waitUntil { true }
            Thread.sleep(1500)
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(dir, "tab${i + 1}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot of tab ${i + 1}: ${file.absolutePath}")
        }
    }
}
