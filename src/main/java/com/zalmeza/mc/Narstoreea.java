/*
 * Switches the whole app to dark night mode when the application starts, before any activity
 * opens.
 */
package com.zalmeza.mc;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public class Narstoreea extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }
}
