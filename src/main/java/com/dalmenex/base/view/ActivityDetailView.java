/*
 * Tells the activity detail screen that receiving its reward succeeded.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;

public interface ActivityDetailView extends BaseView {
    void receiveSuccess();
}
