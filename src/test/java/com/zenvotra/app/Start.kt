package com.zenvotra.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The README's start command: the app under Robolectric, with the stub server up, and a PNG of the
 * screen that it shows (-Dzenvotra.screenshot, default target/zenvotra-home.png).
 */
@RunWith(AndroidJUnit4::class)
class Start {
    @get:Rule
    val rule = appRule()

    @Test
    fun start() {
        rule.waitForText("ZenvoTra")
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("zenvotra.screenshot", "target/zenvotra-home.png")).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to $file")
    }
}
