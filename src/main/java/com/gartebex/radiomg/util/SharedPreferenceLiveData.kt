package com.gartebex.radiomg.util

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

/**
 * A preference of the default SharedPreferences as LiveData: it holds the stored value (or the
 * default) from the start, writes what is set, and follows changes made to the preference
 * elsewhere. T is Boolean, Int, Long or String, the type of the default.
 */
class SharedPreferenceLiveData<T>(private val default: T, private val key: String) : MutableLiveData<T>() {

    private val prefs = SharedPreferenceLiveDataPrefs()

    // Held here because SharedPreferences keeps its listeners only weakly.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key && read() != super.getValue()) super.setValue(read())
    }

    init {
        super.setValue(read())
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    @Suppress("UNCHECKED_CAST")
    private fun read(): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        else -> prefs.getString(key, default as String)
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T

    override fun setValue(value: T) {
        super.setValue(value)
        prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                else -> putString(key, value as String)
            }
        }.apply()
    }
}
