/*
 * Handles list responses with the same envelope as the single-object observer. On systate "0", the
 * data field must be a JSON object whose "data" key holds an array, and its elements become a
 * List<T>. Other states log the raw text, toast the message, log out on the two permission states
 * and call onError(String). An empty response shows a data-structure toast instead of being
 * ignored.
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

public abstract class BaseObservers<T> implements Observer<String> {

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
                // For example, a data value of {"data":[{..},{..}]} yields a two-element list.
                JSONArray ja = JSON.parseObject(tBaseEntity.getData()).getJSONArray("data");
                if (ja.size() > 0) {
                    Type mType = getClass().getGenericSuperclass();
                    if (mType != null) {
                        ParameterizedType pt = (ParameterizedType) mType;
                        // T comes from the direct superclass's type argument, so the subclass must
                        // set it to a concrete class. The array is serialized again and parsed
                        // into that class.
                        Class<T> dataClass = (Class<T>) pt.getActualTypeArguments()[0];
                        onSuccess(JSON.parseArray(ja.toJSONString(), dataClass));
                    }
                } else {
                    // An empty array skips the reflection but still calls onSuccess with an empty
                    // list, so callers get a result for empty pages too.
                    onSuccess(new ArrayList<>());
                }
            } else {
                MyLogUtils.wirteLog(s);
                if (!TextUtils.isEmpty(tBaseEntity.getMsg())) {
                    ToastUtils.showShort(tBaseEntity.getMsg());
                }
                // Only these two permission states clear the login; other failure states only
                // toast and report.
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
        // Every throwable, toasted or not, ends in onError("123"), so subclasses see one path for
        // all failures.
        onError("123");
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(List<T> data);

    protected void onError(String code) {

    }
}
