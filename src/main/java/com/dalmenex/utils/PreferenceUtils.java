/*
 * Holds the signed-in user's state in static fields for the life of the process; loginOut resets
 * both.
 */
package com.dalmenex.utils;

import com.dalmenex.bean.UserDataBean;

public class PreferenceUtils {
    public static int isselfuser;
    public static UserDataBean userDataBean;

    public static void loginOut() {
        isselfuser = 0;
        userDataBean = null;
    }
}
