/*
 * Handles the account screen's server calls (logout, profile load, two VIP upgrade variants, and
 * charge-order count and list) and passes results to the MineFrmView. The lifecycle-bound calls
 * use getProvider().bindToLifecycle() with io and main-thread scheduling, while the count and
 * order queries go through the base subscribe helper. Only selectMyCzCount checks for a detached
 * view.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BaseFrmPresenter;
import com.dalmenex.base.BaseObserver;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.base.view.MineFrmView;
import com.dalmenex.bean.UserDataBean;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.PreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineFrmPresenter extends BaseFrmPresenter<MineFrmView> {

    /**
     * On failure, the base error handling runs through super.onError before loadError. On success,
     * loginOut is called and then loadError.
     */
    public void loginOut(){
        RetrofitFactory.create()
                .loginOut("")
                .compose(getProvider().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        getView().loginOut();
                        getView().loadError();
                    }

                    @Override
                    protected void onError(String errorCode) {
                        super.onError(errorCode);
                        getView().loadError();
                    }
                });
    }

    /**
     * Unlike HomeFrmPresenter, the view gets the profile before it is cached, the cache is written
     * without a null check, and isselfuser is not updated.
     */
    public void getUserInfo(){
        RetrofitFactory.create()
                .userInfo("")
                .compose(getProvider().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserDataBean>() {
                    @Override
                    public void onSuccess(UserDataBean data) {
                        getView().getUserInfo(data);
                        PreferenceUtils.userDataBean = data;
                    }
                });

    }

    /**
     * Sends the given password with the upgrade. Both upgrade variants end in the same upgradeVip
     * view call and handle only success.
     */
    public void upgradeVip_yida(String pwd){
        RetrofitFactory.create()
                .upgradeVip(pwd)
                .compose(getProvider().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        getView().upgradeVip();
                    }
                });
    }

    /**
     * Takes no password and calls upgradeVip_js with an empty string.
     */
    public void upgradeVip_jiasheng(){
        RetrofitFactory.create()
                .upgradeVip_js("")
                .compose(getProvider().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        getView().upgradeVip();
                    }
                });
    }


    /**
     * The reply is parsed with Integer.valueOf, so it must be a decimal integer string: "3"
     * reaches the view as 3, while a non-numeric reply throws NumberFormatException inside
     * onSuccess.
     */
    public void selectMyCzCount(){
        subscribe(RetrofitFactory.create()
                .selectCzCount(""), new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
                if (getView()!=null){
                    getView().selectMyCzCountNum(Integer.valueOf(data));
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
     * The caller supplies the Observer and so decides how the reply to selectMyCzOrder(1, 1, 0) is
     * handled. The raw type means no element type is checked.
     */
    public void selectMyCzOrder(Observer observer){
        subscribe(RetrofitFactory.create()
                .selectMyCzOrder(1,1,0),observer);
    }
}
