/*
 * Submits new wxfv, zfbfv and bankfv values for the given userid and reports the outcome to the
 * attached AgentFvView.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.base.view.AgentFvView;
import com.dalmenex.http.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AgentFvEditPresenter extends BasePresenter<AgentFvView> {

    public void changeFv(String userid,String wxfv,String zfbfv,String bankfv){
        // Both outcomes call loadError and a detached view is skipped either way. On success
        // loadError comes before changeSuccess, the opposite order to AddBankPresenter.
        RetrofitFactory.create().changeFv(userid,wxfv,zfbfv,bankfv)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView()!=null){
                            getView().loadError();
                            getView().changeSuccess();
                        }
                    }

                    @Override
                    protected void onError(String errorCode) {
                        if (getView()!=null){
                            getView().loadError();
                        }
                    }
                });
    }
}
