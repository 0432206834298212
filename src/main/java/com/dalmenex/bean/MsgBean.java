/*
 * A message whose toString is its title, so HomeFrm can join a list of them into lines.
 */
package com.dalmenex.bean;

public class MsgBean {
    public String title;

    @Override
    public String toString() {
        return title;
    }
}
