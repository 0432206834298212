/*
 * The home tab fragment: on creation it registers itself with its own presenter, then starts five
 * independent requests whose results arrive through the view callbacks and update text fields. The
 * pending-order count lives in MainAct.dfOrderCount; it is written here when loaded and shown
 * again whenever a CommEvent of type 117 arrives on EventBus. Registration with the presenter and
 * EventBus happens in onCreateView and is undone in onDestroyView, so replies or events that come
 * after the view is gone don't reach it. Loading and error display go through the hosting MainAct.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.dalmenex.R;
import com.dalmenex.base.HomeFrmView;
import com.dalmenex.bean.MsgBean;
import com.dalmenex.bean.UserDataBean;
import com.dalmenex.bean.UserMsgBean;
import com.dalmenex.event.CommEvent;
import com.dalmenex.presenter.HomeFrmPresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class HomeFrm extends RxFragment implements HomeFrmView {
    @BindView(R.id.userTv)
    TextView userTv;
    @BindView(R.id.orderCountTv)
    TextView orderCountTv;
    @BindView(R.id.workStateTv)
    TextView workStateTv;
    @BindView(R.id.bankAutoSw)
    Switch bankAutoSw;
    @BindView(R.id.unreadTv)
    TextView unreadTv;
    @BindView(R.id.msgTv)
    TextView msgTv;
    @BindView(R.id.userMsgTv)
    TextView userMsgTv;
    /**
     * Created with the fragment, so one presenter serves every view the fragment inflates;
     * register rebinds it each time.
     */
    private final HomeFrmPresenter presenter = new HomeFrmPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_home, container, false);
        ButterKnife.bind(this, view);
        // Must come before the requests below, since subscribe reads the provider set here.
        presenter.register(this, this);
        EventBus.getDefault().register(this);
        presenter.getUserInfo();
        presenter.getMyCzOrderCount();
        presenter.getMsgList();
        presenter.getMsgNotReadCount();
        presenter.getUserMsg();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Clears the view so that a reply still in flight finds getView null in the presenter.
        presenter.dettach();
        super.onDestroyView();
    }

    @OnClick(R.id.workBtn)
    void startWork() {
        ((MainAct) getActivity()).loading();
        presenter.startWork();
    }

    @OnClick(R.id.bankAutoSw)
    void setBankAuto() {
        presenter.setBankAuto();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommEvent event) {
        // Only type 117 matters here; CommEvents of any other type are ignored.
        if (event.getType() == 117) {
            showOrderCount();
        }
    }

    private void showOrderCount() {
        orderCountTv.setText("待处理订单: " + MainAct.dfOrderCount);
    }

    @Override
    public void getUserInfo(UserDataBean data) {
        if (data != null) {
            userTv.setText(data.getUsername() + "  余额: " + data.getBalance());
            // Only bankauto 1 checks the switch; 0 or any other value leaves it off.
            bankAutoSw.setChecked(data.getBankauto() == 1);
        }
    }

    @Override
    public void getMyCzOrderCount(String count) {
        // Stores the count in MainAct's static so that others can change it; the server sends it
        // as text, e.g. "3" becomes 3.
        MainAct.dfOrderCount = Integer.parseInt(count);
        showOrderCount();
    }

    @Override
    public void workState(boolean working) {
        workStateTv.setText(working ? "工作中" : "未开始工作");
    }

    @Override
    public void getMsgList(List<MsgBean> data) {
        // TextUtils.join uses each MsgBean's toString, so the titles appear one per line.
        msgTv.setText(TextUtils.join("\n", data));
    }

    @Override
    public void getMsgNotReadCount(String count) {
        unreadTv.setText("未读消息: " + count);
    }

    @Override
    public void getUserMsg(List<UserMsgBean> data) {
        userMsgTv.setText(TextUtils.join("\n", data));
    }

    @Override
    public void loadError() {
        ((MainAct) getActivity()).loadError();
    }

    @Override
    public void stopSmartRefreshLoad() {
    }
}
