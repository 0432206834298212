/*
 * These end-to-end tests cover the bank card, agent rate and fund password forms, each opened from
 * the mine tab. Each test types into the form, submits, waits for a toast or for the screen to
 * finish, and then reads stub.db to check what the stub stored. A refused submit must leave the
 * screen open for another try.
 */
package com.dalmenex.ui;

import android.app.Activity;
import android.widget.Spinner;

import com.dalmenex.R;
import com.dalmenex.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class FormScreensTest extends ServerTest {

    /**
     * The number passed is also what deleteBtn later matches on.
     */
    private static void fillCard(Activity bank, String number) {
        type(bank, R.id.nameEt, "张三");
        type(bank, R.id.bankCodeEt, number);
        type(bank, R.id.banksiteEt, "天河支行");
    }

    private static Activity openBank(Activity main) throws Exception {
        click(main, R.id.bankBtn);
        Activity bank = opened(main, AddBankAct.class).get();
        Spinner bankSp = bank.findViewById(R.id.bankSp);
        Spinner provincialSp = bank.findViewById(R.id.provincialSp);
        // Both spinners are filled from server replies; two entries each means the lists have
        // arrived.
        waitFor(() -> bankSp.getCount() == 2 && provincialSp.getCount() == 2);
        // Index 1 is later stored as "2" for both bankid and provincialId.
        bankSp.setSelection(1);
        provincialSp.setSelection(1);
        return bank;
    }

    @Test
    public void bankCardsAreAddedWithPasswordOrLimitAndDeleted() throws Exception {
        Activity main = mineTab();
        Activity bank = openBank(main);
        fillCard(bank, "6222000011112222");
        type(bank, R.id.pwdEt, "000000");
        click(bank, R.id.addBtn);
        waitForToast("密码错误");
        // After a refused password the loading dialog is closed and the form stays open for a
        // retry.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(bank.isFinishing());
        type(bank, R.id.pwdEt, "123456");
        click(bank, R.id.addBtn);
        waitFor(bank::isFinishing);
        assertEquals("2", stub.db.getJSONArray("cards").getJSONObject(0).getString("bankid"));
        assertEquals("2", stub.db.getJSONArray("cards").getJSONObject(0).getString("provincialId"));

        // Each open is a new AddBankAct, so the picks are made again.
        Activity limited = openBank(main);
        fillCard(limited, "6222000033334444");
        type(limited, R.id.limitEt, "5000");
        // addSkBtn adds the card with a limit instead of a password; it is stored second, at index
        // 1.
        click(limited, R.id.addSkBtn);
        waitFor(limited::isFinishing);
        assertEquals("5000", stub.db.getJSONArray("cards").getJSONObject(1).getString("limitamount"));

        Activity delete = openBank(main);
        type(delete, R.id.bankCodeEt, "6222000011112222");
        type(delete, R.id.pwdEt, "123456");
        // Deleting by number and password removes the first card, so the limited card becomes
        // index 0.
        click(delete, R.id.deleteBtn);
        waitFor(delete::isFinishing);
        assertEquals(1, stub.db.getJSONArray("cards").size());
        assertEquals("6222000033334444", stub.db.getJSONArray("cards").getJSONObject(0).getString("bankCode"));

        click(main, R.id.bankBtn);
        synchronized (stub) {
            // The server answers the pick lists only once the screen is left.
            opened(main, AddBankAct.class).pause().stop().destroy();
        }
        // Gives the held reply time to arrive after the screen is destroyed, so stopStub's crash
        // check covers a callback on a closed screen.
        Thread.sleep(300);
    }

    @Test
    public void agentRatesAreChanged() throws Exception {
        Activity main = mineTab();
        click(main, R.id.agentFvBtn);
        Activity rates = opened(main, AgentFvEditAct.class).get();
        type(rates, R.id.useridEt, "2001");
        type(rates, R.id.wxfvEt, "0.5");
        type(rates, R.id.bankfvEt, "0.3");
        click(rates, R.id.submit);
        // Submitting with zfbfv empty is refused with a toast and the screen stays open.
        waitForToast("zfbfv 不能为空");
        type(rates, R.id.zfbfvEt, "0.4");
        click(rates, R.id.submit);
        waitFor(rates::isFinishing);
        // Rates are stored under the typed user id.
        assertEquals("0.4", stub.db.getJSONObject("rates").getJSONObject("2001").getString("zfbfv"));
    }

    @Test
    public void fundPasswordIsChangedWithTheSmsCode() throws Exception {
        Activity main = mineTab();
        click(main, R.id.zjPwdBtn);
        Activity password = opened(main, ChangeZjPwdAct.class).get();
        click(password, R.id.getCodeBtn);
        waitForToast("验证码已发送");
        type(password, R.id.codeEt, "wrong");
        type(password, R.id.pwdEt, "654321");
        click(password, R.id.submit);
        waitForToast("验证码错误");
        // The right code is read from the stub's record of the code it sent.
        type(password, R.id.codeEt, stub.db.getString("smscode"));
        click(password, R.id.submit);
        waitFor(password::isFinishing);
        assertEquals("654321", stub.db.getString("zjpwd"));
    }
}
