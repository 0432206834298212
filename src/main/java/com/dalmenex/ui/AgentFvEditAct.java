/*
 * Edits the three fv values for the user id typed in, and sends them in one changeFv request. The
 * button shows loading and passes all four text fields without checking them; changeSuccess shows
 * a toast and closes the screen.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.AgentFvView;
import com.dalmenex.presenter.AgentFvEditPresenter;

import butterknife.BindView;
import butterknife.OnClick;

public class AgentFvEditAct extends BaseMvpAct<AgentFvEditPresenter> implements AgentFvView {
    @BindView(R.id.useridEt)
    EditText useridEt;
    @BindView(R.id.wxfvEt)
    EditText wxfvEt;
    @BindView(R.id.zfbfvEt)
    EditText zfbfvEt;
    @BindView(R.id.bankfvEt)
    EditText bankfvEt;

    @Override
    protected AgentFvEditPresenter createPresenter() {
        return new AgentFvEditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_agent_fv;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @OnClick(R.id.submit)
    void submit() {
        loading();
        // Empty fields go as empty strings, not left out, since getText always yields text here.
        mPresenter.changeFv(useridEt.getText().toString(), wxfvEt.getText().toString(),
                zfbfvEt.getText().toString(), bankfvEt.getText().toString());
    }

    @Override
    public void changeSuccess() {
        showToast("修改成功");
        finish();
    }
}
