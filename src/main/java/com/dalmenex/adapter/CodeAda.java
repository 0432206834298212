/*
 * Renders each CodeDetailBean as a code_item row showing the account, the nickname, today's amount
 * against its limit, a coloured status label and a type icon. The status is read from two fields
 * in order: is_enable first, and is_lock only once is_enable is neither 0 nor 2.
 */
package com.dalmenex.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenex.R;
import com.dalmenex.bean.CodeDetailBean;

import java.util.List;

public class CodeAda extends BaseQuickAdapter<CodeDetailBean, BaseViewHolder> {

    public CodeAda(@Nullable List<CodeDetailBean> data) {
        super(R.layout.code_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeDetailBean item) {
        String max;
        // A limit of "0" is shown as unlimited. Any other limit string is shown as is, so a
        // todaymoney of 50 with limit "200" reads 50/200.
        if (item.getLimitamount().equals("0")) {
            max = "不限";
        } else {
            max = item.getLimitamount();
        }
        helper.setText(R.id.accountTv, "帐号: " + item.getQrcodename())
                .setText(R.id.nickNameTv, "昵称: " + item.getQrcodenick())
                .setText(R.id.useDetailTv, "额度: " + item.getTodaymoney() + "/" + max);

        // is_enable 0 means not reviewed and 2 means review failed. Any other value falls through
        // to the lock check, where is_lock 0 shows not enabled in textcolor3 and any other value
        // shows enabled in the news colour.
        if (item.getIs_enable() == 0) {
            helper.setText(R.id.stateTv, "未审核");
            helper.setTextColor(R.id.stateTv, ContextCompat.getColor(mContext, R.color.textcolor3));
        } else if (item.getIs_enable() == 2) {
            helper.setText(R.id.stateTv, "审核失败");
            helper.setTextColor(R.id.stateTv, ContextCompat.getColor(mContext, R.color.red));
        } else {
            if (item.getIs_lock() == 0) {
                helper.setText(R.id.stateTv, "未启用");
                helper.setTextColor(R.id.stateTv, ContextCompat.getColor(mContext, R.color.textcolor3));
            } else {
                helper.setText(R.id.stateTv, "已启用");
                helper.setTextColor(R.id.stateTv, ContextCompat.getColor(mContext, R.color.news));
            }
        }
        // Types 2 and 3 have their own icon; any other type shows the placeholder.
        switch (item.getQrcode_type()) {
            case 2:
                helper.setImageResource(R.id.img, R.mipmap.weixin);
                break;
            case 3:
                helper.setImageResource(R.id.img, R.mipmap.zihfubao);
                break;
            default:
                helper.setImageResource(R.id.img, R.mipmap.img_bg);
        }
    }

}
