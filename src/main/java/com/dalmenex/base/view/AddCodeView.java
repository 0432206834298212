/*
 * Tells the add-code screen that its QR code upload succeeded.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;

public interface AddCodeView extends BaseView {
    void upQrCodeSuccess();
}
