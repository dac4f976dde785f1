/*
 * The program's start (README: the start command). Robolectric is its host here: it creates App,
 * the Application of the manifest, and this class takes ui.MainActivity through create, start and
 * resume with the station server stand-in running, lets the station sync finish, prints what the
 * main screen shows and, where Robolectric's native graphics runs (tools/android-prep.sh sets its
 * graphics mode for this package), saves a PNG of the window to target/start/main.png.
 */
package com.gartebex.radiomg.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.R
import com.gartebex.radiomg.ui.MainActivity
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartProgram {

    @Test
    fun start() {
        Host.prepare()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.station_rv)
        val served = Host.stations.channels.map { it.title }.toSet()
        // The sync is done when the list holds the stations the server serves and no others.
        Host.idleUntil(60) {
            list.adapter!!.itemCount == served.size &&
                (0 until list.childCount).all { i ->
                    list.getChildAt(i).findViewById<TextView>(R.id.name).text.toString()
                        .let { text -> served.any { text.startsWith(it) } }
                }
        }

        println("Main screen:")
        for (i in 0 until list.childCount) {
            println("  station: " + list.getChildAt(i).findViewById<TextView>(R.id.name).text)
        }
        val tabs = activity.findViewById<TabLayout>(R.id.sort_tabs)
        println("  sorted by: " + tabs.getTabAt(tabs.selectedTabPosition)?.text)
        val favorites = activity.findViewById<AppCompatToggleButton>(R.id.filter_favorites_button)
        println("  favourites only: " + if (favorites.isChecked) "on" else "off")

        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) {
            println("  no screenshot: Robolectric's native graphics doesn't run on this machine")
            return
        }
        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val png = File("target/start/main.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${png.absolutePath}")
    }
}
