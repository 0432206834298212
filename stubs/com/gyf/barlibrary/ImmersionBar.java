/*
 * Stand-in for the ImmersionBar library (com.gyf.barlibrary), which no registry here serves: the
 * calls that BaseMvpAct makes, each applied to the activity's window as it is made.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes a new object on every call, where the library keeps one per activity and applies its
     * settings only when init() is called.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        activity.findViewById(android.R.id.content).setFitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        return systemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, dark);
    }

    public ImmersionBar navigationBarColor(String color) {
        activity.getWindow().setNavigationBarColor(Color.parseColor(color));
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean dark) {
        return systemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, dark);
    }

    private ImmersionBar systemUiFlag(int flag, boolean on) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
        return this;
    }

    public void init() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** Nothing is kept per activity, so there is nothing to release. */
    public void destroy() {
    }
}
