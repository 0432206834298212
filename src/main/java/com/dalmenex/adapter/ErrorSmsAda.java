/*
 * Binds each ErrorSmsBean to an error_sms_item row by copying its content, apptime and phone into
 * three text views, with no formatting or checks of its own.
 */
package com.dalmenex.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenex.R;
import com.dalmenex.bean.ErrorSmsBean;

import java.util.List;

public class ErrorSmsAda extends BaseQuickAdapter<ErrorSmsBean, BaseViewHolder> {
    public ErrorSmsAda(@Nullable List<ErrorSmsBean> data) {
        super(R.layout.error_sms_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorSmsBean item) {
        helper.setText(R.id.contentTv, item.getContent())
                .setText(R.id.apptimeTv, item.getApptime())
                .setText(R.id.phoneTv, item.getPhone());
    }
}
