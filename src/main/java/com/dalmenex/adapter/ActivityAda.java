/*
 * Binds each ActivityBean to one activity_item row. It loads the head image into img, with
 * R.mipmap.img_bg as the placeholder, then fills the title and the labelled start and end times.
 */
package com.dalmenex.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenex.R;
import com.dalmenex.bean.ActivityBean;
import com.dalmenex.utils.ImageLoadUtil;

import java.util.List;

public class ActivityAda extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {

    public ActivityAda(@Nullable List<ActivityBean> data) {
        super(R.layout.activity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        // The head image value is appended to a fixed base address, so getHeadimg must return a
        // relative path, not a full address.
        ImageLoadUtil.GlideLoad(mContext, "https://img.example/" + item.getHeadimg(), R.mipmap.img_bg, helper.getView(R.id.img));
        helper.setText(R.id.titleTv, item.getTitle())
                .setText(R.id.starttimeTv, "开始时间: " + item.getStarttime())
                .setText(R.id.endtimeTv, "结束时间: " + item.getEndtime());
    }
}
