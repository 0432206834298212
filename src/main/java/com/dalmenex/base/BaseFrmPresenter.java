/*
 * A presenter that also hands out the lifecycle provider it was registered with.
 */
package com.dalmenex.base;

import com.trello.rxlifecycle2.LifecycleProvider;

public class BaseFrmPresenter<V> extends BasePresenter<V> {
    public LifecycleProvider<?> getProvider() {
        return provider;
    }
}
