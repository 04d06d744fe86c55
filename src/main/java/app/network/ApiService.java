package app.network;

import com.meldavan.guanggaolanjieweishi.model.XResult;

import e.c0;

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
    Call<XResult> getAccountInfo(@Body c0 requestBody);

    /*登录接口*/
    @POST("https://api.example/standard/account/login")
    Call<XResult> login(@Body c0 requestBody);

    /*获取商品信息列表*/
    @POST("https://api.example/standard/product/productList")
    Call<XResult> getProductList(@Body c0 requestBody);

    /*获取基本信息*/
    @POST("https://api.example/standard/common/base")
    Call<XResult> getBaseInfo(@Body c0 requestBody);

    /*提交订单*/
    @POST("https://api.example/standard/order/submitOrder")
    Call<XResult> submitOrder(@Body c0 requestBody);

    /*注销接口*/
    @POST("https://api.example/standard/account/applyAccountCancel")
    Call<XResult> applyAccountCancel(@Body c0 requestBody);

    /*取消注销接口*/
    @POST("https://api.example/standard/account/cancelAccountCancel")
    Call<XResult> cancelAccountCancel(@Body c0 requestBody);

    /*获取注销申请信息*/
    @POST("https://api.example/standard/account/getCancelApplyInfo")
    Call<XResult> getCancelApplyInfo(@Body c0 requestBody);

    /*获取新的账号ID*/
    @POST("https://api.example/standard/account/getNewAccountId")
    Call<XResult> getNewAccountId(@Body c0 requestBody);

    /*查询支付订单*/
    @POST("https://api.example/standard/order/queryPayOrder")
    Call<XResult> queryPayOrder(@Body c0 requestBody);

    /*创建订单接口*/
    @POST("https://api.example/standard/order/create")
    Call<XResult> createOrder(@Body c0 requestBody);

    /*获取规则*/
    @POST("https://api.example/standard/common/kqd/getRule")
    Call<XResult> getRule(@Body c0 requestBody);

    /*发送验证码接口*/
    @POST("https://api.example/standard/account/sendVerifyCode")
    Call<XResult> sendVerifyCode(@Body c0 requestBody);

    @POST("https://api.example/standard/product/payChannel")
    Call<XResult> payChannel(@Body c0 requestBody);

    /**
     * The body is sent as the caller built it; whether the call succeeded is decided later by
     * isSuccess in JsonCallback.
     */
    @POST("https://api.example/standard/common/addFeedback")
    Call<XResult> addFeedback(@Body c0 requestBody);

}
