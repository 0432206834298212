package com.dalmenex.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * Like BaseObserver, but onSuccess gets data as it came, unparsed. Every other reply and every
 * thrown error takes BaseObserver's path.
 */
public abstract class BaseStringObserver extends BaseObserver<String> {

    @Override
    public void onNext(String s) {
        BaseEntity entity = TextUtils.isEmpty(s) ? null : JSON.parseObject(s, BaseEntity.class);
        if (entity != null && "0".equals(entity.getSystate())) {
            onSuccess(entity.getData());
        } else {
            super.onNext(s);
        }
    }
}
