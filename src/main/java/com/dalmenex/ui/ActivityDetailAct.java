/*
 * Shows one activity passed in by ListAct and lets the user receive its reward. init parses the
 * JSON extra back into an ActivityBean and fills in the title and time range; the button shows
 * loading and asks the presenter, and receiveSuccess shows a toast once the presenter reports
 * success. The parsed activity is kept so that the button can send its type.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.ActivityDetailView;
import com.dalmenex.bean.ActivityBean;
import com.dalmenex.presenter.ActivityDetailPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * One activity, handed over as JSON in the "activity" extra, and the receipt of its reward.
 */
public class ActivityDetailAct extends BaseMvpAct<ActivityDetailPresenter> implements ActivityDetailView {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    private ActivityBean activity;

    @Override
    protected ActivityDetailPresenter createPresenter() {
        return new ActivityDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_activity_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // ListAct writes this extra with JSON.toJSONString, so the field names must stay the same
        // on both sides for the parse to fill the bean.
        activity = JSON.parseObject(getIntent().getStringExtra("activity"), ActivityBean.class);
        titleTv.setText(activity.getTitle());
        // Both times are shown as sent, joined by " - ", with no date formatting.
        timeTv.setText(activity.getStarttime() + " - " + activity.getEndtime());
    }

    @OnClick(R.id.receiveBtn)
    void receive() {
        loading();
        // The activity's type is the only value sent to identify it.
        mPresenter.receive(activity.getType());
    }

    @Override
    public void receiveSuccess() {
        showToast("领取成功");
    }
}
