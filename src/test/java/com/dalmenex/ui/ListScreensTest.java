/*
 * These tests cover ListAct in its three kinds, activities, codes and error SMS, each opened from
 * the mine tab. Rows come from the stub. row waits until the adapter has the expected count and
 * the wanted position has a laid-out view holder, because binding happens on the main looper after
 * the reply. The code test also adds a code and checks the list after the screen resumes.
 */
package com.dalmenex.ui;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenex.R;
import com.dalmenex.ServerTest;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ListScreensTest extends ServerTest {

    private static View row(Activity list, int count, int position) throws Exception {
        RecyclerView listRv = list.findViewById(R.id.listRv);
        // A row can exist in the adapter before RecyclerView lays it out, so both are waited for.
        waitFor(() -> listRv.getAdapter().getItemCount() == count && listRv.findViewHolderForAdapterPosition(position) != null);
        return listRv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** CodeAda's state in its colour, and the type's icon (img_bg for another type). */
    private static void assertState(View row, String state, int color, int icon) {
        assertEquals(state, text(row, R.id.stateTv));
        assertEquals(ContextCompat.getColor(row.getContext(), color), ((TextView) row.findViewById(R.id.stateTv)).getCurrentTextColor());
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void activityRowOpensItsDetailWhereTheRewardIsReceivedOnce() throws Exception {
        Activity main = mineTab();
        click(main, R.id.activityBtn);
        Activity list = opened(main, ListAct.class).get();
        View row = row(list, 1, 0);
        waitForText(row, R.id.titleTv, "新人奖励");
        waitForText(row, R.id.starttimeTv, "开始时间: 2026-12-01");
        row.performClick();
        Activity detail = opened(list, ActivityDetailAct.class).get();
        waitForText(detail.getWindow().getDecorView(), R.id.titleTv, "新人奖励");
        click(detail, R.id.receiveBtn);
        waitForToast("领取成功");
        // Receiving raises the seeded balance of 100.00 to 110.00.
        assertEquals("110.00", stub.db.getJSONObject("user").getString("balance"));
        click(detail, R.id.receiveBtn);
        // A second tap is refused, so the reward is paid only once.
        waitForToast("奖励已领取");
    }

    @Test
    public void codesAreListedAndANewOneAdded() throws Exception {
        Activity main = mineTab();
        click(main, R.id.codeBtn);
        ActivityController<ListAct> controller = opened(main, ListAct.class);
        Activity list = controller.get();
        assertState(row(list, 3, 0), "未启用", R.color.textcolor3, R.mipmap.img_bg);
        View failed = row(list, 3, 1);
        // Shown as used amount over limit, here 50 of 500.
        assertEquals("额度: 50/500", text(failed, R.id.useDetailTv));
        assertState(failed, "审核失败", R.color.red, R.mipmap.zihfubao);
        View enabled = row(list, 3, 2);
        // A code without a limit shows "不限" in place of the limit.
        assertEquals("额度: 120/不限", text(enabled, R.id.useDetailTv));
        assertState(enabled, "已启用", R.color.news, R.mipmap.weixin);

        click(list, R.id.addBtn);
        Activity add = opened(list, AddCodeAct.class).get();
        click(add, R.id.zfbRb);
        type(add, R.id.nickEt, "小王");
        type(add, R.id.qrcodeEt, "https://qr.example/abc");
        type(add, R.id.accountEt, "zfb003");
        click(add, R.id.submit);
        waitFor(add::isFinishing);
        // Pausing and resuming the list makes it request again. The new code then heads the list
        // and the old first row moves to position 1.
        controller.pause().resume();
        View added = row(list, 4, 0);
        waitForText(added, R.id.accountTv, "帐号: zfb003");
        // A newly added code starts unreviewed.
        waitForText(added, R.id.stateTv, "未审核");
        assertState(row(list, 4, 1), "未启用", R.color.textcolor3, R.mipmap.img_bg);
    }

    @Test
    public void errorSmsAreListed() throws Exception {
        Activity main = mineTab();
        click(main, R.id.errorSmsBtn);
        View row = row(opened(main, ListAct.class).get(), 1, 0);
        waitForText(row, R.id.contentTv, "【银行】您尾号1234的账户收入500元");
        waitForText(row, R.id.phoneTv, "95588");
    }
}
