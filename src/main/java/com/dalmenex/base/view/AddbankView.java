/*
 * Callbacks for the bank card screen: the add and delete results, and the province and bank
 * choices that fill its two spinners.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;
import com.dalmenex.bean.BankOptionBean;
import com.dalmenex.bean.ProvincialBean;

import java.util.List;

public interface AddbankView extends BaseView {
    void addBankSuccess();

    void deleteBankSuccess();

    void setProvincialOptions(List<ProvincialBean> data);

    void setBankOptions(List<BankOptionBean> data);
}
