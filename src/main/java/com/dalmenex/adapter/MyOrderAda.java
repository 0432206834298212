/*
 * Renders OrderDetailBean rows for one order list whose state, 0, 1 or 2, is fixed when the
 * adapter is built. convert first styles the blocks ly1 and ly2 and sets which action buttons show
 * and take clicks, based on that state and the order's qudao_type. It then sets the urge markers
 * from cdstate, builds a type label, fills the text fields and enables submit only for unhandled
 * orders. Clicks on submit, fail and copyTv go to the adapter's item-child click listener.
 */
package com.dalmenex.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenex.R;
import com.dalmenex.bean.OrderDetailBean;
import com.dalmenex.utils.TimeUtils;

import java.util.List;

public class MyOrderAda extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {
    /**
     * Picks the branch in convert for every row. Values other than 0, 1 or 2 skip all background
     * and button setup.
     */
    private int state;

    public MyOrderAda(@Nullable List<OrderDetailBean> data, int state) {
        super(R.layout.my_order_item, data);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean item) {
        // setGone(id, false) hides a view and setGone(id, true) shows it. In each state only
        // channel types 1, 2 and 9 set backgrounds; any other channel type sets none.
        switch (state) {
            case 0:
                switch (item.getQudao_type()) {
                    case 1:
                        helper.setBackgroundRes(R.id.ly1, R.drawable.shape3).setBackgroundRes(R.id.ly2, R.drawable.shape4);
                        break;
                    case 2:
                        helper.setBackgroundRes(R.id.ly1, R.drawable.shape3_wy).setBackgroundRes(R.id.ly2, R.drawable.shape4);
                        break;
                    case 9:
                        helper.setBackgroundRes(R.id.ly1, R.drawable.shape3).setBackgroundRes(R.id.ly2, R.drawable.shape4);
                        break;
                }
                helper.setGone(R.id.fail, false);
                helper.addOnClickListener(R.id.submit);
                break;
            case 1:
                switch (item.getQudao_type()) {
                    case 1:
                        helper.setBackgroundRes(R.id.ly1, R.drawable.shape2);
                        break;
                    case 2:
                        helper.setBackgroundRes(R.id.ly1, R.drawable.shape2_wy);
                        break;
                    case 9:
                        helper.setBackgroundRes(R.id.ly1, R.drawable.shape2).setBackgroundRes(R.id.ly2, R.drawable.shape4);
                        break;
                }
                helper.setGone(R.id.ly2, false);
                helper.setGone(R.id.fail, false);
                break;
            case 2:
                switch (item.getQudao_type()) {
                    case 1:
                        helper.setBackgroundRes(R.id.ly1, R.drawable.shape2).setBackgroundRes(R.id.ly2, R.drawable.shape4);
                        break;
                    case 2:
                        helper.setBackgroundRes(R.id.ly1, R.drawable.shape2_wy).setBackgroundRes(R.id.ly2, R.drawable.shape4);
                        break;
                    case 9:
                        helper.setBackgroundRes(R.id.ly1, R.drawable.shape2).setBackgroundRes(R.id.ly2, R.drawable.shape4);
                        break;
                }
                // State 2 shows submit and ly2 and wires both submit and fail for clicks. The
                // visibility of fail is left as the layout has it.
                helper.setGone(R.id.submit, true);
                helper.addOnClickListener(R.id.submit);
                helper.addOnClickListener(R.id.fail);
                helper.setGone(R.id.ly2, true);
                break;
        }
        helper.addOnClickListener(R.id.copyTv);
        // cdstate 1 marks an urged order, and the label and fire icon appear. The remark line also
        // needs a non-empty urgeremark, so cdstate 1 with an empty remark shows the icon but no
        // remark.
        helper.setGone(R.id.cdStateTv, item.getCdstate() == 1);
        helper.setGone(R.id.fireImg, item.getCdstate() == 1);
        helper.setGone(R.id.urgeremarkTv, item.getCdstate() == 1 && !TextUtils.isEmpty(item.getUrgeremark()));


        // The remark text is always reset, to "" when empty, so a recycled row never shows another
        // order's remark.
        helper.setText(R.id.urgeremarkTv, TextUtils.isEmpty(item.getUrgeremark()) ? "" : item.getUrgeremark());

        String typeStr = "";
        // qrcode_type 1 to 3 map straight to labels. Type 4 is labelled by channel 2 or 9, and any
        // other combination leaves the label empty; for example, type 4 with channel 1 shows
        // nothing.
        switch (item.getQrcode_type()) {
            case 1:
                typeStr = "QQ";
                break;
            case 2:
                typeStr = "微信";
                break;
            case 3:
                typeStr = "支付宝";
                break;
            case 4:
                switch (item.getQudao_type()) {
                    case 2:
                        typeStr = "银联-转卡";
                        break;
                    case 9:
                        typeStr = "支付宝-转卡";
                        break;
                }
                break;
        }
        helper.setText(R.id.orderFromTv, item.getRemark())
                .setText(R.id.nickNameTv, item.getSubagentName())
                .setText(R.id.typeTv, typeStr)
                .setText(R.id.moneyTv, "¥ " + item.getBzmoney())
                .setText(R.id.profitTv, "¥ " + item.getUser_poundagemoney())
                .setText(R.id.paynameTv, item.getPayername())
                .setText(R.id.timeTv, TimeUtils.millis2String(item.getHandletime(), TimeUtils.MMddHHmmss))
                .setText(R.id.orderNoTv, item.getPtorder());

        // Both branches set the enabled flag, so a recycled row cannot keep a disabled submit from
        // a handled order.
        if (item.isHandle()) {
            helper.getView(R.id.submit).setEnabled(false);
        } else {
            helper.getView(R.id.submit).setEnabled(true);
        }
    }
}
