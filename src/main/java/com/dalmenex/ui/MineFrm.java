/*
 * The mine tab shows the user's name and VIP level, an order count and an order list, and offers
 * VIP upgrades, logout and entry points to other screens. onCreateView binds the views, registers
 * with MineFrmPresenter and makes three requests. The presenter answers the user and count
 * requests through the MineFrmView callbacks below. The order list comes back through a
 * BaseObservers passed inline. A row's copyTv copies that order's ptorder value, and any other
 * clickable child opens MyCzOrderDetailAct for the order. The fragment must be hosted by MainAct,
 * because logout and loadError cast to it.
 */
package com.dalmenex.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmenex.R;
import com.dalmenex.adapter.MyOrderAda;
import com.dalmenex.base.BaseObservers;
import com.dalmenex.base.view.MineFrmView;
import com.dalmenex.bean.OrderDetailBean;
import com.dalmenex.bean.UserDataBean;
import com.dalmenex.presenter.MineFrmPresenter;
import com.dalmenex.utils.PreferenceUtils;
import com.dalmenex.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class MineFrm extends RxFragment implements MineFrmView {
    @BindView(R.id.userTv)
    TextView userTv;
    @BindView(R.id.orderCountTv)
    TextView orderCountTv;
    @BindView(R.id.orderRv)
    RecyclerView orderRv;
    @BindView(R.id.vipPwdEt)
    EditText vipPwdEt;
    private final MineFrmPresenter presenter = new MineFrmPresenter();
    /**
     * Starts empty; rows appear only when the order request answers and setNewData replaces the
     * list.
     */
    private final MyOrderAda orderAda = new MyOrderAda(null, 0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_mine, container, false);
        ButterKnife.bind(this, view);
        // Registered before any of the requests below, so their replies have a view to reach.
        presenter.register(this, this);
        orderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        orderRv.setAdapter(orderAda);
        // BaseQuickAdapter reports only the child views the adapter marks as clickable, so the
        // else branch covers every such child other than copyTv.
        orderAda.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                OrderDetailBean order = orderAda.getItem(position);
                if (v.getId() == R.id.copyTv) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("orderNo", order.getPtorder()));
                    ToastUtils.showShort("已复制订单号");
                } else {
                    // The keys "id" and "orderno" match what MyCzOrderDetailAct reads. It reads id
                    // with getIntExtra, so a value put as any other type arrives there as 0.
                    startActivity(new Intent(getActivity(), MyCzOrderDetailAct.class)
                            .putExtra("id", order.getId()).putExtra("orderno", order.getPtorder()));
                }
            }
        });
        // The three requests are independent and each fills its own view, so their replies may
        // arrive in any order.
        presenter.getUserInfo();
        presenter.selectMyCzCount();
        presenter.selectMyCzOrder(new BaseObservers<OrderDetailBean>() {
            @Override
            public void onSuccess(List<OrderDetailBean> data) {
                orderAda.setNewData(data);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the register call made in onCreateView; a recreated view registers again.
        presenter.dettach();
        super.onDestroyView();
    }

    @OnClick(R.id.upgradeVipBtn)
    void upgradeVipYida() {
        // The typed text is sent as is, even when empty; only this upgrade takes a password.
        presenter.upgradeVip_yida(vipPwdEt.getText().toString());
    }

    @OnClick(R.id.upgradeVipJsBtn)
    void upgradeVipJiasheng() {
        presenter.upgradeVip_jiasheng();
    }

    @OnClick(R.id.loginOutBtn)
    void logOut() {
        ((MainAct) getActivity()).loading();
        presenter.loginOut();
    }

    @OnClick(R.id.bankBtn)
    void openBank() {
        startActivity(new Intent(getActivity(), AddBankAct.class));
    }

    @OnClick(R.id.codeBtn)
    void openCodes() {
        startActivity(new Intent(getActivity(), ListAct.class).putExtra("kind", ListAct.CODES));
    }

    @OnClick(R.id.agentFvBtn)
    void openAgentFv() {
        startActivity(new Intent(getActivity(), AgentFvEditAct.class));
    }

    @OnClick(R.id.zjPwdBtn)
    void openZjPwd() {
        startActivity(new Intent(getActivity(), ChangeZjPwdAct.class));
    }

    @OnClick(R.id.activityBtn)
    void openActivities() {
        startActivity(new Intent(getActivity(), ListAct.class).putExtra("kind", ListAct.ACTIVITIES));
    }

    @OnClick(R.id.errorSmsBtn)
    void openErrorSms() {
        startActivity(new Intent(getActivity(), ListAct.class).putExtra("kind", ListAct.ERROR_SMS));
    }

    @Override
    public void loginOut() {
        // Clears only the static user state in PreferenceUtils; this screen and its shown data
        // stay as they were.
        PreferenceUtils.loginOut();
        ToastUtils.showShort("已退出登录");
    }

    @Override
    public void getUserInfo(UserDataBean data) {
        // A null reply leaves the previous text in place.
        if (data != null) {
            userTv.setText(data.getUsername() + "  VIP: " + data.getVip());
        }
    }

    @Override
    public void upgradeVip() {
        ToastUtils.showShort("升级成功");
        // The upgrade callback carries no level, so the user is fetched again for userTv to show
        // the new VIP value.
        presenter.getUserInfo();
    }

    @Override
    public void selectMyCzCountNum(int count) {
        orderCountTv.setText("我的订单: " + count);
    }

    @Override
    public void loadError() {
        ((MainAct) getActivity()).loadError();
    }

    @Override
    public void stopSmartRefreshLoad() {
    }
}
