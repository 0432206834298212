/*
 * Collects a new QR code's account details, the code text and a limit, and sends them all in one
 * request; success shows a toast and closes the screen. A radio button picks the type number that
 * goes with them.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.AddCodeView;
import com.dalmenex.presenter.AddCodePresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Adds a WeChat (type 2) or Alipay (type 3) QR code.
 */
public class AddCodeAct extends BaseMvpAct<AddCodePresenter> implements AddCodeView {
    @BindView(R.id.zfbRb)
    RadioButton zfbRb;
    @BindView(R.id.accountEt)
    EditText accountEt;
    @BindView(R.id.nickEt)
    EditText nickEt;
    @BindView(R.id.realNameEt)
    EditText realNameEt;
    @BindView(R.id.qrcodeEt)
    EditText qrcodeEt;
    @BindView(R.id.limitEt)
    EditText limitEt;

    @Override
    protected AddCodePresenter createPresenter() {
        return new AddCodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_code;
    }

    /**
     * Nothing to prepare: the form starts empty and no options are fetched.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
    }

    /** A new code has no id yet. */
    @OnClick(R.id.submit)
    void submit() {
        // Any state other than zfbRb checked gives type 2, including neither button checked; the
        // text fields are sent exactly as typed, empty ones included.
        mPresenter.upQrCode(zfbRb.isChecked() ? 3 : 2, accountEt.getText().toString(), nickEt.getText().toString(),
                realNameEt.getText().toString(), "", qrcodeEt.getText().toString(), limitEt.getText().toString());
    }

    @Override
    public void upQrCodeSuccess() {
        showToast("添加成功");
        finish();
    }
}
