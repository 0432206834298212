/*
 * Tells the order detail screen that submitting the order succeeded.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;

public interface MyCzOrderDetailView extends BaseView {
    void submitCzOrderSuccess();
}
