/*
 * These tests cover MainAct's window setup, tab switching, the home fragment's data and toggles,
 * and the mine fragment's data, copy, upgrades and logout. The home and mine fragments are reached
 * as fragments 0 and 1 of the support fragment manager. Values are read from the seeded stub.
 */
package com.dalmenex.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;

import com.dalmenex.R;
import com.dalmenex.ServerTest;
import com.dalmenex.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class MainActTest extends ServerTest {

    @Test
    public void startShowsHomeAndSwitchesTabs() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The screen is kept on and locked to portrait.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertTrue(main.findViewById(R.id.workBtn).isShown());
        assertFalse(main.findViewById(R.id.loginOutBtn).isShown());
        // The tabs show and hide their fragments, so button visibility tells which tab is active;
        // idle lets the switch finish.
        click(main, R.id.mineTab);
        idle();
        assertTrue(main.findViewById(R.id.loginOutBtn).isShown());
        assertFalse(main.findViewById(R.id.workBtn).isShown());
        click(main, R.id.homeTab);
        idle();
        assertTrue(main.findViewById(R.id.workBtn).isShown());
    }

    @Test
    public void homeShowsItsDataAndTogglesWorkAndBankAuto() throws Exception {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        waitForText(home, R.id.userTv, "张三  余额: 100.00");
        waitForText(home, R.id.orderCountTv, "待处理订单: 1");
        // MainAct.dfOrderCount mirrors the home pending count shown above.
        assertEquals(1, MainAct.dfOrderCount);
        waitForText(home, R.id.msgTv, "系统维护通知");
        waitForText(home, R.id.unreadTv, "未读消息: 1");
        waitForText(home, R.id.userMsgTv, "您的提现已到账");

        click(main, R.id.workBtn);
        // The loading dialog shows while the work state request is out and closes when the reply
        // sets the text.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForText(home, R.id.workStateTv, "工作中");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(main, R.id.workBtn);
        waitForText(home, R.id.workStateTv, "未开始工作");

        click(main, R.id.bankAutoSw);
        // The switch writes through to the static user in PreferenceUtils, so its bankauto becomes
        // 1.
        waitFor(() -> PreferenceUtils.userDataBean.getBankauto() == 1);
        assertTrue(((Switch) home.findViewById(R.id.bankAutoSw)).isChecked());
    }

    @Test
    public void mineShowsItsDataUpgradesAndLogsOut() throws Exception {
        MainAct main = (MainAct) mineTab();
        View mine = main.getSupportFragmentManager().getFragments().get(1).getView();
        waitForText(mine, R.id.userTv, "张三  VIP: 无");
        waitForText(mine, R.id.orderCountTv, "我的订单: 2");
        waitForText(mine, R.id.orderNoTv, "P20261216002");
        waitForText(mine, R.id.typeTv, "微信");
        // For this seeded order the urge remark is visible and the failure marker is hidden.
        assertTrue(mine.findViewById(R.id.urgeremarkTv).isShown() && !mine.findViewById(R.id.fail).isShown());

        // findViewById returns the first copyTv, the first row's, so the first order's number is
        // copied.
        click(main, R.id.copyTv);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("P20261216002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        type(main, R.id.vipPwdEt, "888888");
        click(main, R.id.upgradeVipBtn);
        // The upgrade re-fetches the user, so userTv changes to the new level.
        waitForText(mine, R.id.userTv, "张三  VIP: yida");
        click(main, R.id.upgradeVipJsBtn);
        waitForText(mine, R.id.userTv, "张三  VIP: jiasheng");

        click(main, R.id.loginOutBtn);
        waitForToast("已退出登录");
        // Logout clears the static user.
        assertNull(PreferenceUtils.userDataBean);
    }
}
