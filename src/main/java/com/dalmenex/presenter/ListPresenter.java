/*
 * Loads the first page of activities, QR codes or error SMS and passes the rows to the list
 * screen. Each public method picks a call and a row type, and the shared RowsObserver sends
 * success to setRows and failure to loadError, first checking that the view is still attached.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BaseObservers;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.view.ListPageView;
import com.dalmenex.bean.ActivityBean;
import com.dalmenex.bean.CodeDetailBean;
import com.dalmenex.bean.ErrorSmsBean;
import com.dalmenex.http.RetrofitFactory;

import java.util.List;

/** The first page of each list, for the list screen. */
public class ListPresenter extends BasePresenter<ListPageView> {

    /**
     * Always asks for page 1 of 20 rows; there is no call here for later pages.
     */
    public void activityList() {
        subscribe(RetrofitFactory.create().activityList(1, 20), new RowsObserver<ActivityBean>() {
        });
    }

    public void qrcodeList() {
        subscribe(RetrofitFactory.create().qrcodeList(1, 20), new RowsObserver<CodeDetailBean>() {
        });
    }

    public void errorSmsList() {
        subscribe(RetrofitFactory.create().errorSmsList(1, 20), new RowsObserver<ErrorSmsBean>() {
        });
    }

    /** Made as an anonymous subclass per row type, which BaseObservers reads. */
    private abstract class RowsObserver<T> extends BaseObservers<T> {
        @Override
        public void onSuccess(List<T> data) {
            // getView is null after dettach, so a reply that arrives after the screen has gone is
            // dropped.
            if (getView() != null) {
                getView().setRows(data);
            }
        }

        @Override
        protected void onError(String code) {
            if (getView() != null) {
                getView().loadError();
            }
        }
    }
}
