/*
 * Shows one of three lists, chosen by the kind extra: init picks the matching adapter and shows
 * the add button only for codes, and onResume asks the presenter for that kind's first page. Rows
 * come back through setRows into the adapter. Tapping a row does something only for activities,
 * where the row is serialized to JSON for ActivityDetailAct.
 */
package com.dalmenex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmenex.R;
import com.dalmenex.adapter.ActivityAda;
import com.dalmenex.adapter.CodeAda;
import com.dalmenex.adapter.ErrorSmsAda;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.ListPageView;
import com.dalmenex.presenter.ListPresenter;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The list screen of the kind in the "kind" extra: activities (a row opens its detail), QR codes
 * (with an add button) or error SMS. Rows load each time the screen shows, so a new code is listed.
 */
public class ListAct extends BaseMvpAct<ListPresenter> implements ListPageView {
    public static final int ACTIVITIES = 0;
    public static final int CODES = 1;
    public static final int ERROR_SMS = 2;
    @BindView(R.id.addBtn)
    View addBtn;
    @BindView(R.id.listRv)
    RecyclerView listRv;
    private int kind;
    private BaseQuickAdapter adapter;

    @Override
    protected ListPresenter createPresenter() {
        return new ListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra falls back to ACTIVITIES; any value other than 0 or 1 is treated as
        // error SMS, in init and in onResume alike.
        kind = getIntent().getIntExtra("kind", ACTIVITIES);
        // Each adapter starts with null data; its rows arrive later through setNewData.
        adapter = kind == ACTIVITIES ? new ActivityAda(null) : kind == CODES ? new CodeAda(null) : new ErrorSmsAda(null);
        addBtn.setVisibility(kind == CODES ? View.VISIBLE : View.GONE);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        listRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter rows, View view, int position) {
                if (kind == ACTIVITIES) {
                    // The row is passed as a JSON string because ActivityBean implements neither
                    // Parcelable nor Serializable; ActivityDetailAct parses it back.
                    startActivity(new Intent(ListAct.this, ActivityDetailAct.class)
                            .putExtra("activity", JSON.toJSONString(adapter.getItem(position))));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this covers the first load as well, with no separate
        // call in init.
        loading();
        if (kind == ACTIVITIES) {
            mPresenter.activityList();
        } else if (kind == CODES) {
            mPresenter.qrcodeList();
        } else {
            mPresenter.errorSmsList();
        }
    }

    @Override
    public void setRows(List rows) {
        // setNewData replaces the whole list, so each resume shows page 1 afresh instead of
        // appending to it.
        adapter.setNewData(rows);
        loadError();
    }

    @OnClick(R.id.addBtn)
    void addCode() {
        startActivity(new Intent(this, AddCodeAct.class));
    }
}
