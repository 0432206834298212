/*
 * Lets a caller take a successful reply's data field as a plain string, and hands every other
 * reply to the parent observer.
 */
package com.dalmenex.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

/**
 * Like BaseObserver, but onSuccess gets data as it came, unparsed. Every other reply and every
 * thrown error takes BaseObserver's path.
 */
public abstract class BaseStringObserver extends BaseObserver<String> {

    @Override
    public void onNext(String s) {
        BaseEntity entity;
        try {
            // An empty or null reply gives no entity, so it falls through to super.onNext below.
            entity = TextUtils.isEmpty(s) ? null : JSON.parseObject(s, BaseEntity.class);
        } catch (JSONException e) {
            onError(e);
            return;
        }
        // A systate of "0" marks success; any other value, including null, goes to the parent.
        if (entity != null && "0".equals(entity.getSystate())) {
            onSuccess(entity.getData());
        } else {
            super.onNext(s);
        }
    }
}
