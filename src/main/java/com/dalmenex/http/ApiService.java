/*
 * Declares the server's calls for Retrofit: each is a POST whose reply body comes back raw as an
 * Observable of String, to be parsed by whichever observer subscribes. Form calls send their
 * arguments as url-encoded fields named by @Field, while upLoadFile2 sends one multipart part
 * instead. Nothing is sent until the observable is subscribed, which BasePresenter.subscribe does
 * on the io scheduler. A non-2xx HTTP status arrives as an error on the observable, not as a reply
 * with a systate.
 */
package com.dalmenex.http;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** The server's calls; each answers {"systate":"0","msg":"","data":...}, a page being {"data":[...]}. */
public interface ApiService {
    /**
     * Sends one int field; success or failure shows only in the reply's systate, not in the HTTP
     * status.
     */
    @FormUrlEncoded @POST("receivereward")
    Observable<String> receivereward(@Field("type") int type);
    /**
     * Takes bankid as a String and sends the password, while addBank_sk below takes bankid as an
     * int, adds a limit and orders its fields differently, so each caller must match its own
     * signature.
     */
    @FormUrlEncoded @POST("addBank")
    Observable<String> addBank(@Field("bankid") String bankid, @Field("name") String name, @Field("bankCode") String bankCode, @Field("banksite") String banksite, @Field("provincialId") int provincialId, @Field("zjpwd") String zjpwd);
    @FormUrlEncoded @POST("addBank_sk")
    Observable<String> addBank_sk(@Field("bankid") int bankid, @Field("name") String name, @Field("bankCode") String bankCode, @Field("provincialId") int provincialId, @Field("banksite") String banksite, @Field("limitamount") String limitamount);
    @FormUrlEncoded @POST("getProvincialList")
    Observable<String> getProvincialList(@Field("userid") String userid);
    @FormUrlEncoded @POST("getBankType")
    Observable<String> getBankType(@Field("userid") String userid);
    /**
     * Identifies the card by the bankid field alone, together with the password.
     */
    @FormUrlEncoded @POST("deleteBank")
    Observable<String> deleteBank(@Field("bankid") String bankid, @Field("zfpwd") String zfpwd);
    @FormUrlEncoded @POST("upQrCode")
    Observable<String> upQrCode(@Field("type") int type, @Field("zfbAccount") String zfbAccount, @Field("zfbNickName") String zfbNickName, @Field("id") String id, @Field("zfbRealName") String zfbRealName, @Field("qrcode") String qrcode, @Field("limitamount") String limitamount);
    @FormUrlEncoded @POST("changeFv")
    Observable<String> changeFv(@Field("userid") String userid, @Field("wxfv") String wxfv, @Field("zfbfv") String zfbfv, @Field("bankfv") String bankfv);
    /**
     * Needs an SMS code, which ChangeZjPwdAct lets the user request with its own button before
     * submitting.
     */
    @FormUrlEncoded @POST("changezjpwd")
    Observable<String> changezjpwd(@Field("smscode") String smscode, @Field("zfpwd") String zfpwd);
    @FormUrlEncoded @POST("getsmsbyuserid")
    Observable<String> getsmsbyuserid(@Field("userid") String userid);
    @FormUrlEncoded @POST("userInfo")
    Observable<String> userInfo(@Field("userid") String userid);
    @FormUrlEncoded @POST("myczordercount")
    Observable<String> myczordercount(@Field("userid") String userid);
    @FormUrlEncoded @POST("work")
    Observable<String> work(@Field("userid") String userid);
    @FormUrlEncoded @POST("msgList")
    Observable<String> msgList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);
    @FormUrlEncoded @POST("msgNotReadCount")
    Observable<String> msgNotReadCount(@Field("isread") int isread);
    @FormUrlEncoded @POST("bankAuto")
    Observable<String> bankAuto(@Field("userid") String userid);
    @FormUrlEncoded @POST("usermsg")
    Observable<String> usermsg(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);
    @FormUrlEncoded @POST("loginOut")
    Observable<String> loginOut(@Field("userid") String userid);
    @FormUrlEncoded @POST("upgradeVip")
    Observable<String> upgradeVip(@Field("pwd") String pwd);
    @FormUrlEncoded @POST("upgradeVip_js")
    Observable<String> upgradeVip_js(@Field("userid") String userid);
    @FormUrlEncoded @POST("selectCzCount")
    Observable<String> selectCzCount(@Field("userid") String userid);
    @FormUrlEncoded @POST("selectMyCzOrder")
    Observable<String> selectMyCzOrder(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("state") int state);
    @FormUrlEncoded @POST("submitCzOrder")
    Observable<String> submitCzOrder(@Field("cz_merchantordersid") Integer cz_merchantordersid, @Field("orderno") String orderno, @Field("stateid") String stateid, @Field("imgurl") String imgurl);
    /**
     * ListPresenter always asks for pageIndex 1 and pageSize 20 here and in the two calls below,
     * so at most 20 rows ever show.
     */
    @FormUrlEncoded @POST("activityList")
    Observable<String> activityList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);
    @FormUrlEncoded @POST("qrcodeList")
    Observable<String> qrcodeList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);
    @FormUrlEncoded @POST("errorSmsList")
    Observable<String> errorSmsList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);
    /**
     * The only multipart call; the caller builds the MultipartBody.Part with its own field name
     * and file body.
     */
    @Multipart @POST("upLoadFile2")
    Observable<String> upLoadFile2(@Part MultipartBody.Part file);
}
