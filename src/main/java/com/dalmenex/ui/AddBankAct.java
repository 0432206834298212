/*
 * Lets the user add a bank card in one of two ways, or delete one. init asks the presenter for
 * bank types and provinces; the lists come back through setBankOptions and setProvincialOptions
 * and fill the two spinners, whose selected items give the ids each add request needs. The add
 * button sends the password field, the add-with-limit button sends the limit field instead, and
 * delete sends only the card number and the password. Success of either an add or a delete shows a
 * toast and closes the screen.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.AddbankView;
import com.dalmenex.bean.BankOptionBean;
import com.dalmenex.bean.ProvincialBean;
import com.dalmenex.presenter.AddBankPresenter;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/** Adds a bank card, with the fund password or a limit amount, or deletes the card with this number. */
public class AddBankAct extends BaseMvpAct<AddBankPresenter> implements AddbankView {
    @BindView(R.id.bankSp)
    Spinner bankSp;
    @BindView(R.id.provincialSp)
    Spinner provincialSp;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.bankCodeEt)
    EditText bankCodeEt;
    @BindView(R.id.banksiteEt)
    EditText banksiteEt;
    @BindView(R.id.pwdEt)
    EditText pwdEt;
    @BindView(R.id.limitEt)
    EditText limitEt;

    @Override
    protected AddBankPresenter createPresenter() {
        return new AddBankPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_bank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mPresenter.getBankOption();
        mPresenter.getProvincialOption();
    }

    @Override
    public void setBankOptions(List<BankOptionBean> data) {
        // ArrayAdapter shows each option through toString, which BankOptionBean returns as its
        // name.
        bankSp.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data));
    }

    @Override
    public void setProvincialOptions(List<ProvincialBean> data) {
        provincialSp.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data));
    }

    private int bankId() {
        // Call only after setBankOptions has filled the spinner; before that, getSelectedItem
        // returns null.
        return ((BankOptionBean) bankSp.getSelectedItem()).getId();
    }

    private int provincialId() {
        // Same precondition as bankId, for the province spinner and setProvincialOptions.
        return ((ProvincialBean) provincialSp.getSelectedItem()).getId();
    }

    @OnClick(R.id.addBtn)
    void addBank() {
        loading();
        // String.valueOf turns the int id into text for this call, while addBank_sk below takes
        // the int. The argument order differs too: the province comes after the password here, and
        // after the bank id there.
        mPresenter.addBank(nameEt.getText().toString(), bankCodeEt.getText().toString(), String.valueOf(bankId()),
                pwdEt.getText().toString(), provincialId(), banksiteEt.getText().toString());
    }

    @OnClick(R.id.addSkBtn)
    void addBankWithLimit() {
        loading();
        mPresenter.addBank_sk(nameEt.getText().toString(), bankCodeEt.getText().toString(), bankId(),
                provincialId(), limitEt.getText().toString(), banksiteEt.getText().toString());
    }

    @OnClick(R.id.deleteBtn)
    void deleteBank() {
        loading();
        // Delete uses the number typed in bankCodeEt, not a spinner choice, so it needs neither
        // option list to have loaded.
        mPresenter.deleteBank(bankCodeEt.getText().toString(), pwdEt.getText().toString());
    }

    @Override
    public void addBankSuccess() {
        showToast("添加成功");
        finish();
    }

    @Override
    public void deleteBankSuccess() {
        showToast("删除成功");
        finish();
    }
}
