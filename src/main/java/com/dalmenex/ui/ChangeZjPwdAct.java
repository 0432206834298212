/*
 * Changes the password in two steps: getCode asks the presenter to send an SMS code, then submit
 * sends the typed code with the new password. Only submit shows loading; success shows a toast and
 * closes the screen.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.ChangeZjPwdView;
import com.dalmenex.presenter.ChangeZjPwdPresenter;

import butterknife.BindView;
import butterknife.OnClick;

public class ChangeZjPwdAct extends BaseMvpAct<ChangeZjPwdPresenter> implements ChangeZjPwdView {
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.pwdEt)
    EditText pwdEt;

    @Override
    protected ChangeZjPwdPresenter createPresenter() {
        return new ChangeZjPwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_change_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @OnClick(R.id.getCodeBtn)
    void getCode() {
        // Can be pressed any number of times; nothing here waits for or checks an earlier request.
        mPresenter.getSms();
    }

    @OnClick(R.id.submit)
    void submit() {
        loading();
        mPresenter.changeZjPwd(codeEt.getText().toString(), pwdEt.getText().toString());
    }

    @Override
    public void changeSuccess() {
        showToast("修改成功");
        finish();
    }
}
