package com.dalmenex.base;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * A fragment's presenter; its own calls bind to the fragment's lifecycle through getProvider.
 */
public class BaseFrmPresenter<V> extends BasePresenter<V> {
    public LifecycleProvider<?> getProvider() {
        return provider;
    }
}
