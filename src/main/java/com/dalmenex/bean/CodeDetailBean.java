/*
 * One QR code row from qrcodeList, filled by fastjson through its public fields; ListPresenter
 * hands a page of these to the code list. The amounts stay strings exactly as the server sends
 * them, and the int flags are kept as plain numbers with no mapping.
 */
package com.dalmenex.bean;

public class CodeDetailBean {
    public String qrcodename;
    public String qrcodenick;
    public String todaymoney;
    public String limitamount;
    public int is_enable;
    public int is_lock;
    public int qrcode_type;

    public String getQrcodename() {
        return qrcodename;
    }

    public String getQrcodenick() {
        return qrcodenick;
    }

    public String getTodaymoney() {
        return todaymoney;
    }

    public String getLimitamount() {
        return limitamount;
    }

    public int getIs_enable() {
        return is_enable;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getQrcode_type() {
        return qrcode_type;
    }
}
