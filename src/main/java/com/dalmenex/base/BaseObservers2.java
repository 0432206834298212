/*
 * Handles list responses whose success data field is a JSON array string itself, not an object
 * that wraps one. For example, "[{..},{..}]" becomes a two-element List<T>. The envelope, the
 * toasts, the logout on the two permission states and the error routing work as in the other
 * observers. An empty response shows a data-structure toast.
 */
package com.dalmenex.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.google.gson.JsonParseException;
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
import java.util.ArrayList;
import java.util.List;

public abstract class BaseObservers2<T> implements Observer<String> {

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
                // The data string is parsed directly as an array; there is no inner "data" key
                // here.
                JSONArray ja = JSON.parseArray(tBaseEntity.getData());
                if (ja.size() > 0) {
                    Type mType = getClass().getGenericSuperclass();
                    if (mType != null) {
                        ParameterizedType pt = (ParameterizedType) mType;
                        // T is taken from the direct superclass's type argument, so subclasses
                        // must be declared as BaseObservers2<SomeClass>. The array is serialized
                        // again and parsed into that class.
                        Class<T> dataClass = (Class<T>) pt.getActualTypeArguments()[0];
                        onSuccess(JSON.parseArray(ja.toJSONString(), dataClass));
                    }
                } else {
                    // An empty array still reaches onSuccess as an empty list without touching
                    // reflection.
                    onSuccess(new ArrayList<>());
                }
            } else {
                MyLogUtils.wirteLog(s);
                if (!TextUtils.isEmpty(tBaseEntity.getMsg())) {
                    ToastUtils.showShort(tBaseEntity.getMsg());
                }
                // Only these two permission states clear the login before the state is passed to
                // onError(String).
                if (tBaseEntity.getSystate().equals("PERMISSION00002")||tBaseEntity.getSystate().equals("PERMISSION00004")) {
                    PreferenceUtils.loginOut();
                }

                onError(tBaseEntity.getSystate());
            }
        } else {
            ToastUtils.showShort("数据结构错误");
        }
    }

    @Override
    public void onError(@NonNull Throwable t) {
        if (t instanceof SocketTimeoutException) {
            ToastUtils.showShort("连接超时");
        } else if (t instanceof ConnectException) {
            ToastUtils.showShort("网络连接错误");
        } else if (t instanceof JsonParseException
                || t instanceof JSONException) {
            ToastUtils.showShort("数据解析错误");
        }
        // Network and parse failures all end here with the fixed code "123" after any matching
        // toast.
        onError("123");
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(List<T> data);

    protected void onError(String code) {

    }
}
