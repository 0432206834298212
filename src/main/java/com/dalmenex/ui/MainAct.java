/*
 * Hosts the home and mine fragments in one container and switches between them by showing one and
 * hiding the other. Both are added once in init, with mine hidden, so each keeps its views and
 * loaded data across switches. Its public loading and loadError serve the fragments, which cast
 * getActivity to MainAct to reach them.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.view.View;

import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.BasePresenter;

import butterknife.OnClick;

/** The launcher: the home tab and the mine tab, each kept while the other shows. */
public class MainAct extends BaseMvpAct<BasePresenter> {
    /** Pending orders, as the home tab last loaded them; a submitted order lowers it. */
    public static int dfOrderCount;
    private final HomeFrm homeFrm = new HomeFrm();
    private final MineFrm mineFrm = new MineFrm();

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both fragments are added in one transaction, so both create their views at start even
        // though mine stays hidden.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, homeFrm).add(R.id.content, mineFrm).hide(mineFrm).commit();
    }

    @OnClick({R.id.homeTab, R.id.mineTab})
    void switchTab(View tab) {
        // Any view other than homeTab counts as the mine tab.
        boolean home = tab.getId() == R.id.homeTab;
        getSupportFragmentManager().beginTransaction()
                .show(home ? homeFrm : mineFrm).hide(home ? mineFrm : homeFrm).commit();
    }

    /** The tabs show this screen's loading dialog while their requests run. */
    @Override
    public void loading() {
        super.loading();
    }
}
