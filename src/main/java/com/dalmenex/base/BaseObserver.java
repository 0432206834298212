/*
 * Parses each string response into a BaseEntity envelope and acts on its systate. A systate of "0"
 * means success: the data field is deserialized into T and passed to onSuccess. Any other state
 * logs the raw response, toasts the server message, logs the user out for two permission states
 * and passes the state to onError(String). Parse and transport failures end in onError("123"), and
 * an empty response is ignored.
 */
package com.dalmenex.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.JsonParseException;
import com.dalmenex.utils.GsonUtils;
import com.dalmenex.utils.MyLogUtils;
import com.dalmenex.utils.PreferenceUtils;
import com.dalmenex.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class BaseObserver<T> implements Observer<String> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull String s) {
        if (!TextUtils.isEmpty(s)) {
            BaseEntity tBaseEntity;
            try {
                tBaseEntity = JSON.parseObject(s, BaseEntity.class);
            } catch (JSONException e) {
                onError(e);
                return;
            }
            if (tBaseEntity.getSystate().equals("0")) {
                // T is read from the direct superclass's type argument, so a subclass must be
                // declared as BaseObserver<SomeClass>. For example, new BaseObserver<UserBean>(){}
                // yields UserBean.class, while a parameterized T such as List<X> would not cast to
                // Class.
                Type mType = getClass().getGenericSuperclass();
                if (mType != null) {
                    ParameterizedType pt = (ParameterizedType) mType;
                    Class<T> dataClass = (Class<T>) pt.getActualTypeArguments()[0];
                    onSuccess(GsonUtils.fromJson(tBaseEntity.getData(), dataClass));
                }
            } else {
                MyLogUtils.wirteLog(s);
                if (!TextUtils.isEmpty(tBaseEntity.getMsg())) {
                    ToastUtils.showShort(tBaseEntity.getMsg());
                }
                if (tBaseEntity.getSystate().equals("PERMISSION00002")||tBaseEntity.getSystate().equals("PERMISSION00004")) {
                    PreferenceUtils.loginOut();
                }

                onError(tBaseEntity.getSystate());
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable t) {
        // Only timeouts, connection errors and parse errors show a toast; any other throwable
        // shows nothing before the code callback.
        if (t instanceof SocketTimeoutException) {
            ToastUtils.showShort("连接超时");
        } else if (t instanceof ConnectException) {
            ToastUtils.showShort("网络连接错误");
        } else if (t instanceof JsonParseException
                || t instanceof JSONException) {
            ToastUtils.showShort("数据解析错误");
        }
        onError("123");
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T t);

    /**
     * The default does nothing. Subclasses override it to react to the server state or to "123".
     */
    protected void onError(String code) {

    }
}
