/*
 * Sets up the process: it installs multidex when the base context attaches, then applies the saved
 * night mode and starts the mobile ads SDK.
 */
package com.braranix.cartoonvideoshd

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApp: Hilt_MyApp()
{
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        android.support.multidex.MultiDex.install(this);
    }
    override fun onCreate() {
        super.onCreate()
        val sharedPref: SharedPreferences = getSharedPreferences("mode",Context.MODE_PRIVATE)
        // Falls back to MODE_NIGHT_NO when nothing is saved under the key.
        AppCompatDelegate.setDefaultNightMode(sharedPref.getInt("mode",AppCompatDelegate.MODE_NIGHT_NO))
        MobileAds.initialize(this) {}
    }

}
