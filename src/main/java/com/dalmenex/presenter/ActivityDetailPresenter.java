/*
 * Claims the reward of the given type through the remote service and reports the result to the
 * attached ActivityDetailView, skipping the view once it is detached.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.base.view.ActivityDetailView;
import com.dalmenex.http.RetrofitFactory;

public class ActivityDetailPresenter  extends BasePresenter<ActivityDetailView> {

    public void receive(int type){
        // Both outcomes call loadError: on success it comes before receiveSuccess, and on failure
        // it is the only call.
        subscribe(RetrofitFactory.create().receivereward(type), new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
                if (getView()!=null){
                    getView().loadError();
                    getView().receiveSuccess();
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
