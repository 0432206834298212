/*
 * Sends bank-card requests (two ways of adding a card, deleting a card, and loading the province
 * and bank-type option lists) and passes each reply to the attached AddbankView. Every call builds
 * a fresh service from RetrofitFactory, runs the request on the io scheduler and delivers the
 * callback on the Android main thread. The write calls report success and then loadError, or
 * loadError alone on failure. The two option loaders override only onSuccess, and every callback
 * skips a detached view.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BaseObservers2;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.base.view.AddbankView;
import com.dalmenex.bean.BankOptionBean;
import com.dalmenex.bean.ProvincialBean;
import com.dalmenex.http.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddBankPresenter extends BasePresenter<AddbankView> {

    /**
     * The service takes the arguments in a different order from this signature (bankid, name,
     * bankCode, banksite, provincialId, zjpwd), so callers must use this method's order, not the
     * service's.
     */
    public void addBank(String name,String bankCode,String bankid,String zjpwd,int provincialId,String banksite) {
        RetrofitFactory.create()
                .addBank(bankid, name, bankCode, banksite, provincialId, zjpwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    // addBankSuccess comes first, then loadError, so the view gets loadError on
                    // both outcomes.
                    @Override
                    public void onSuccess(String data) {
                        if (getView()!=null){
                            getView().addBankSuccess();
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
     * This variant takes a numeric bankid and a limitamount but no password, and the service
     * receives them as (bankid, name, bankCode, provincialId, banksite, limitamount), again
     * reordered from the signature.
     */
    public void addBank_sk(String name,String bankCode,int bankid,int provincialId,String limitamount,String banksite) {
        RetrofitFactory.create()
                .addBank_sk(bankid, name, bankCode, provincialId, banksite, limitamount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView()!=null){
                            getView().addBankSuccess();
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
     * The empty string is the only request argument, and the province list goes unchanged to
     * setProvincialOptions. Only onSuccess is overridden here.
     */
    public void getProvincialOption(){
        RetrofitFactory.create()
                .getProvincialList("")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObservers2<ProvincialBean>() {
                        @Override
                        public void onSuccess(List<ProvincialBean> data) {
                            if (getView()!=null){
                                getView().setProvincialOptions(data);
                            }
                        }
                    });
    }

    /**
     * Works the same way as the province loader but feeds setBankOptions with the bank-type list.
     */
    public void getBankOption(){
        RetrofitFactory.create()
                .getBankType("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObservers2<BankOptionBean>() {
                    @Override
                    public void onSuccess(List<BankOptionBean> data) {
                        if (getView()!=null){
                            getView().setBankOptions(data);
                        }
                    }
                });
    }

    /**
     * Sends the card id and zfpwd. Success calls deleteBankSuccess and then loadError, while
     * failure calls loadError only.
     */
    public void deleteBank(String bankid,String zfpwd){
        RetrofitFactory.create()
                .deleteBank(bankid,zfpwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView()!=null){
                            getView().deleteBankSuccess();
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
}
