/*
 * Ties a presenter to one screen: register stores the lifecycle provider and the view, subscribe
 * runs requests bound to that lifecycle, and dettach drops the view so that late replies find
 * null.
 */
package com.dalmenex.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Holds the screen (its lifecycle and its view) between register and dettach. */
public class BasePresenter<V> {
    protected LifecycleProvider<?> provider;
    private V view;

    /**
     * Must run before subscribe, since subscribe reads provider.
     */
    public void register(LifecycleProvider<?> provider, V view) {
        this.provider = provider;
        this.view = view;
    }

    /**
     * Only the view is cleared; provider stays, so subscribe still works after dettach.
     */
    public void dettach() {
        view = null;
    }

    public V getView() {
        return view;
    }

    /** Runs the request on io and answers on the main thread, until the screen's lifecycle ends. */
    protected void subscribe(Observable<String> observable, Observer<String> observer) {
        observable.compose(provider.<String>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
