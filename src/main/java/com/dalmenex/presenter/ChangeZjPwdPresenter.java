/*
 * Sends a zj password change together with an SMS code, and requests an SMS by user id. Results go
 * to the attached ChangeZjPwdView or to a toast.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.base.view.ChangeZjPwdView;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeZjPwdPresenter extends BasePresenter<ChangeZjPwdView> {
    /**
     * Success calls changeSuccess and then loadError, while failure calls loadError alone.
     */
    public void changeZjPwd(String smscode,String zfpwd){
        RetrofitFactory.create()
                .changezjpwd(smscode,zfpwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
                if (getView()!=null){
                    getView().changeSuccess();
                    getView().loadError();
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

    /**
     * The server's reply string is shown as a short toast and no view is touched, so this still
     * runs when the view is detached.
     */
    public void getSms(){
        RetrofitFactory.create()
                .getsmsbyuserid("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.showShort(data);
                    }
                });
    }
}
