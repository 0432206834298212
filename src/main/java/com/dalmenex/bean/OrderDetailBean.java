/*
 * Holds one order as the server describes it: a numeric id and type codes, remarks, the names
 * involved, money amounts kept as strings, a handle time and a handled flag. Nothing in it
 * computes anything; each getter only returns its public field.
 */
package com.dalmenex.bean;

public class OrderDetailBean {
    public int id;
    public int qudao_type;
    public int qrcode_type;
    public int cdstate;
    public String urgeremark;
    public String remark;
    public String subagentName;
    public String bzmoney;
    public String user_poundagemoney;
    public String payername;
    /**
     * Held as a long, unlike the int fields, so values beyond the int range still fit.
     */
    public long handletime;
    public String ptorder;
    public boolean handle;

    public int getId() {
        return id;
    }

    public int getQudao_type() {
        return qudao_type;
    }

    public int getQrcode_type() {
        return qrcode_type;
    }

    public int getCdstate() {
        return cdstate;
    }

    public String getUrgeremark() {
        return urgeremark;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubagentName() {
        return subagentName;
    }

    public String getBzmoney() {
        return bzmoney;
    }

    public String getUser_poundagemoney() {
        return user_poundagemoney;
    }

    public String getPayername() {
        return payername;
    }

    public long getHandletime() {
        return handletime;
    }

    public String getPtorder() {
        return ptorder;
    }

    public boolean isHandle() {
        return handle;
    }
}
