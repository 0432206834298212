/*
 * These are unit tests of the base observers, fed raw reply strings through onNext and thrown
 * errors through onError, with no server involved. Each observer appends what reaches onSuccess or
 * onError to results. JUnit makes a new instance per test, so results starts empty each time.
 * Robolectric resets the toast record between tests, so toast counts start at zero.
 */
package com.dalmenex.base;

import com.dalmenex.bean.BankOptionBean;
import com.dalmenex.bean.MsgBean;
import com.dalmenex.bean.UserDataBean;
import com.dalmenex.utils.PreferenceUtils;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ObserversTest {
    private final List<Object> results = new ArrayList<>();

    private BaseObserver<UserDataBean> user() {
        return new BaseObserver<UserDataBean>() {
            @Override
            public void onSuccess(UserDataBean data) {
                results.add(data.getUsername());
            }

            @Override
            protected void onError(String code) {
                results.add(code);
            }
        };
    }

    private BaseObservers<MsgBean> page() {
        return new BaseObservers<MsgBean>() {
            @Override
            public void onSuccess(List<MsgBean> data) {
                results.add(data.toString());
            }

            @Override
            protected void onError(String code) {
                results.add(code);
            }
        };
    }

    private BaseObservers2<BankOptionBean> options() {
        return new BaseObservers2<BankOptionBean>() {
            @Override
            public void onSuccess(List<BankOptionBean> data) {
                results.add(data.toString());
            }

            @Override
            protected void onError(String code) {
                results.add(code);
            }
        };
    }

    /** The other successes take their paths in the screens' tests. */
    @Test
    public void anEmptyArrayGivesAnEmptyList() {
        // BaseObservers reads its list from data.data, while BaseObservers2 reads it from data
        // itself.
        page().onNext("{systate:'0',data:{data:[]}}");
        options().onNext("{systate:'0',data:[]}");
        // "[]" is the toString of an empty list, so both empty arrays reached onSuccess.
        assertEquals(Arrays.<Object>asList("[]", "[]"), results);
    }

    @Test
    public void anotherStateToastsItsMsgAndLogsOutOnlyOnPermissionStates() {
        PreferenceUtils.userDataBean = new UserDataBean();
        // A systate other than "0" toasts msg and passes the systate to onError as the code, but
        // it keeps the user here.
        user().onNext("{systate:'1',msg:'密码错误',data:''}");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNotNull(PreferenceUtils.userDataBean);
        // Only the PERMISSION states clear PreferenceUtils.userDataBean.
        page().onNext("{systate:'PERMISSION00002',msg:'请重新登录'}");
        assertNull(PreferenceUtils.userDataBean);
        PreferenceUtils.userDataBean = new UserDataBean();
        // This reply has no msg, so it logs out without a toast.
        options().onNext("{systate:'PERMISSION00004'}");
        assertNull(PreferenceUtils.userDataBean);
        assertEquals(Arrays.<Object>asList("1", "PERMISSION00002", "PERMISSION00004"), results);
        // Two toasts for three replies: only the two replies with a msg showed one.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void thrownErrorsToastByTypeAndEndIn123() {
        // Each known exception type maps to its own toast text.
        user().onError(new SocketTimeoutException());
        assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
        page().onError(new ConnectException());
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        options().onError(new JsonParseException("bad"));
        assertEquals("数据解析错误", ShadowToast.getTextOfLatestToast());
        user().onError(new IOException());
        // Four errors but three toasts, because a plain IOException shows none.
        assertEquals(3, ShadowToast.shownToastCount());
        // A reply that cannot be parsed toasts and ends in onError("123") for every observer kind.
        user().onNext("<html>");
        page().onNext("<html>");
        options().onNext("<html>");
        new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            protected void onError(String code) {
                results.add(code);
            }
        }.onNext("<html>");
        // 3 toasts from thrown errors plus 4 from unparseable replies.
        assertEquals(7, ShadowToast.shownToastCount());
        // All eight failures, four thrown and four parsed, report the code "123".
        assertEquals(Collections.nCopies(8, (Object) "123"), results);
    }

    @Test
    public void anEmptyReplyReachesNeitherCallback() {
        // For BaseObserver an empty reply produces no toast and no callback.
        user().onNext("");
        assertEquals(0, ShadowToast.shownToastCount());
        page().onNext("");
        options().onNext("");
        // Both list observers show the same structure-error toast, once each.
        assertEquals("数据结构错误", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        // None of the empty replies reached onSuccess or onError.
        assertEquals(Collections.emptyList(), results);
    }
}
