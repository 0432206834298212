package com.dalmenex.utils;

import com.dalmenex.bean.UserDataBean;

/** The signed-in user as the last user info reply gave it. */
public class PreferenceUtils {
    public static int isselfuser;
    public static UserDataBean userDataBean;

    public static void loginOut() {
        isselfuser = 0;
        userDataBean = null;
    }
}
