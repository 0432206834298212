/*
 * Callbacks through which the home tab's presenter hands it the user's info, order and unread
 * counts, work state and message lists.
 */
package com.dalmenex.base;

import com.dalmenex.bean.MsgBean;
import com.dalmenex.bean.UserDataBean;
import com.dalmenex.bean.UserMsgBean;

import java.util.List;

public interface HomeFrmView extends BaseView {
    void getUserInfo(UserDataBean data);

    void getMyCzOrderCount(String count);

    void workState(boolean working);

    void getMsgList(List<MsgBean> data);

    void getMsgNotReadCount(String count);

    void getUserMsg(List<UserMsgBean> data);
}
