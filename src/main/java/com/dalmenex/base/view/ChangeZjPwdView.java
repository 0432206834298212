/*
 * Tells ChangeZjPwdAct that its password change request succeeded.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;

public interface ChangeZjPwdView extends BaseView {
    void changeSuccess();
}
