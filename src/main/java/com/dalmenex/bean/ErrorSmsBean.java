/*
 * One row of errorSmsList: the message content, its time and the phone number, all kept as server
 * strings.
 */
package com.dalmenex.bean;

public class ErrorSmsBean {
    public String content;
    public String apptime;
    public String phone;

    public String getContent() {
        return content;
    }

    public String getApptime() {
        return apptime;
    }

    public String getPhone() {
        return phone;
    }
}
