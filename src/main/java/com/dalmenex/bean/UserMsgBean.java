/*
 * A user message whose toString is its content, so HomeFrm can join them into lines.
 */
package com.dalmenex.bean;

public class UserMsgBean {
    public String content;

    @Override
    public String toString() {
        return content;
    }
}
