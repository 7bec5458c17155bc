/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable of a response
 * bean; HttpRequest.request can subscribe to it when the bean extends BaseResult. Every method is
 * a POST to a relative path, which Retrofit resolves against its base URL. Methods with arguments
 * send them as form fields through @FormUrlEncoded, except shopImg, which sends one multipart file
 * part. Methods without arguments carry no body annotation and send no fields. Nothing is sent
 * until the returned Observable is subscribed, and each subscription makes its own HTTP call.
 */
package com.seldetia.slx.net;

import com.seldetia.slx.bean.ALiPayData;
import com.seldetia.slx.bean.AddressListData;
import com.seldetia.slx.bean.AfterSaleServiceData;
import com.seldetia.slx.bean.AfterSaleServiceDetailData;
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.CartListData;
import com.seldetia.slx.bean.CateListData;
import com.seldetia.slx.bean.ConfirmOrderData;
import com.seldetia.slx.bean.GenerateOrderData;
import com.seldetia.slx.bean.GoodsDetailData;
import com.seldetia.slx.bean.GoodsListData;
import com.seldetia.slx.bean.HomeData;
import com.seldetia.slx.bean.LoginData;
import com.seldetia.slx.bean.LogisticsData;
import com.seldetia.slx.bean.OrderListData;
import com.seldetia.slx.bean.ShopCateData;
import com.seldetia.slx.bean.ShopDetailData;
import com.seldetia.slx.bean.ShopListData;
import com.seldetia.slx.bean.SmsData;
import com.seldetia.slx.bean.UploadImgData;
import com.seldetia.slx.bean.UserInfoData;
import com.seldetia.slx.bean.WxPayData;
import com.seldetia.slx.bean.YouZhiShopData;

import io.reactivex.Observable;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RetrofitService {

    //1.发送验证码
    //参数 phone
    @FormUrlEncoded
    @POST("sendCode")
    Observable<SmsData> sendCode(@Field("phone") String phone);

    //注册（普通用户）
    @FormUrlEncoded
    @POST("register")
    Observable<BaseResult> register(@FieldMap ConcurrentHashMap<String, Object> map);

    //2.注册
    @FormUrlEncoded
    @POST("pregister")
    Observable<BaseResult> pregister(@FieldMap ConcurrentHashMap<String, Object> map);

    //3.发送注册信息
    @FormUrlEncoded
    @POST("sregister")
    Observable<BaseResult> sregister(@FieldMap ConcurrentHashMap<String, Object> map);

    // 4.登录
    @POST("login")
    @FormUrlEncoded
    Observable<LoginData> login(@Field("name") String name, @Field("password") String password);

    // 5.店铺列表
    @POST("store_list")
    @FormUrlEncoded
    Observable<ShopListData> storeList(@FieldMap ConcurrentHashMap<String,Object> map);

    // 6.店铺详情
    @POST("store_info")
    @FormUrlEncoded
    Observable<ShopDetailData> storeInfo(@Field("id") String id);

    // 7.商品列表
    @POST("pro_list")
    @FormUrlEncoded
    Observable<GoodsListData> proList(@FieldMap ConcurrentHashMap<String,Object> map);

    //8.商品详情
    //参数	id
    @POST("pro_info")
    @FormUrlEncoded
    Observable<GoodsDetailData> proInfo(@Field("id") String id);

    //9.商品分类
    @POST("pro_cate_list")
    Observable<CateListData> proCateList();

    //10.分店铺分类
    @POST("cate_list")
    Observable<ShopCateData> cateList();

    //11.用户中心
    @POST("u_info")
    Observable<UserInfoData> getUserInfo();

    //12.营业申请（注册店铺）
    //name,logo,score,license,
    //card,cate,address,phone,
    //introduc
    @POST("shop_settled")
    @FormUrlEncoded
    Observable<BaseResult> joinShop(@FieldMap ConcurrentHashMap<String, Object> map);

    //13.修改头像
    //参数 avatar
    @POST("up_avatar")
    @FormUrlEncoded
    Observable<BaseResult> updateAvatar(@Field("avatar") String avatar);

    //14.修改昵称
    //参数 nickname
    @POST("up_nickname")
    @FormUrlEncoded
    Observable<BaseResult> updateNickName(@Field("nickname") String nickname);

    //15.更换手机号
    //参数 phone code
    @POST("up_phone")
    @FormUrlEncoded
    Observable<BaseResult> updatePhone(@FieldMap ConcurrentHashMap<String, String> map);

    //16.修改密码
    @POST("change_pwd")
    @FormUrlEncoded
    Observable<BaseResult> changePwd(@FieldMap ConcurrentHashMap<String, Object> map);

    //17.获取地址列表
    //参数 page limit
    @POST("addr_list")
    @FormUrlEncoded
    Observable<AddressListData> getAddressList(@Field("page") int page,
                                               @Field("limit") int limit);

    //18.添加地址  编辑地址
    //参数 name phone prov city area address default_
    //编辑多传 id
    @POST("addr_add")
    @FormUrlEncoded
    Observable<BaseResult> addAddress(@FieldMap ConcurrentHashMap<String, String> map);

    //编辑地址
    @POST("addr_add")
    @FormUrlEncoded
    Observable<BaseResult> editAddress(@FieldMap ConcurrentHashMap<String, String> map);

    //19.删除地址
    //参数 id
    @POST("addr_del")
    @FormUrlEncoded
    Observable<BaseResult> delAddress(@Field("id") String id);

    //20.添加购物车
    //参数 product_id
    @POST("ad_cart")
    @FormUrlEncoded
    Observable<BaseResult> addCart(@Field("product_id") String product_id);

    //21.添加购物车数量
    //参数 cart_id number
    @POST("ad_cart_num")
    @FormUrlEncoded
    Observable<BaseResult> addCartNum(@Field("cart_id") String cart_id,
                                      @Field("number") String number);

    //22.减少购物车数量
    //参数 cart_id number
    @POST("de_cart_num")
    @FormUrlEncoded
    Observable<BaseResult> delCartNum(@Field("cart_id") String cart_id,
                                      @Field("number") String number);

    //23.购物车列表
    @POST("cart_list")
    Observable<CartListData> cartList();

    //24.删除购物车商品
    //参数 ids
    @POST("del_cart_pro")
    @FormUrlEncoded
    Observable<BaseResult> delCartPro(@Field("ids") String ids);

    //25.购物车直接下单
    //参数 ids
    @POST("add_order")
    @FormUrlEncoded
    Observable<GenerateOrderData> addOrder(@Field("ids") String ids);

    //26.立即购买下单
    //参数 ids
    @POST("buy_now_order")
    @FormUrlEncoded
    Observable<GenerateOrderData> buyNowOrder(@Field("ids") String ids);

    //27.确认订单页面
    //参数 order_id
    @POST("order_info")
    @FormUrlEncoded
    Observable<ConfirmOrderData> orderInfo(@Field("order_id") String order_id);

    //28.user的订单列表
    //参数 order_status page limit
    @POST("m_order_list")
    @FormUrlEncoded
    Observable<OrderListData> getOrderList(@FieldMap ConcurrentHashMap<String, Object> map);

    //29.提醒
    //参数 sub_order_id
    @POST("remind_send")
    @FormUrlEncoded
    Observable<BaseResult> remindSend(@Field("sub_order_id") String sub_order_id);

    //30.确认收货
    //参数 sub_order_id
    @POST("sure_rec")
    @FormUrlEncoded
    Observable<BaseResult> sureReciver(@Field("sub_order_id") String sub_order_id);

    //31.取消订单
    //参数 id
    @POST("cancel_order")
    @FormUrlEncoded
    Observable<BaseResult> cancelOrder(@Field("id") String sub_order_id);

    //32.物流查询
    //参数 sub_order_id
    @POST("wuliu")
    @FormUrlEncoded
    Observable<LogisticsData> getWuLiu(@Field("sub_order_id") String sub_order_id);

    //33.申请售后
    //参数 sub_order_id
    @POST("re_money")
    @FormUrlEncoded
    Observable<BaseResult> refundMoney(@Field("sub_order_id") String sub_order_id);

    //34.订单评价
    //参数 id mfms fwtd wlsd xbfty score pictures res
    @POST("order_pj")
    @FormUrlEncoded
    Observable<BaseResult> putGoodsEvaluate(@FieldMap ConcurrentHashMap<String, String> map);

    //35.优质商家
    @POST("youzhi")
    Observable<YouZhiShopData> youzhiShop();

    //36.微信支付
    @POST("weypay_product")
    @FormUrlEncoded
    Observable<WxPayData> getWxPay(@FieldMap ConcurrentHashMap<String, String> map);

    //37.支付宝
    @POST("ali_pay_product")
    @FormUrlEncoded
    Observable<ALiPayData> aliPay(@FieldMap ConcurrentHashMap<String, String> map);

    //上传图片
    @Multipart
    @POST("shopImg")
    Observable<UploadImgData> shopImg(@Part MultipartBody.Part file);

    //39.售后列表
    @POST("problem_list")
    Observable<AfterSaleServiceData> problemList();

    //40.售后详情
    //参数 id
    @POST("problem_info")
    @FormUrlEncoded
    Observable<AfterSaleServiceDetailData> problemInfo(@Field("id")String id);

    //41.首页接口
    @POST("ap_index")
    Observable<HomeData> appIndex();
}
