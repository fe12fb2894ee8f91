package com.ralratec.videocallingfake;

import android.app.Application;

import unnamed.e;

/**
 * Sets up the preferences helper before any screen reads it.
 */
public class VideoCallingApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        e.a(this);
    }
}
