/*
 * Runs once per process before any activity, so every screen's static PreferenceHelper calls find
 * an opened store.
 */
package com.ralratec.videocallingfake;

import android.app.Application;

import unnamed.PreferenceHelper;

/**
 * Sets up the preferences helper before any screen reads it.
 */
public class VideoCallingApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceHelper.init(this);
    }
}
