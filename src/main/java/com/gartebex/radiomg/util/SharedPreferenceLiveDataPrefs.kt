/*
 * Function object that returns the app's default SharedPreferences, looked up through App.instance
 * on each invoke.
 */
package com.gartebex.radiomg.util

import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.gartebex.radiomg.App

internal object SharedPreferenceLiveDataPrefs : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }
}
