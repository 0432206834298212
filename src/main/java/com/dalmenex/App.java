package com.dalmenex;

import android.app.Application;

/** Gives the utils that show toasts a context. */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
