/*
 * Uploads a QR code with its account details and limit amount, and tells the attached AddCodeView
 * when the server accepts it.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.base.view.AddCodeView;
import com.dalmenex.http.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddCodePresenter extends BasePresenter<AddCodeView> {
    /**
     * The service receives id before zfbRealName, swapped from this signature. Only success is
     * handled, so nothing reaches the view on failure.
     */
    public void upQrCode(int type,String zfbAccount,String zfbNickName,String zfbRealName,String id,String qrcode,String limitamount){
        RetrofitFactory.create()
                .upQrCode(type,zfbAccount,zfbNickName,id,zfbRealName,qrcode,limitamount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView()!=null){
                            getView().upQrCodeSuccess();
                        }
                    }
                });
    }
}
