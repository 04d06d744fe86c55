/*
 * Declares the Retrofit endpoints the app calls. Each one is a POST that sends a prebuilt
 * RequestBody and returns a Call for an XResult. Because every path is an absolute address, the
 * Retrofit base URL does not apply to them. Callers build the body themselves, as AccountHelper
 * does with JSON from buildCommonParams, and enqueue the call with a JsonCallback.
 */
package app.network;

import com.meldavan.guanggaolanjieweishi.model.XResult;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * retrofit2 的网络请求接口，均为POST请求
 *
 */
public interface ApiService {

    /*获取账号信息*/
    @POST("https://api.example/standard/account/getAccountInfo")
    Call<XResult> getAccountInfo(@Body RequestBody requestBody);

    /*登录接口*/
    @POST("https://api.example/standard/account/login")
    Call<XResult> login(@Body RequestBody requestBody);

    /*获取商品信息列表*/
    @POST("https://api.example/standard/product/productList")
    Call<XResult> getProductList(@Body RequestBody requestBody);

    /*获取基本信息*/
    @POST("https://api.example/standard/common/base")
    Call<XResult> getBaseInfo(@Body RequestBody requestBody);

    /*提交订单*/
    @POST("https://api.example/standard/order/submitOrder")
    Call<XResult> submitOrder(@Body RequestBody requestBody);

    /*注销接口*/
    @POST("https://api.example/standard/account/applyAccountCancel")
    Call<XResult> applyAccountCancel(@Body RequestBody requestBody);

    /*取消注销接口*/
    @POST("https://api.example/standard/account/cancelAccountCancel")
    Call<XResult> cancelAccountCancel(@Body RequestBody requestBody);

    /*获取注销申请信息*/
    @POST("https://api.example/standard/account/getCancelApplyInfo")
    Call<XResult> getCancelApplyInfo(@Body RequestBody requestBody);

    /*获取新的账号ID*/
    @POST("https://api.example/standard/account/getNewAccountId")
    Call<XResult> getNewAccountId(@Body RequestBody requestBody);

    /*查询支付订单*/
    @POST("https://api.example/standard/order/queryPayOrder")
    Call<XResult> queryPayOrder(@Body RequestBody requestBody);

    /*创建订单接口*/
    @POST("https://api.example/standard/order/create")
    Call<XResult> createOrder(@Body RequestBody requestBody);

    /*获取规则*/
    @POST("https://api.example/standard/common/kqd/getRule")
    Call<XResult> getRule(@Body RequestBody requestBody);

    /*发送验证码接口*/
    @POST("https://api.example/standard/account/sendVerifyCode")
    Call<XResult> sendVerifyCode(@Body RequestBody requestBody);

    /**
     * Posts the body to the product payChannel path, and the reply comes back as an XResult like
     * the other endpoints.
     */
    @POST("https://api.example/standard/product/payChannel")
    Call<XResult> payChannel(@Body RequestBody requestBody);

    /**
     * Sends a feedback body to the common addFeedback path and returns the XResult of the reply.
     */
    @POST("https://api.example/standard/common/addFeedback")
    Call<XResult> addFeedback(@Body RequestBody requestBody);

}
