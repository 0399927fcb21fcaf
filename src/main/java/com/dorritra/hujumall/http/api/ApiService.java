/*
 * Declares the Retrofit contract for the mall client's backend, where each method turns into one
 * HTTP request whose reply arrives through an RxJava Observable. Retrofit builds the
 * implementation at runtime from the annotations, so the path, the verb and each parameter's key
 * are defined here and nowhere else. Most methods either post form fields or send query parameters
 * to paths relative to the base URL, and parse the reply into a BaseResponse envelope typed by a
 * payload bean. getShopCartList uses CfmResponse instead, and the methods taking an @Url string go
 * to whatever address the caller supplies and parse replies with no envelope or as a raw body.
 * Nothing here holds state; related endpoints are tied together only by the field keys they reuse,
 * such as ordm_id, shop_id, log_id or sha_id.
 */
package com.dorritra.hujumall.http.api;

import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.Adstmp;
import com.dorritra.hujumall.data.been.Adstmp1;
import com.dorritra.hujumall.data.been.AfterSaleBeen;
import com.dorritra.hujumall.data.been.AfterSaleDetail;
import com.dorritra.hujumall.data.been.AfterSaleRecordBeen;
import com.dorritra.hujumall.data.been.AreaBean;
import com.dorritra.hujumall.data.been.BargainDetail;
import com.dorritra.hujumall.data.been.BargainResult;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CartCount;
import com.dorritra.hujumall.data.been.Category1st;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.dorritra.hujumall.data.been.CfmResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.CommentWrap2Been;
import com.dorritra.hujumall.data.been.CommentWrapBeen;
import com.dorritra.hujumall.data.been.CommentsWrapBeen2;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.ComplimentaryResultBeen;
import com.dorritra.hujumall.data.been.ConcernSku;
import com.dorritra.hujumall.data.been.CouponBeen;
import com.dorritra.hujumall.data.been.CouponCount;
import com.dorritra.hujumall.data.been.CouponProductWrap;
import com.dorritra.hujumall.data.been.CouponWrapBeen;
import com.dorritra.hujumall.data.been.DictionaryData;
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.data.been.ExpressBeen;
import com.dorritra.hujumall.data.been.FCodeMine;
import com.dorritra.hujumall.data.been.FCodeWrap;
import com.dorritra.hujumall.data.been.FeatureBeen;
import com.dorritra.hujumall.data.been.FreightInfoBean;
import com.dorritra.hujumall.data.been.HotWords;
import com.dorritra.hujumall.data.been.IntegralBeen;
import com.dorritra.hujumall.data.been.IntegralConfigBeen;
import com.dorritra.hujumall.data.been.IntegralUseBeen;
import com.dorritra.hujumall.data.been.InvoiceBeen;
import com.dorritra.hujumall.data.been.InvoiceType;
import com.dorritra.hujumall.data.been.KeywordList;
import com.dorritra.hujumall.data.been.LottoBean;
import com.dorritra.hujumall.data.been.MyCouponBeen;
import com.dorritra.hujumall.data.been.MyExtension;
import com.dorritra.hujumall.data.been.MyIntegralBeen;
import com.dorritra.hujumall.data.been.MySignInInfo;
import com.dorritra.hujumall.data.been.NavigationBarBeen;
import com.dorritra.hujumall.data.been.NewsBean;
import com.dorritra.hujumall.data.been.NewsCategoryBean;
import com.dorritra.hujumall.data.been.NewsWrapBean;
import com.dorritra.hujumall.data.been.OrderBeen;
import com.dorritra.hujumall.data.been.OrderCount;
import com.dorritra.hujumall.data.been.OrderInfo;
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.dorritra.hujumall.data.been.PindanDetail;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.data.been.ProductDetailBean;
import com.dorritra.hujumall.data.been.ProductListData;
import com.dorritra.hujumall.data.been.ProductSha;
import com.dorritra.hujumall.data.been.QiLiuData;
import com.dorritra.hujumall.data.been.ReceivingAddress;
import com.dorritra.hujumall.data.been.RedBagBeen;
import com.dorritra.hujumall.data.been.RedBagWrapBeen;
import com.dorritra.hujumall.data.been.RefundRecords;
import com.dorritra.hujumall.data.been.ResultWeixin;
import com.dorritra.hujumall.data.been.SaleOrderBeen;
import com.dorritra.hujumall.data.been.SecKillBeen;
import com.dorritra.hujumall.data.been.Settlement;
import com.dorritra.hujumall.data.been.SettlementDetail;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.data.been.StoreCategory;
import com.dorritra.hujumall.data.been.SystemMessage;
import com.dorritra.hujumall.data.been.TaskBeen;
import com.dorritra.hujumall.data.been.TreasureHunt;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.data.been.Version;
import com.dorritra.hujumall.data.been.WeiboUserInfo;
import com.dorritra.hujumall.data.been.WrapCplist;
import com.dorritra.hujumall.data.been.WxLoginResult;
import com.dorritra.hujumall.data.been.WxUserInfo;
import com.dorritra.hujumall.data.been.ZixunCategory;
import com.dorritra.hujumall.data.been.ZixunContent;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Posts phone and code to updateUserCRegister and reads the payload as UserInfo, the same
     * payload type the login and register calls return.
     */
    @FormUrlEncoded
    @POST("c/user/updateUserCRegister")
    Observable<BaseResponse<UserInfo>> activateAccount(@Field("phone") String phone, @Field("code") String code);

    /**
     * The whole request travels as one string under the key param. Nothing here builds or checks
     * it, so the caller owns its format; the Object payload carries no declared bean type.
     */
    @FormUrlEncoded
    @POST("c/public/addDownloadAppRecord")
    Observable<BaseResponse<Object>> addAppRecord(@Field("param") String param);

    /**
     * Same single-param form as addAppRecord. Only the path differs between this and the two
     * comment calls below.
     */
    @FormUrlEncoded
    @POST("c/comment/addComment")
    Observable<BaseResponse<Object>> addComment(@Field("param") String param);

    /**
     * Image data for a comment is sent through the same opaque param string, not as a multipart
     * upload.
     */
    @FormUrlEncoded
    @POST("c/comment/addCommentImgs")
    Observable<BaseResponse<Object>> addCommentImgs(@Field("param") String param);

    /**
     * Replies to a comment go through the same param shape and return an untyped payload.
     */
    @FormUrlEncoded
    @POST("c/comment/addCommentRevert")
    Observable<BaseResponse<Object>> addCommentRevert(@Field("param") String param);

    /**
     * join_user_sex and type are ints, so they are always in the body. The String fields drop out
     * when null, so a caller with no wx_openid can pass null and that key is left out rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("c/custom/addCustom")
    Observable<BaseResponse<UserInfo>> addCustom(@Field("phone") String phone, @Field("code") String code,
            @Field("admin_code") String admin_code, @Field("wx_openid") String wx_openid,
            @Field("join_user_name") String join_user_name, @Field("join_user_img") String join_user_img,
            @Field("join_user_sex") int join_user_sex, @Field("type") int type,
            @Field("register_from") String register_from);

    /**
     * Paired with cancelMerchantFollows: both send only mer_id, to addMerchantFollows and
     * deleteMerchantFollows respectively.
     */
    @FormUrlEncoded
    @POST("c/merchant/addMerchantFollows")
    Observable<BaseResponse<Object>> addMerchantFollows(@Field("mer_id") String mer_id);

    /**
     * One path handles both adding and updating. inv_type and inv_default are ints and always
     * sent. A null inv_id drops the key entirely rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("c/invoice/addOrUpdateCUserInvoice")
    Observable<BaseResponse<Object>> addOrUpdateInvoice(@Field("inv_id") String inv_id,
            @Field("inv_user_id") String inv_user_id, @Field("inv_type") int inv_type,
            @Field("inv_title") String inv_title, @Field("inv_duty_no") String inv_duty_no,
            @Field("inv_company_address") String inv_company_address, @Field("inv_phone") String inv_phone,
            @Field("inv_bank_name") String inv_bank_name, @Field("inv_bank_no") String inv_bank_no,
            @Field("inv_default") int inv_default);

    //添加售后物流
    @FormUrlEncoded
    @POST("c/aftersale/addOrderAfterSaleExp")
    Observable<BaseResponse<Object>> addOrderAfterSaleExp(@Field("exp_after_id") String exp_after_id,
            @Field("exp_mer_exp_id") String exp_mer_exp_id, @Field("exp_mer_exp_name") String exp_mer_exp_name,
            @Field("exp_no") String exp_no, @Field("exp_money") String exp_money,
            @Field("exp_imgs") String exp_imgs, @Field("exp_create_time") String exp_create_time);

    /**
     * All seven fields are Strings, including type and is_follow, so numeric flags must be turned
     * into text by the caller. log_sha_id is the same key checkMarketingBargain and
     * getBargainDetail send.
     */
    @FormUrlEncoded
    @POST("c/commodity/addShareLogByCut")
    Observable<BaseResponse<BargainResult>> addShareLogByCut(@Field("log_sku_id") String log_sku_id,
            @Field("log_com_id") String log_com_id, @Field("log_sha_id") String log_sha_id,
            @Field("type") String type, @Field("log_id") String log_id, @Field("log_adr_id") String log_adr_id,
            @Field("is_follow") String is_follow);

    /**
     * Cart additions use the opaque param string; what goes into the cart is decided entirely by
     * its contents.
     */
    @FormUrlEncoded
    @POST("c/shopCart/addShopCart")
    Observable<BaseResponse<Object>> addShopCart(@Field("param") String param);

    /**
     * Sends sku_com_id. The matching cancelSkuFollows sends a different key, sku_id, so the two
     * calls do not take the same identifier.
     */
    @FormUrlEncoded
    @POST("c/shopCart/my/operFollowSku")
    Observable<BaseResponse<Object>> addSkuFollows(@Field("sku_com_id") String sku_com_id);

    /**
     * Sends the serial number and source type and returns an untyped payload. weixin_app uses the
     * same two keys plus openid.
     */
    @FormUrlEncoded
    @POST("c/pay/alipay_app")
    Observable<BaseResponse<Object>> alipay_app(@Field("pay_serial_number") String pay_serial_number,
            @Field("source_type") String source_type);

    /**
     * Binds with phone and password only. bindUserHasNot posts to the path with a trailing "s" and
     * adds code and register_from.
     */
    @FormUrlEncoded
    @POST("c/user/addUserCJoinAdmin")
    Observable<BaseResponse<UserInfo>> bindUserHas(@Field("phone") String phone, @Field("passwd") String passwd,
            @Field("admin_code") String admin_code, @Field("join_user_name") String join_user_name,
            @Field("join_user_img") String join_user_img, @Field("join_user_sex") int join_user_sex,
            @Field("type") int type);

    /**
     * Differs from bindUserHas by path and by the extra code and register_from fields.
     * join_user_sex and type are ints and always present.
     */
    @FormUrlEncoded
    @POST("c/user/addUserCJoinAdmins")
    Observable<BaseResponse<UserInfo>> bindUserHasNot(@Field("phone") String phone, @Field("passwd") String passwd,
            @Field("code") String code, @Field("admin_code") String admin_code,
            @Field("join_user_name") String join_user_name, @Field("join_user_img") String join_user_img,
            @Field("join_user_sex") int join_user_sex, @Field("type") int type,
            @Field("register_from") String register_from);

    @GET
    Observable<WxLoginResult> callWechatLogin(@Url String url);

    //获取用户信息
    @GET
    Observable<WxUserInfo> callWechatUser(@Url String url);

    @GET
    Observable<WeiboUserInfo> callWeiboUser(@Url String url);

    /**
     * Follows are removed by foll_id, not by the sku or merchant id used when they were added.
     */
    @FormUrlEncoded
    @POST("c/follows/cancleFollows")
    Observable<BaseResponse<Object>> cancelFollows(@Field("foll_id") String foll_id);

    /**
     * Counterpart of addMerchantFollows, keyed by the same mer_id.
     */
    @FormUrlEncoded
    @POST("c/merchant/deleteMerchantFollows")
    Observable<BaseResponse<Object>> cancelMerchantFollows(@Field("mer_id") String mer_id);

    //取消订单
    @FormUrlEncoded
    @POST("c/order/cancelOrder")
    Observable<BaseResponse<Object>> cancelOrder(@Field("ordm_id") String id, @Field("ordm_cancel_cause") String reason);

    /**
     * Sends sku_id, whereas addSkuFollows sends sku_com_id. The leading slash makes this path
     * resolve from the host root.
     */
    @FormUrlEncoded
    @POST("/c/shopCart/my/operCancelFollowSku")
    Observable<BaseResponse<Object>> cancelSkuFollows(@Field("sku_id") String sku_id);

    /**
     * Takes after_id. closeOrderAfterSale sends the same key to a different path, so the two must
     * not be swapped.
     */
    @FormUrlEncoded
    @POST("c/aftersale/cancleOrderAfterSale")
    Observable<BaseResponse<Object>> cancleOrderAfterSale(@Field("after_id") String after_id);

    /**
     * The Java names new_password1 and new_password2 go out as pay_password1 and pay_password2.
     * BaseResponse has no type argument here, so no payload type is declared.
     */
    @FormUrlEncoded
    @POST("/c/set/updateUserCPayPassword")
    Observable<BaseResponse> changeNewPaymentPassword(@Field("pay_password1") String new_password1,
            @Field("pay_password2") String new_password2);

    /**
     * Leading slash: resolves from the host root, like the other /c/set calls.
     */
    @FormUrlEncoded
    @POST("/c/set/updateUserCPhone")
    Observable<BaseResponse> changeNewPhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * Pairs a cart line, shop_id, with the promotion, prom_id, chosen for it.
     */
    @FormUrlEncoded
    @POST("c/shopCart/saveSkuProm")
    Observable<BaseResponse<Object>> changeSkuProm(@Field("shop_id") String shop_id, @Field("prom_id") String prom_id);

    //校验code
    @FormUrlEncoded
    @POST("c/code/checks")
    Observable<BaseResponse<Object>> checkCode(@Field("phone") String phone, @Field("code") String code,
            @Field("state") String state);

    /**
     * Sends the param string and parses the reply as ComplimentaryResultBeen.
     */
    @FormUrlEncoded
    @POST("c/shopCart/checkComplimentary")
    Observable<BaseResponse<ComplimentaryResultBeen>> checkComplimentary(@Field("param") String param);

    /**
     * type is an int and always sent; code drops out when null.
     */
    @FormUrlEncoded
    @POST("c/user/checkJoinRegister")
    Observable<BaseResponse<UserInfo>> checkJoinRegister(@Field("type") int type, @Field("code") String code);

    /**
     * Takes only log_sha_id, the same key addShareLogByCut and getBargainDetail send.
     */
    @FormUrlEncoded
    @POST("c/commodity/checkMarketingBargain")
    Observable<BaseResponse<Object>> checkMarketingBargain(@Field("log_sha_id") String log_sha_id);

    /**
     * Same after_id key as cancleOrderAfterSale, on the closeOrderAfterSale path.
     */
    @FormUrlEncoded
    @POST("c/aftersale/closeOrderAfterSale")
    Observable<BaseResponse<Object>> closeOrderAfterSale(@Field("after_id") String after_id);

    /**
     * Posts to addOrderAfterSale with fifteen String fields. Counts and money such as after_count
     * and after_return_money must be formatted as text by the caller. Any null field is left out
     * of the body.
     */
    @FormUrlEncoded
    @POST("c/aftersale/addOrderAfterSale")
    Observable<BaseResponse<Object>> confirmAfterSale(@Field("after_ordm_id") String after_ordm_id,
            @Field("after_id") String after_id, @Field("after_sku_id") String after_sku_id,
            @Field("after_type") String after_type, @Field("after_count") String after_count,
            @Field("after_reason") String after_reason, @Field("after_desc") String after_desc,
            @Field("after_imgs") String after_imgs, @Field("after_return_money") String after_return_money,
            @Field("after_return") String after_return, @Field("after_area_id") String after_area_id,
            @Field("after_area_name") String after_area_name, @Field("after_area_desc") String after_area_desc,
            @Field("after_user_name") String after_user_name, @Field("after_user_phone") String after_user_phone);

    /**
     * 签收
     * @param orderMerId
     * @return
     */
    @POST("c/order/confirmGoods")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> confirmGoods(@Field("ordm_id") String orderMerId);

    /**
     * Removes a gift line by pres_id, a key none of the other cart calls use.
     */
    @FormUrlEncoded
    @POST("c/shopCart/delComplimentarySku")
    Observable<BaseResponse<Object>> delComplimentarySku(@Field("pres_id") String pres_id);

    /**
     * Removes a cart line by shop_id, the key updateSkuNumber and changeSkuProm also use.
     */
    @FormUrlEncoded
    @POST("c/shopCart/delShopCartSku")
    Observable<BaseResponse<Object>> delShopCartSku(@Field("shop_id") String shop_id);

    /**
     * deleteCoupon uses the same log_id key; only the path distinguishes a bonus from a coupon.
     */
    @FormUrlEncoded
    @POST("c/bonus/deleteBonus")
    Observable<BaseResponse<Object>> deleteBonus(@Field("log_id") String log_id);

    /**
     * Same log_id key as deleteBonus, on the coupon path.
     */
    @FormUrlEncoded
    @POST("c/coupon/deleteCoupon")
    Observable<BaseResponse<Object>> deleteCoupon(@Field("log_id") String log_id);

    /**
     * Keyed by inv_id, like setInvoiceDefault and getInvoiceDetail.
     */
    @FormUrlEncoded
    @POST("c/invoice/deleteCUserInvoice")
    Observable<BaseResponse<Object>> deleteInvoice(@Field("inv_id") String inv_id);

    /**
     * Sends a single string under the plural key ordm_ids.
     */
    @FormUrlEncoded
    @POST("c/order/deleteOrderMer")
    Observable<BaseResponse<Object>> deleteOrder(@Field("ordm_ids") String ordm_ids);

    /**
     * adr_id is the key shared with setAddressDefault and updateUserAddress.
     */
    @FormUrlEncoded
    @POST("c/address/deleteCUserAddress")
    Observable<BaseResponse<Object>> deleteUserAddress(@Field("adr_id") String adr_id);

    /**
     * lng is sent before lat in this form. current_page and per_page are ints, so paging is always
     * sent.
     */
    @FormUrlEncoded
    @POST("c/experience/findMearbyMerchantExpLists")
    Observable<BaseResponse<ComPageList<StoreBean>>> findMearbyMerchantExpLists(
            @Field("mer_cate_id") String mer_cate_id, @Field("lng") String lng, @Field("lat") String lat,
            @Field("current_page") int current_page, @Field("per_page") int per_page);

    /**
     * Twelve fields. Only the two paging ints are always present; every null String filter is
     * omitted, which leaves that filter unset on the request.
     */
    @FormUrlEncoded
    @POST("c/commodity/queryMerchantMainPage")
    Observable<BaseResponse<ComPageList<StoreBean>>> findMerchantMain(@Field("is_recommend") String is_recommend,
            @Field("show_type") String show_type, @Field("sort_type") String sort_type,
            @Field("distance_type") String distance_type, @Field("distance_value") String distance_value,
            @Field("city_code") String city_code, @Field("keywords") String keywords,
            @Field("experience_keywords") String experience_keywords, @Field("current_page") int current_page,
            @Field("per_page") int per_page, @Field("lng") String lng, @Field("lat") String lat);

    /**
     * The Java parameter id is sent as ord_id, next to the plural ordm_ids.
     */
    @POST("c/order/findPayDetails")
    @FormUrlEncoded
    Observable<BaseResponse<OrderInfo>> findPayDetails(@Field("ordm_ids") String ordm_ids, @Field("ord_id") String id);

    /**
     * A parameterless GET. operSignIn posts the chosen sign_id back.
     */
    @GET("c/myWallet/findSignInList")
    Observable<BaseResponse<MySignInInfo>> findSignInList();

    /**
     * No parameters; getReceivingAddress returns the full list instead of the default entry.
     */
    @GET("c/address/queryCUserAddressDefault")
    Observable<BaseResponse<ReceivingAddress>> getAddressDefault();

    /**
     * Posts to c/aftersale/getMyCouponList and reads pages of SaleOrderBeen. getMyCouponList
     * further down uses c/order/getMyCouponList, a separate path.
     */
    @FormUrlEncoded
    @POST("c/aftersale/getMyCouponList")
    Observable<BaseResponse<ComPageList<SaleOrderBeen>>> getAfterSale(@Field("current_page") int current_page,
            @Field("per_page") int per_page, @Field("keyword") String keyword);

    /**
     * Returns the whole area list in one reply, with no paging.
     */
    @GET("c/address/getAreas")
    Observable<BaseResponse<List<AreaBean>>> getAreas();

    /**
     * Posts the typed keywords to c/commodity/statistics. getHotWords uses
     * c/commodity/hot/statistics with GET.
     */
    @FormUrlEncoded
    @POST("c/commodity/statistics")
    Observable<BaseResponse<KeywordList>> getAssociationWords(@Field("keywords") String keywords);

    /**
     * 广告头部
     * @param address
     * @return
     */
    @GET("c/public/findAdvertisingByCode")
    Observable<BaseResponse<Adstmp>> getAvdertising(@Query("code") String address);

    /**
     * Same path and code query as getAvdertising, but the payload is parsed as Adstmp1 instead of
     * Adstmp, so the two methods read one endpoint into different shapes.
     */
    @GET("c/public/findAdvertisingByCode")
    Observable<BaseResponse<Adstmp1>> getAvdertisingSingle(@Query("code") String code);

    /**
     * Needs log_sha_id and log_id together; a null one is omitted.
     */
    @FormUrlEncoded
    @POST("c/commodity/findGoodsCutDetails")
    Observable<BaseResponse<BargainDetail>> getBargainDetail(@Field("log_sha_id") String log_sha_id,
            @Field("log_id") String log_id);

    /**
     * GET by log_id, the same key deleteBonus uses.
     */
    @GET("c/bonus/getBonusDetail")
    Observable<BaseResponse<RedBagBeen>> getBonusDetail(@Query("log_id") String log_id);

    /**
     * Uses the b/ prefix, unlike getDictionaryList, which reads the same eng_name query from
     * c/aftersale/getDictionaryList.
     */
    @GET("b/dictionary/getDictionaryList")
    Observable<BaseResponse<List<DictionaryData>>> getCancelReason(@Query("eng_name") String eng_name);

    /**
     * Resolves a cate_code to a CategoryBean through a query parameter.
     */
    @GET("c/public/findCateIdByCode")
    Observable<BaseResponse<CategoryBean>> getCateIdByCode(@Query("cate_code") String cate_code);

    /**
     * Adds a request header named cache with the value 300. Its effect depends on whatever in the
     * HTTP client reads that header; getCategoryAll sends no such header.
     */
    @GET("c/commodity/querySelectedCateAll")
    @Headers("cache:300")
    Observable<BaseResponse<List<CategoryBean>>> getCategory();

    /**
     * Full category list with no cache header, unlike getCategory.
     */
    @GET("c/commodity/queryCommodityCategoryAll")
    Observable<BaseResponse<List<CategoryBean>>> getCategoryAll();

    /**
     * The Java name sub_order_Id is sent as ords_id.
     */
    @GET("c/comment/findCommentDetailApp")
    Observable<BaseResponse<CommentWrapBeen>> getCommentDetail(@Query("ords_id") String sub_order_Id);

    /**
     * Keyed by ordm_id, not ords_id as getCommentDetail is, and parsed as CommentsWrapBeen2.
     */
    @GET("c/comment/findCommentDetailPc")
    Observable<BaseResponse<CommentsWrapBeen2>> getCommentDetailPc(@Query("ordm_id") String ordm_id);

    /**
     * The payload is a plain list of strings, with no bean.
     */
    @GET("c/comment/explainList")
    Observable<BaseResponse<List<String>>> getCommentExplain();

    /**
     * Four *_set filters, each a single String; paging ints are always sent.
     */
    @FormUrlEncoded
    @POST("c/bonus/queryCommodityListByBonus")
    Observable<BaseResponse<ProductListData>> getCommodityListByBonus(@Field("sku_id_set") String sku_id_set,
            @Field("mer_id_set") String mer_id_set, @Field("cate_id_set") String cate_id_set,
            @Field("brand_id_set") String brand_id_set, @Field("current_page") int current_page,
            @Field("per_page") int per_page);

    /**
     * Three query parameters; a null sku_id or values is simply not added to the URL.
     */
    @GET("c/commodity/queryCommoditySkuByValue")
    Observable<BaseResponse<CommoditySku>> getCommoditySkuByValue(@Query("sku_com_id") String sku_com_id,
            @Query("values") String values, @Query("sku_id") String sku_id);

    /**
     * com_id and sha_id go as query parameters; the payload is WrapCplist.
     */
    @GET("c/commodity/getCommoditySkuDetail")
    Observable<BaseResponse<WrapCplist>> getCommoditySkuDetail(@Query("com_id") String com_id,
            @Query("sha_id") String sha_id);

    /**
     * Sends plum_prom_id, not the prom_id key used by changeSkuProm and getComplimentaryList.
     */
    @FormUrlEncoded
    @POST("c/shopCart/findCommoditySkuListByPromId")
    Observable<BaseResponse<List<ProductBean>>> getCommoditySkuListByPromId(@Field("plum_prom_id") String plum_prom_id);

    /**
     * 活动赠品
     */
    @GET("c/shopCart/queryComplimentaryList")
    Observable<BaseResponse<List<CommoditySku>>> getComplimentaryList(@Query("prom_id") String prom_id,
            @Query("sku_price_sum") String sku_price_sum);

    /**
     * Despite the get prefix, this posts param to saveComplimentarySku and returns an untyped
     * payload.
     */
    @FormUrlEncoded
    @POST("c/shopCart/saveComplimentarySku")
    Observable<BaseResponse<Object>> getComplimentarySku(@Field("param") String param);

    /**
     * Three String filters and two paging ints; is_hot is sent as text.
     */
    @FormUrlEncoded
    @POST("c/home/getContentListByHome")
    Observable<BaseResponse<ComPageList<ZixunContent>>> getContentListByHome(@Field("keyword") String keyword,
            @Field("eng_name") String eng_name, @Field("is_hot") String is_hot,
            @Field("current_page") int current_page, @Field("per_page") int per_page);

    /**
     * 获取一级 类别
     * @return
     */
    @GET("/c/homepage/getHomePageCateList")
    Observable<BaseResponse<List<Category1st>>> getCouponCategoryList();

    /**获取我的优惠券总数*/
    @GET("c/coupon/getCouponCount")
    Observable<BaseResponse<CouponCount>> getCouponCount();

    /**
     * Filters by coupon_mer_id and returns a plain list, with no paging.
     */
    @GET("c/order/getCouponList")
    Observable<BaseResponse<List<CouponBeen>>> getCouponList(@Query("coupon_mer_id") String coupon_mer_id);

    /**
     * Leading slash; the paging values travel as query parameters.
     */
    @GET("/c/homepage/getHomePageCouponList")
    Observable<BaseResponse<List<CouponBeen>>> getCouponListByCateId(@Query("cate_first_id") String cate_first_id,
            @Query("current_page") int current_page, @Query("per_page") int per_page);

    /**
     * Keyed by com_id and returns a plain list of CouponBeen.
     */
    @GET("c/goods/getCouponListInGoodsDetail")
    Observable<BaseResponse<List<CouponBeen>>> getCouponListInGoodsDetail(@Query("com_id") String com_id);

    /**
     * Same eng_name query as getCancelReason, sent to the c/aftersale path.
     */
    @GET("c/aftersale/getDictionaryList")
    Observable<BaseResponse<List<DictionaryData>>> getDictionaryList(@Query("eng_name") String eng_name);

    /**
     * Keyed by cate_id and returns FeatureBeen entries.
     */
    @GET("c/commodity/findComExtendPropertyList")
    Observable<BaseResponse<List<FeatureBeen>>> getExtendProperty(@Query("cate_id") String cate_id);

    /**
     * A POST with no parameters and no form encoding, so Retrofit sends an empty request body.
     */
    @POST("c/fCodeMember/findFCodeSetDetail")
    Observable<BaseResponse<FCodeWrap>> getFCodeBuyDetail();

    /**
     * Only paging is sent; both ints are always present.
     */
    @FormUrlEncoded
    @POST("c/fCodeMember/queryFCodeCommodityMainPage")
    Observable<BaseResponse<ComPageList<ProductBean>>> getFCodeCommodityMainPage(
            @Field("current_page") int current_page, @Field("per_page") int per_page);

    /**
     * The explanation text comes back as a NewsBean.
     */
    @GET("c/fCodeGeneralize/findFCodeGenExplain")
    Observable<BaseResponse<NewsBean>> getFCodeGenExplain();

    /**
     * user_id and type are Strings and drop out when null; paging is always sent.
     */
    @FormUrlEncoded
    @POST("c/fCodeGeneralize/findFCodeGenOrderList")
    Observable<BaseResponse<ComPageList<OrderMerBeen>>> getFCodeGenOrder(@Field("current_page") int current_page,
            @Field("per_page") int per_page, @Field("type") String type, @Field("keyword") String keyword,
            @Field("user_id") String user_id);

    /**
     * Filters by grade_user_id, gen_code, grade_num and phone; paging is always sent.
     */
    @FormUrlEncoded
    @POST("c/fCodeGeneralize/findFCodeGenUserList")
    Observable<BaseResponse<ComPageList<UserInfo>>> getFCodeGenUser(@Field("grade_user_id") String grade_user_id,
            @Field("gen_code") String gen_code, @Field("grade_num") String grade_num,
            @Field("current_page") int current_page, @Field("per_page") int per_page, @Field("phone") String phone);

    /**
     * Same NewsBean payload as getFCodeGenExplain, on the fCodeMember path.
     */
    @GET("c/fCodeMember/getFCodeMemberExplain")
    Observable<BaseResponse<NewsBean>> getFCodeIntro();

    /**
     * 功能开启时，获取分销用户基础信息
     * @return
     */
    @POST("c/fCodeMember/getFCodeMemberDetail")
    Observable<BaseResponse<FCodeMine>> getFCodeMemberDetail();

    /**
     * Five fmeo_ String fields and no ordm id; the reply uses the same OrderInfo type as
     * findPayDetails.
     */
    @FormUrlEncoded
    @POST("c/fCodeMember/findPayDetails")
    Observable<BaseResponse<OrderInfo>> getFCodePayDetails(@Field("fmeo_source") String fmeo_source,
            @Field("fmeo_sourcename") String fmeo_sourcename, @Field("fmeo_shop_type") String fmeo_shop_type,
            @Field("fmeo_friend_phone") String fmeo_friend_phone, @Field("fmeo_friend_leave") String fmeo_friend_leave);

    /**
     * Paged records filtered by keyword; each entry is a Settlement.
     */
    @FormUrlEncoded
    @POST("c/fCodeGeneralize/findFCodeOrderSettlementList")
    Observable<BaseResponse<ComPageList<Settlement>>> getFCodeRecords(@Field("current_page") int current_page,
            @Field("per_page") int per_page, @Field("keyword") String keyword);

    /**
     * The Java id is sent as sett_id.
     */
    @POST("c/fCodeGeneralize/findFCodeOrderSettlementDetail")
    @FormUrlEncoded
    Observable<BaseResponse<SettlementDetail>> getFCodeRecordsDetail(@Field("sett_id") String id);

    /**
     * Same method shape as getTaskList, but on the fCodeMember path and with no show_type.
     */
    @GET("c/fCodeMember/findIntegralTaskList")
    Observable<BaseResponse<List<TaskBeen>>> getFCodeTaskList();

    /**
     * grade_num is sent as text alongside user_id.
     */
    @FormUrlEncoded
    @POST("c/fCodeGeneralize/findFCodeUserDetail")
    Observable<BaseResponse<UserInfo>> getFCodeUserDetail(@Field("user_id") String user_id,
            @Field("grade_num") String grade_num);

    /**
     * A parameterless GET returning a list of NewsWrapBean.
     */
    @GET("c/message/getFirstMessages")
    Observable<BaseResponse<List<NewsWrapBean>>> getFirstMess();

    /**
     * sku_id and area_code as queries; the payload is FreightInfoBean.
     */
    @GET("c/commodity/queryCommodityDetailByFreightName")
    Observable<BaseResponse<FreightInfoBean>> getFreightInfo(@Query("sku_id") String sku_id,
            @Query("area_code") String area_code);

    /**
     * A POST with no parameters, so the body is empty.
     */
    @POST("c/commodity/getGoodsCateList")
    Observable<BaseResponse<List<CategoryBean>>> getGoodsCateList();

    /**
     * Only paging is sent, as form fields.
     */
    @FormUrlEncoded
    @POST("c/commodity/getGoodsCutList")
    Observable<BaseResponse<ComPageList<ProductSha>>> getGoodsCutList(@Field("current_page") int current_page,
            @Field("per_page") int per_page);

    /**
     * com_cate_ids is one String; paging travels in the query string.
     */
    @GET("c/follows/getGoodsFollows")
    Observable<BaseResponse<ComPageList<ConcernSku>>> getGoodsFollows(@Query("com_cate_ids") String com_cate_ids,
            @Query("current_page") int current_page, @Query("per_page") int per_page);

    /**
     * Three String filters; a null coupon_flag is omitted from the URL.
     */
    @GET("c/order/getGoodsList")
    Observable<BaseResponse<CouponProductWrap>> getGoodsLis(@Query("coupon_id") String coupon_id,
            @Query("coupon_goods_id") String coupon_goods_id, @Query("coupon_flag") String coupon_flag);

    /**
     * Mixes both styles: the four filters go in the URL query while the paging ints go in the form
     * body.
     */
    @FormUrlEncoded
    @POST("c/commodity/getGoodsShareList")
    Observable<BaseResponse<ComPageList<ProductSha>>> getGoodsShareList(@Query("com_name") String com_name,
            @Query("com_cate_id") String com_cate_id, @Query("is_recommend") String is_recommend,
            @Query("keywords") String keywords, @Field("current_page") int current_page,
            @Field("per_page") int per_page);

    /**
     * Parameterless; returns a list of NewsBean.
     */
    @GET("c/content/queryHelpList")
    Observable<BaseResponse<List<NewsBean>>> getHelp();

    /**
     * Sends one eng_name field and returns ZixunCategory entries.
     */
    @FormUrlEncoded
    @POST("c/home/getHomeConsultList")
    Observable<BaseResponse<List<ZixunCategory>>> getHomeConsultList(@Field("eng_name") String eng_name);

    /**
     * Paging is passed as Strings here, unlike the int paging elsewhere; a null string drops that
     * parameter.
     */
    @GET("c/commodity/hot/statistics")
    Observable<BaseResponse<List<HotWords>>> getHotWords(@Query("current_page") String current_page,
            @Query("per_page") String per_page);

    /**
     * Shares area_code, ordm_coupon_id, shop_source_type, log_id, sha_id and share_log_id with
     * getShopCartCalculate, but sends them as GET query parameters.
     */
    @GET("c/myWallet/findIntegralDeductionUse")
    Observable<BaseResponse<IntegralUseBeen>> getIntegralDeductionUse(@Query("area_code") String area_code,
            @Query("ordm_coupon_id") String ordm_coupon_id, @Query("shop_source_type") String shop_source_type,
            @Query("log_id") String log_id, @Query("sha_id") String sha_id,
            @Query("share_log_id") String share_log_id);

    /**
     * Paging via query parameters; both ints are always sent.
     */
    @GET("c/myWallet/findIntegralRecordList")
    Observable<BaseResponse<ComPageList<IntegralBeen>>> getIntegralRecords(@Query("current_page") int current_page,
            @Query("per_page") int per_page);

    /**
     * A POST with no parameters, so the body is empty.
     */
    @POST("c/myWallet/findIntegralSet")
    Observable<BaseResponse<IntegralConfigBeen>> getIntegralSet();

    /**
     * Looks one invoice up by inv_id.
     */
    @GET("c/invoice/findCUserInvoiceById")
    Observable<BaseResponse<InvoiceBeen>> getInvoiceDetail(@Query("inv_id") String inv_id);

    /**
     * Returns every saved invoice in one list.
     */
    @GET("c/invoice/getCUserInvoiceList")
    Observable<BaseResponse<List<InvoiceBeen>>> getInvoiceList();

    /**
     * Keyed by after_id, and parsed as a list of ExpressBeen.
     */
    @GET("c/aftersale/getMerchantSendAddressList")
    Observable<BaseResponse<List<ExpressBeen>>> getLogistics(@Query("after_id") String after_id);

    /**
     * Keyed by catem_mer_id rather than mer_id.
     */
    @GET("c/merchant/getAllMerchantCatesList")
    Observable<BaseResponse<List<StoreCategory>>> getMerchantCatesList(@Query("catem_mer_id") String catem_mer_id);

    /**
     * Coordinates travel as mer_orientation_lon and mer_orientation_lat, unlike the lng and lat
     * keys used elsewhere.
     */
    @GET("c/merchant/getMerchantDetail")
    Observable<BaseResponse<StoreBean>> getMerchantDetail(@Query("mer_id") String mer_id,
            @Query("mer_orientation_lon") String mer_orientation_lon,
            @Query("mer_orientation_lat") String mer_orientation_lat);

    /**
     * lat comes before lng in this signature; paging is always sent.
     */
    @GET("c/follows/getMerchantExpFollows")
    Observable<BaseResponse<ComPageList<ExpStoreBeen>>> getMerchantExpFollows(
            @Query("cate_first_id") String cate_first_id, @Query("lat") String lat, @Query("lng") String lng,
            @Query("current_page") int current_page, @Query("per_page") int per_page);

    /**
     * The merchant key here is mmer_id, not mer_id.
     */
    @FormUrlEncoded
    @POST("c/experience/getMerchantExpList")
    Observable<BaseResponse<ComPageList<ExpStoreBeen>>> getMerchantExpLists(@Field("mmer_id") String mmer_id,
            @Field("exp_area_id") String exp_area_id, @Field("exp_area_name") String exp_area_name,
            @Field("lng") String lng, @Field("lat") String lat, @Field("current_page") int current_page,
            @Field("per_page") int per_page);

    /**
     * Coordinates use the keys lngs and lats.
     */
    @GET("c/experience/getMerchantExperience")
    Observable<BaseResponse<ExpStoreBeen>> getMerchantExperience(@Query("exp_id") String exp_id,
            @Query("lngs") String lngs, @Query("lats") String lats);

    /**
     * Filters by cate_first_id; paging is always sent.
     */
    @GET("c/follows/getMerchantFollows")
    Observable<BaseResponse<ComPageList<StoreBean>>> getMerchantFollows(@Query("cate_first_id") String cate_first_id,
            @Query("current_page") int current_page, @Query("per_page") int per_page);

    /**
     * Two category levels, com_cate_id_one and com_cate_id_two, plus a name filter.
     */
    @FormUrlEncoded
    @POST("c/merchant/getMerchantGoodsList")
    Observable<BaseResponse<ComPageList<ProductBean>>> getMerchantGoodsList(@Field("com_mer_id") String com_mer_id,
            @Field("com_cate_id_one") String com_cate_id_one, @Field("com_cate_id_two") String com_cate_id_two,
            @Field("com_name") String com_name, @Field("current_page") int current_page,
            @Field("per_page") int per_page);

    /**
     * inv_mer_id plus eng_name; the payload is a list of InvoiceType.
     */
    @GET("c/order/getMerchantInvoice")
    Observable<BaseResponse<List<InvoiceType>>> getMerchantInvoice(@Query("inv_mer_id") String inv_mer_id,
            @Query("eng_name") String eng_name);

    /**
     * Path values bind by name, not by position: with state "s" and phone "p" the path becomes
     * c/custom/code/login/s/p. Retrofit refuses a null path value, so both must be set.
     */
    @GET("c/custom/code/login/{state}/{phone}")
    Observable<BaseResponse<Object>> getMessageCode(@Path("phone") String phone, @Path("state") String state);

    //1.4.2查询单个系列列表信息
    @GET("/c/message/getMessagesList")
    Observable<BaseResponse<ComPageList<NewsBean>>> getMessageListByType(@Query("current_page") int p,
                                                                         @Query("per_page") int per_page,
                                                                         @Query("type") int type);

    /**
     * type is a String query; paging is always sent.
     */
    @GET("c/bonus/getMyBonusList")
    Observable<BaseResponse<ComPageList<RedBagBeen>>> getMyBonus(@Query("type") String type,
            @Query("current_page") int current_page, @Query("per_page") int per_page);

    /**
     * Filters by ords_ordm_id and show_type; each entry is an OrderSubBeen.
     */
    @GET("c/comment/myComentListApp")
    Observable<BaseResponse<ComPageList<OrderSubBeen>>> getMyComment(@Query("ords_ordm_id") String ords_ordm_id,
            @Query("show_type") String show_type, @Query("current_page") int current_page,
            @Query("per_page") int per_page);

    /**
     * The payload is a CouponWrapBeen that wraps the page, not a ComPageList.
     */
    @GET("c/coupon/getCouponList")
    Observable<BaseResponse<CouponWrapBeen>> getMyCoupon(@Query("type") String type,
            @Query("current_page") int current_page, @Query("per_page") int per_page);

    /**
     * Sends one param string in the query, on the c/order path.
     */
    @GET("c/order/getMyCouponList")
    Observable<BaseResponse<MyCouponBeen>> getMyCouponList(@Query("param") String param);

    /**
     * Parameterless GET; the payload is MyExtension.
     */
    @GET("c/fCodeGeneralize/findFCodeGeneralizeDetail")
    Observable<BaseResponse<MyExtension>> getMyExtension();

    /**
     * Same shape as getMyGoodsShareList; only the path differs.
     */
    @FormUrlEncoded
    @POST("c/commodity/findMyGoodsCutList")
    Observable<BaseResponse<ComPageList<CommoditySku>>> getMyGoodsCutList(@Field("log_status") String log_status,
            @Field("current_page") int current_page, @Field("per_page") int per_page);

    /**
     * Mirrors getMyGoodsCutList, with log_status as a String filter.
     */
    @FormUrlEncoded
    @POST("c/commodity/findMyGoodsShareList")
    Observable<BaseResponse<ComPageList<CommoditySku>>> getMyGoodsShareList(@Field("log_status") String log_status,
            @Field("current_page") int current_page, @Field("per_page") int per_page);

    /**
     * Parameterless; the payload is MyIntegralBeen.
     */
    @GET("c/myWallet/findIntegralMycountDetails")
    Observable<BaseResponse<MyIntegralBeen>> getMyIntegral();

    /**
     * Only paging is sent, to the lotto path.
     */
    @FormUrlEncoded
    @POST("c/lotto/myMarketingLottoList")
    Observable<BaseResponse<ComPageList<LottoBean>>> getMyLottoList(@Field("current_page") int current_page,
            @Field("per_page") int per_page);

    /**
     * Only paging is sent, to the treasureHunt path.
     */
    @FormUrlEncoded
    @POST("c/treasureHunt/myTreasureHuntList")
    Observable<BaseResponse<ComPageList<TreasureHunt>>> getMyTreasureList(@Field("current_page") int current_page,
            @Field("per_page") int per_page);

    /**
     * Shares ordm_coupon_id, shop_source_type, sha_id and share_log_id with getShopCartCalculate,
     * but has no area_code or log_id.
     */
    @GET("c/bonus/getMyUseBonusList")
    Observable<BaseResponse<RedBagWrapBeen>> getMyUseBonusList(@Query("ordm_coupon_id") String ordm_coupon_id,
            @Query("shop_source_type") String shop_source_type, @Query("sha_id") String sha_id,
            @Query("share_log_id") String share_log_id);

    /**
     * One bar_platform_type field; the payload is a list of NavigationBarBeen.
     */
    @FormUrlEncoded
    @POST("c/first/getNavigationBarList")
    Observable<BaseResponse<List<NavigationBarBeen>>> getNavigationBar(
            @Field("bar_platform_type") String bar_platform_type);

    /**
     * Same con_id key as getNewsDetail, but on the c/home path and parsed as ZixunContent.
     */
    @GET("c/home/queryNewsByIdDetail")
    Observable<BaseResponse<ZixunContent>> getNewsByIdDetail(@Query("con_id") String con_id);

    //获取文章类别
    @GET("c/content/queryNewsCateList")
    Observable<BaseResponse<List<NewsCategoryBean>>> getNewsCateList();

    //获取文章列表
    @GET("c/content/queryHelpContentList")
    Observable<BaseResponse<ComPageList<NewsBean>>> getNewsContentList(@Query("cate_id") String cate_id,
                                                                       @Query("groom_type") String groom_type,
                                                                       @Query("show_type") String show_type,
                                                                       @Query("current_page") int p,
                                                                       @Query("per_page") int per_page);

    //获取文章详情
    @GET("c/content/queryNewsByIdDetail")
    Observable<BaseResponse<NewsBean>> getNewsDetail(@Query("con_id") String id);

    //获取售后记录
    @POST("c/aftersale/getOrderAfterSaleList")
    @FormUrlEncoded
    Observable<BaseResponse<ComPageList<AfterSaleRecordBeen>>> getOrderAfterSaleList(@Field("current_page") int p, @Field("per_page") int per_page, @Field("keywords") String search);

    /**
     * 订单 类别 查询
     * @return
     */
    @GET("c/order/findOrderCountNum")
    Observable<BaseResponse<OrderCount>> getOrderCount();

    /**
     * A single ordm_id query returns one OrderMerBeen.
     */
    @GET("c/order/queryOrderDetails")
    Observable<BaseResponse<OrderMerBeen>> getOrderDetail(@Query("ordm_id") String ordm_id);

    /**
     * lot_type is a String form field.
     */
    @FormUrlEncoded
    @POST("c/lotto/getOrderSetIsOpen")
    Observable<BaseResponse<LottoBean>> getOrderIsOpen(@Field("lot_type") String lot_type);

    /**
     * ordm_status_type and ordm_code_set are Strings and drop out when null, which leaves those
     * filters unsent.
     */
    @FormUrlEncoded
    @POST("c/order/queryOrderList")
    Observable<BaseResponse<ComPageList<OrderMerBeen>>> getOrderList(@Field("current_page") int current_page,
            @Field("per_page") int per_page, @Field("keywords") String keywords,
            @Field("ordm_status_type") String ordm_status_type, @Field("ordm_code_set") String ordm_code_set);

    /**
     * Posts keyword and paging to the path spelled geOrderRefundList.
     */
    @FormUrlEncoded
    @POST("c/aftersale/geOrderRefundList")
    Observable<BaseResponse<ComPageList<RefundRecords>>> getOrderRefund(@Field("keyword") String keyword,
            @Field("current_page") int current_page, @Field("per_page") int per_page);

    /**
     * Keyed by log_id; the payload is PindanDetail.
     */
    @GET("c/commodity/findMarketingShareDetail")
    Observable<BaseResponse<PindanDetail>> getPindanDetail(@Query("log_id") String log_id);

    /**
     * The Java parameter session is sent under com_id, and type under shop_type.
     */
    @GET("c/comment/findSkuComentList")
    Observable<BaseResponse<CommentWrap2Been>> getProComments(@Query("shop_type") String type
    ,@Query("com_id") String session
    ,@Query("current_page") int current_page
    ,@Query("per_page") int per_page);

    /**
     * 获取商品详情
     */
    @GET("c/commodity/queryCommodityById")
    Observable<BaseResponse<ProductDetailBean>> getProductDetail(@Query("sku_id") String sku_id,
            @Query("area_code") String area_code, @Query("lon") String lon, @Query("lat") String lat);

    /**
     * Fourteen fields; only the two paging ints are always present. Price bounds and coordinates
     * are Strings, so the caller formats them, and any null filter is omitted.
     */
    @FormUrlEncoded
    @POST("c/commodity/queryCommodityMainPage")
    Observable<BaseResponse<ProductListData>> getProductList(@Field("current_page") int current_page,
            @Field("per_page") int per_page, @Field("com_cate_id") String com_cate_id,
            @Field("distance_type") String distance_type, @Field("distance_value") String distance_value,
            @Field("sort_type") String sort_type, @Field("lowest_price") String lowest_price,
            @Field("highest_price") String highest_price, @Field("keywords") String keywords,
            @Field("sku_barcode") String sku_barcode, @Field("lng") String lng, @Field("lat") String lat,
            @Field("city_code") String city_code, @Field("values") String values);

    //获取七牛云token
    @POST("b/com/uptoken/public")
    Observable<BaseResponse<QiLiuData>> getQiliuToken();

    /**
     * Full address list with no paging.
     */
    @GET("c/address/getCUserAddressList")
    Observable<BaseResponse<List<ReceivingAddress>>> getReceivingAddress();

    /**
     * show_type as a String plus paging ints.
     */
    @FormUrlEncoded
    @POST("c/commodity/queryRecommendCommoditPageList")
    Observable<BaseResponse<ComPageList<ProductBean>>> getRecommendProduct(@Field("show_type") String show_type,
            @Field("current_page") int current_page, @Field("per_page") int per_page);

    //获取售后详情
    @GET("c/aftersale/getAfterSaleDetail")
    Observable<BaseResponse<AfterSaleDetail>> getSaleDetail(@Query("after_id") String after_id);

    /**
     * Keyed by ords_id, unlike getSaleDetail, which takes after_id.
     */
    @GET("c/aftersale/getGoodsDetail")
    Observable<BaseResponse<AfterSaleBeen>> getSaleInfo(@Query("ords_id") String ords_id);

    /**
     * A single sku_id query.
     */
    @GET("c/commodity/getSeckillEventDetail")
    Observable<BaseResponse<SecKillBeen>> getSeckillDetail(@Query("sku_id") String sku_id);

    /**
     * getSeckillList2 reads a different path but parses it into the same list type.
     */
    @GET("c/commodity/getSeckillEventList")
    Observable<BaseResponse<List<SecKillBeen>>> getSeckillList();

    /**
     * Same return type as getSeckillList; only the path differs.
     */
    @GET("c/commodity/getSeckillEventList20181204")
    Observable<BaseResponse<List<SecKillBeen>>> getSeckillList2();

    /**
     * All nine fields are Strings, including is_submit and is_submit_two. submitOrder sends those
     * two as ints and shares six of these keys.
     */
    @FormUrlEncoded
    @POST("c/shopCart/getShopCartCalculate")
    Observable<BaseResponse<OrderBeen>> getShopCartCalculate(@Field("area_code") String area_code,
            @Field("ordm_coupon_id") String ordm_coupon_id, @Field("shop_source_type") String shop_source_type,
            @Field("log_id") String log_id, @Field("integral_is_use") String integral_is_use,
            @Field("sha_id") String sha_id, @Field("share_log_id") String share_log_id,
            @Field("is_submit") String is_submit, @Field("is_submit_two") String is_submit_two);

    /**
     * A POST with no parameters, so the body is empty.
     */
    @POST("c/shopCart/getShopCartCount")
    Observable<BaseResponse<CartCount>> getShopCartCount();

    /**
     * current_page=1 and per_page=100 are fixed in the path; the query parameters are appended
     * after them. The reply uses CfmResponse, not BaseResponse.
     */
    @GET("c/shopCart/queryShopCartListApp?current_page=1&per_page=100")
    Observable<CfmResponse<List<StoreBean>>> getShopCartList(@Query("param") String param,
            @Query("shop_is_selected") String shop_is_selected, @Query("shop_source_type") String shop_source_type,
            @Query("sha_id") String sha_id, @Query("share_log_id") String share_log_id);

    /**
     * A single sku_id query returns the ActivityBean list for that sku.
     */
    @GET("c/shopCart/queryPromotionList")
    Observable<BaseResponse<List<ActivityBean>>> getSkuPromotionList(@Query("sku_id") String sku_id);

    //获取系统列表数量提醒
    @GET("/c/message/getMessagesCount")
    Observable<BaseResponse<JsonObject>> getSystemMessageCount();

    //获取系统消息列表数量提醒
    @GET("/c/message/getMessagesList")
    Observable<BaseResponse<ComPageList<SystemMessage>>> getSystemMessageList(@Query("current_page") int p,
                                                                              @Query("per_page") int per_page,
                                                                              @Query("type") int type);

    /**
     * Same return type as getFCodeTaskList, but on the myWallet path with a show_type filter.
     */
    @GET("c/myWallet/findIntegralTaskList")
    Observable<BaseResponse<List<TaskBeen>>> getTaskList(@Query("show_type") String show_type);

    /**
     * An absolute URL overrides the base URL for this call. The reply is read as a raw body
     * because it has no BaseResponse shape. The url is AppConfig.QQ_UNIONID_URL. The Java parameter format is sent under the key
     * unionid.
     */
    @GET
    Observable<ResponseBody> getUnionid(@Url String url, @Query("access_token") String token, @Query("unionid") String format);

    /**
     * Parameterless; the payload is UserInfo.
     */
    @GET("c/custom/getUserInfo")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    /**
     * Uses the b/ prefix; type and type_port are both Strings.
     */
    @FormUrlEncoded
    @POST("b/custom/version")
    Observable<BaseResponse<Version>> getVersion(@Field("type") String type, @Field("type_port") String type_port);

    /**
     * The password goes under the key password, while bindUserHas and register use passwd.
     */
    @FormUrlEncoded
    @POST("c/custom/loginAccount")
    Observable<BaseResponse<UserInfo>> login(@Field("phone") String phone, @Field("password") String password);

    /**
     * A POST with no parameters, so the body is empty.
     */
    @POST("c/custom/logout")
    Observable<BaseResponse<Object>> loginOut();

    /**
     * A single login_token field.
     */
    @FormUrlEncoded
    @POST("c/custom/operLoginQR")
    Observable<BaseResponse<Object>> loginQR(@Field("login_token") String login_token);

    /**
     * Logs in with phone and code, in place of the password that login sends.
     */
    @FormUrlEncoded
    @POST("c/custom/login")
    Observable<BaseResponse<UserInfo>> messageLogin(@Field("phone") String phone, @Field("code") String code);

    /**
     * Sends both sku_com_id and shop_id.
     */
    @FormUrlEncoded
    @POST("c/shopCart/my/operMoveFollowSku")
    Observable<BaseResponse<Object>> moveFollowSku(@Field("sku_com_id") String sku_com_id,
            @Field("shop_id") String shop_id);

    /**
     * A single share_log_id field.
     */
    @FormUrlEncoded
    @POST("c/shopCart/operBargainSucceed")
    Observable<BaseResponse<Object>> operBargainSucceed(@Field("share_log_id") String share_log_id);

    /**
     * A GET with ment_id as its only query parameter.
     */
    @GET("c/comment/operCommentPraise")
    Observable<BaseResponse<Object>> operCommentPraise(@Query("ment_id") String ment_id);

    /**
     * A single sku_id field.
     */
    @FormUrlEncoded
    @POST("c/commodity/operShareComTask")
    Observable<BaseResponse<Object>> operShareComTask(@Field("sku_id") String sku_id);

    /**
     * The Java id is sent as sign_id.
     */
    @FormUrlEncoded
    @POST("c/myWallet/operSignInList")
    Observable<BaseResponse<Object>> operSignIn(@Field("sign_id") String id);

    /**
     * All five fields are Strings, including user_type, so a null register_from is dropped.
     */
    @FormUrlEncoded
    @POST("c/custom/reg")
    Observable<BaseResponse<UserInfo>> register(@Field("phone") String phone, @Field("code") String code,
            @Field("passwd") String passwd, @Field("user_type") String user_type,
            @Field("register_from") String register_from);

    //微信解绑
    @FormUrlEncoded
    @POST("c/user/relieveBinding")
    Observable<BaseResponse<Object> > relieveBinding(@Field("type")String type);

    /**
     * A single coupon_id field.
     */
    @FormUrlEncoded
    @POST("c/order/buyCouponFree")
    Observable<BaseResponse<Object>> saveCouponFree(@Field("coupon_id") String coupon_id);

    /**
     * Same keys as saveShopCartSelectedState, shop_ids and oper_type, on a different path.
     */
    @FormUrlEncoded
    @POST("c/shopCart/saveShopCartSelectedFcodePrice")
    Observable<BaseResponse<Object>> saveSelectedFcodePrice(@Field("shop_ids") String shop_ids,
            @Field("oper_type") String oper_type);

    /**
     * Same fields as saveSelectedFcodePrice; only the path tells them apart.
     */
    @FormUrlEncoded
    @POST("c/shopCart/saveShopCartSelectedSku")
    Observable<BaseResponse<Object>> saveShopCartSelectedState(@Field("shop_ids") String shop_ids,
            @Field("oper_type") String oper_type);

    /**
     * Posts only adr_id to updateCUserAddress; the full record goes through updateUserAddress.
     */
    @FormUrlEncoded
    @POST("c/address/updateCUserAddress")
    Observable<BaseResponse<Object>> setAddressDefault(@Field("adr_id") String adr_id);

    /**
     * Posts inv_id to updateCUserInvoice.
     */
    @FormUrlEncoded
    @POST("c/invoice/updateCUserInvoice")
    Observable<BaseResponse<Object>> setInvoiceDefault(@Field("inv_id") String inv_id);

    /**
     * Posts phone, code and the new password to c/custom/find and reads UserInfo back.
     */
    @FormUrlEncoded
    @POST("c/custom/find")
    Observable<BaseResponse<UserInfo>> setNewPassword(@Field("phone") String phone, @Field("code") String code,
            @Field("password") String password);

    /**
     * 提交
     * @return
     */
    @POST("c/shopCart/submitOrder")
    @FormUrlEncoded
    Observable<BaseResponse<OrderInfo>> submitOrder(@Field("param") String param,
                                                    @Field("shop_source_type") String shop_source_type,
                                                    @Field("log_id") String log_id,
                                                    @Field("integral_is_use") String integral_is_use,
                                                    @Field("sha_id") String sha_id,
                                                    @Field("share_log_id") String share_log_id,
                                                    @Field("is_submit") int is_submit,
                                                    @Field("is_submit_two") int is_submit_two);

    /**
     * Shares its path with updatePasswordByPhone. This variant also sends old_pass, and the int
     * type is always sent.
     */
    @FormUrlEncoded
    @POST("/c/set/updateUserCPassword")
    Observable<BaseResponse> updatePasswordByOld(@Field("type") int type, @Field("old_pass") String old_pass,
            @Field("new_pass1") String new_pass1, @Field("new_pass2") String new_pass2);

    /**
     * The same endpoint as updatePasswordByOld, with no old_pass field.
     */
    @FormUrlEncoded
    @POST("/c/set/updateUserCPassword")
    Observable<BaseResponse> updatePasswordByPhone(@Field("type") int type, @Field("new_pass1") String new_pass1,
            @Field("new_pass2") String new_pass2);

    /**
     * shop_sku_number is an int, so it is always sent, even when zero.
     */
    @FormUrlEncoded
    @POST("c/shopCart/updateSkuNumber")
    Observable<BaseResponse<Object>> updateSkuNumber(@Field("shop_id") String shop_id,
            @Field("shop_sku_number") int shop_sku_number);

    /**
     * adr_defalut, spelled as it stands, is an int and always sent. A null adr_id omits that key.
     */
    @FormUrlEncoded
    @POST("c/address/addOrUpdateCUserAddress")
    Observable<BaseResponse<Object>> updateUserAddress(@Field("adr_id") String adr_id,
            @Field("adr_user_id") String adr_user_id, @Field("adr_recevice_name") String adr_recevice_name,
            @Field("adr_recevice_phone") String adr_recevice_phone, @Field("adr_area_id") String adr_area_id,
            @Field("adr_area_name") String adr_area_name, @Field("adr_defalut") int adr_defalut,
            @Field("adr_desc") String adr_desc);

    /**
     * Eight String fields including id; any null one is left out of the body.
     */
    @POST("c/custom/updateUserC")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfo>> updateUserInfo(@Field("id")String id
    ,@Field("name")String name
            ,@Field("nickname")String nickname
            ,@Field("avatar")String avatar
            ,@Field("sex")String sex
            ,@Field("email")String email
            ,@Field("adcode")String adcode
            ,@Field("areas_name")String areas_name);

    /**
     * Leading slash; raw BaseResponse with no payload type.
     */
    @FormUrlEncoded
    @POST("/c/set/checkPayPassword")
    Observable<BaseResponse> verifyOriginPassword(@Field("pay_password") String pay_password);

    /**
     * Carries the same two keys as alipay_app; the Java wxtoopenid goes out as openid, and the
     * payload is parsed as ResultWeixin.
     */
    @POST("c/pay/wx_app_pay")
    @FormUrlEncoded
    Observable<BaseResponse< ResultWeixin > > weixin_app(@Field("pay_serial_number") String num,@Field("source_type") String type,@Field("openid") String wxtoopenid);

}
