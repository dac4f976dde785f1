/*
 * Screen that shows its layout and fills in the version text, opened through the intent from
 * createIntent.
 */
package com.gartebex.radiomg.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.gartebex.radiomg.R

/**
 * Shows the app's name and version.
 */
class AboutActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AboutActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        // A null versionName becomes an empty string, so {version} is then replaced by nothing.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        findViewById<TextView>(R.id.version_text).text =
            getString(R.string.version_x).replace("{version}", versionName)
    }
}
