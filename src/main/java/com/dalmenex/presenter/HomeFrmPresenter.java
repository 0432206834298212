/*
 * Loads the home screen's data (user profile, order count, work state, message lists and unread
 * count) and toggles the work and bank-auto settings, passing each result to the HomeFrmView. Most
 * calls bind the request to the fragment lifecycle with getProvider().bindToLifecycle(), run it on
 * io and deliver on the main thread. getMsgNotReadCount and getUserMsg use the base class
 * subscribe helper instead. getUserInfo also writes the profile into static PreferenceUtils
 * fields, and setBankAuto chains into getUserInfo so both that cache and the view are refreshed
 * after the change.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BaseFrmPresenter;
import com.dalmenex.base.BaseObserver;
import com.dalmenex.base.BaseObservers;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.base.HomeFrmView;
import com.dalmenex.bean.MsgBean;
import com.dalmenex.bean.UserDataBean;
import com.dalmenex.bean.UserMsgBean;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.PreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeFrmPresenter extends BaseFrmPresenter<HomeFrmView> {
    /**
     * A non-null profile is cached in PreferenceUtils.userDataBean, with its isselfuser flag in
     * PreferenceUtils.isselfuser. The view is called even when data is null, so it must accept
     * null.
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
                        if (data != null) {
                            PreferenceUtils.isselfuser = data.getIsselfuser();
                            PreferenceUtils.userDataBean = data;
                        }
                        getView().getUserInfo(data);
                    }
                });

    }

    /**
     * Passes the raw count string to the view without parsing it.
     */
    public void getMyCzOrderCount(){
        RetrofitFactory.create()
                .myczordercount("")
                .compose(getProvider().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        getView().getMyCzOrderCount(data);
                    }
                });
    }

    /**
     * The reply is read as a flag: exactly "1" gives workState(true), and any other string such as
     * "0" gives false. loadError follows on success and is the only call on failure.
     */
    public void startWork(){
        RetrofitFactory.create()
                .work("")
                .compose(getProvider().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        if(data.equals("1")){
                            getView().workState(true);
                        }else{
                            getView().workState(false);
                        }
                       getView().loadError();
                    }

                    @Override
                    protected void onError(String errorCode) {
                        getView().loadError();
                    }
                });
    }

    /**
     * Requests msgList(1, 1). On failure the view only stops the refresh load and receives no
     * list.
     */
    public void getMsgList(){
        RetrofitFactory.create()
                .msgList(1,1)
                .compose(getProvider().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObservers<MsgBean>() {
                    @Override
                    public void onSuccess(List<MsgBean> data) {
                        if(getView() != null) {
                            getView().getMsgList(data);
                        }
                    }

                    @Override
                    protected void onError(String errorCode) {
                        if(getView() != null) {
                            getView().stopSmartRefreshLoad();
                        }
                    }
                });
    }

    /**
     * Unlike most methods here, this goes through the base subscribe helper with argument 0 and
     * checks for a detached view before passing on the count string.
     */
    public void getMsgNotReadCount(){
        subscribe(RetrofitFactory.create()
                .msgNotReadCount(0), new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
                if (getView()!=null){
                    getView().getMsgNotReadCount(data);
                }
            }
        });
    }

    /**
     * Success triggers getUserInfo, so the view gets a freshly loaded profile instead of this
     * call's reply.
     */
    public void setBankAuto(){
        RetrofitFactory.create()
                .bankAuto("")
                .compose(getProvider().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        getUserInfo();
                    }
                });
    }

    /**
     * Fetches usermsg(1, 10) through the subscribe helper and passes the list to getUserMsg if the
     * view is still attached.
     */
    public void getUserMsg(){
        subscribe(RetrofitFactory.create()
                .usermsg(1,10), new BaseObservers<UserMsgBean>() {
            @Override
            public void onSuccess(List<UserMsgBean> data) {
                if (getView()!=null){
                    getView().getUserMsg(data);
                }
            }
        });
    }
}
