/*
 * Submits a charge order's state with an image URL, and uploads a local image file, handing the
 * server's reply string to a listener. upLoadImg reports through the UpFileView callback rather
 * than the presenter's view, and binds to a lifecycle provider passed in by the caller. A
 * successful submission also changes the static MainAct.dfOrderCount and posts an EventBus event.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.base.UpFileView;
import com.dalmenex.base.view.MyCzOrderDetailView;
import com.dalmenex.event.CommEvent;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.ui.MainAct;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MyCzOrderDetailPresenter extends BasePresenter<MyCzOrderDetailView> {
    public void submitCzOrder(Integer cz_merchantordersid,String orderno,String stateid,String imgurl){
        RetrofitFactory.create()
                .submitCzOrder(cz_merchantordersid,orderno,stateid,imgurl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        // The counter is decremented before the event is posted, so subscribers to
                        // CommEvent 117 on the default EventBus see the new count. Both steps
                        // happen even when the view has been detached.
                        MainAct.dfOrderCount--;
                        EventBus.getDefault().post(new CommEvent(117));
                        if (getView()!=null){
                            getView().submitCzOrderSuccess();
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
     * Every path becomes a File, but only the first is uploaded, as a form part named file with
     * its own file name. An empty list throws IndexOutOfBoundsException at photos.get(0).
     */
    public void upLoadImg(List<String> resultLocalMedias, LifecycleProvider<ActivityEvent> provider,final UpFileView listener) {
        List<File> photos=new ArrayList<>();
        for (String itemMedia : resultLocalMedias) {
            photos.add(new File(itemMedia));
        }
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), photos.get(0));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", photos.get(0).getName(), mRequestBody);
        RetrofitFactory.create()
                .upLoadFile2(body)
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        // The listener is called without a detached check because it is a separate
                        // callback, not the presenter's view.
                        listener.upSuccess(data);
                    }
                });
    }


    /**
     * Builds one form-data part named file per File, each typed image/jpg, and returns the parts
     * in input order. It needs at least one file, because OkHttp refuses to build a multipart body
     * with no parts.
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file", file.getName(), photoRequestBody);
        }
        return builder.build().parts();
    }


}
