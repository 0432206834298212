/*
 * The user info reply; HomeFrm shows the username and balance, and checks its switch only when
 * bankauto is 1.
 */
package com.dalmenex.bean;

public class UserDataBean {
    public String username;
    public String balance;
    public int isselfuser;
    public int bankauto;
    public String vip;

    public String getUsername() {
        return username;
    }

    public String getBalance() {
        return balance;
    }

    public int getIsselfuser() {
        return isselfuser;
    }

    public int getBankauto() {
        return bankauto;
    }

    public String getVip() {
        return vip;
    }
}
