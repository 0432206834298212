/*
 * One activity row as the server's list sends it; ActivityDetailAct gets it back as JSON and sends
 * its type when the user receives the reward.
 */
package com.dalmenex.bean;

public class ActivityBean {
    public int type;
    public String headimg;
    public String title;
    public String starttime;
    public String endtime;

    public int getType() {
        return type;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getTitle() {
        return title;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }
}
