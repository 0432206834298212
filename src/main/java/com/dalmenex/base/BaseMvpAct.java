/*
 * Gives presenter-backed screens a shared setup. onCreate keeps the screen on, styles the system
 * bars, sets the orientation, inflates getLayoutId(), binds views, then creates and registers the
 * presenter before handing off to init. One lazily built loading dialog is shared by loading,
 * closeLoading and loadError. onDestroy releases the bar styling, the dialog and the presenter.
 */
package com.dalmenex.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.dalmenex.R;
import com.dalmenex.utils.KeyboardUtils;
import com.dalmenex.utils.LoadDialogUtils;
import com.dalmenex.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseMvpAct<T extends BasePresenter> extends RxAppCompatActivity implements BaseView {
    protected T mPresenter;
    private Dialog loadDialog;

    protected abstract T createPresenter();

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initImmersionBar();
        // On Android 8.0, a translucent or floating activity that asks for a fixed orientation
        // throws. Such windows therefore get their orientation cleared through reflection instead
        // of being forced to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            fixOrientation();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // ButterKnife.bind must follow setContentView. The presenter is registered before init so
        // that subclasses can use mPresenter inside init.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mPresenter = createPresenter();
        mPresenter.register(this, this);
        init(savedInstanceState);
    }

    /**
     * Content sits below a status bar tinted with getBarColor(), with a white navigation bar and
     * dark navigation icons.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(getBarColor())
                .navigationBarColor("#ffffff")
                .navigationBarDarkIcon(true)
                .init();
    }


    /**
     * Unlike initImmersionBar, this lets content draw under the status bar and uses dark status
     * text instead of a tinted bar.
     */
    protected void initImmersionBar2() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor("#ffffff")
                .navigationBarDarkIcon(true)
                .init();
    }

    protected int getBarColor() {
        return R.color.colorPrimary;
    }

    protected void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    protected void exitAct() {
        finish();
    }

    /**
     * It is public and takes a View, so a layout onClick attribute can name it. It closes the
     * screen through exitAct, which subclasses can override.
     */
    public void back(View v) {
        exitAct();
    }


    @Override
    protected void onPause() {
        // The soft keyboard is closed whenever the screen pauses.
        KeyboardUtils.hideSoftInput(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //在Activity/Fragment被销毁时调用消除ImmersionBar
        ImmersionBar.with(this).destroy();
        closeLoading();
        if (mPresenter != null) {
            mPresenter.dettach();
        }
        super.onDestroy();
    }




    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Drops every later orientation request under the same 8.0 translucent condition,
        // including requests made by subclasses.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Calls the platform's hidden ActivityInfo.isTranslucentOrFloating with this activity's Window
     * style attributes, reaching both by reflection. Any failure is printed and reported as false,
     * which treats the window as opaque.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
            ta.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Sets screenOrientation in this activity's private mActivityInfo to unspecified. It returns
     * false if reflection fails, a result onCreate ignores.
     */
    private boolean fixOrientation() {
        boolean result = true;
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    protected void loading() {
        loading("");
    }

    protected void loading(String s) {
        // The dialog is built once, so only the first message sticks and later calls reuse it. An
        // empty first message falls back to the default loading text.
        if (loadDialog == null) {
            loadDialog = LoadDialogUtils.createLoadingDialog(this, TextUtils.isEmpty(s) ? "正在加载..." : s);
        }
        loadDialog.show();
    }

    protected void closeLoading() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void loadError() {
        closeLoading();
    }

    @Override
    public void stopSmartRefreshLoad() {

    }
}
