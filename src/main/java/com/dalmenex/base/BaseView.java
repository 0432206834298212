/*
 * Callbacks that every screen's view interface shares; presenters call loadError when a request
 * fails.
 */
package com.dalmenex.base;

public interface BaseView {
    void loadError();

    void stopSmartRefreshLoad();
}
