/*
 * Callbacks for the mine tab: logout, user info, VIP upgrade and an order count.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;
import com.dalmenex.bean.UserDataBean;

public interface MineFrmView extends BaseView {
    void loginOut();

    void getUserInfo(UserDataBean data);

    void upgradeVip();

    void selectMyCzCountNum(int count);
}
