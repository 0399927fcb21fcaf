/*
 * Builds one process-wide OkHttp client and a Retrofit ApiService, and exposes them through a
 * lazily created singleton. The client combines CommonInterceptor for the token header, a network
 * cache interceptor, a cookie jar and a 10 MB disk cache, and it binds TLS to the platform's
 * default trust store. init(Context) must run before the first instance() or service() call,
 * because the constructor reads the static context for the cache directory and the interceptors.
 * The remaining methods flatten parameter objects into the positional arguments that ApiService
 * expects.
 */
package com.dorritra.hujumall.http;

import android.content.Context;

import com.dorritra.hujumall.config.AppConfig;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.InvoiceBeen;
import com.dorritra.hujumall.data.param.AfterSaleParam;
import com.dorritra.hujumall.data.param.UserAddressParam;
import com.dorritra.hujumall.http.api.ApiService;
import com.dorritra.hujumall.http.cookie.CookiesManager;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class HttpHelper {

    /**
     * Public, so callers reach the API either through instance().mApi or through service().
     */
    public ApiService mApi;

    /**
     * Set only by init and null until then; a constructor run before init fails on getCacheDir.
     */
    private static Context mContext;


    //缓存文件最大值10M
    private int HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 10 * 1024 * 1024;

    OkHttpClient okHttpClient;

    /**
     * volatile lets the double-checked locking in instance() hand a fully constructed object to
     * other threads.
     */
    private static volatile HttpHelper sHttpHelper;

    private HttpHelper() {
        //打印日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        //Cache
        File baseDir = mContext.getCacheDir();
        // Responses are cached in a "HttpResponseCache" folder under the app cache directory,
        // capped at 10 * 1024 * 1024 = 10,485,760 bytes.
        File cacheDir = new File(baseDir, "HttpResponseCache");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The application interceptor runs once per call, before retries and redirects. The
        // network interceptor runs for each real network exchange and is skipped when the disk
        // cache answers.
        builder.addInterceptor(new CommonInterceptor(mContext))
               .addNetworkInterceptor(new CacheInterceptor())
               .retryOnConnectionFailure(true)
               //设置超时和重连
               .connectTimeout(10000, TimeUnit.MILLISECONDS)
               .readTimeout(10000 + 5000, TimeUnit.MILLISECONDS)
               .writeTimeout(15000, TimeUnit.MILLISECONDS)
               .cookieJar(new CookiesManager(mContext))
               .cache(new Cache(cacheDir, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE));

        // bindSSL always returns this same builder, with or without a socket factory, so build()
        // runs in either case.
        okHttpClient = bindSSL(builder)
                .build();

        // The RxJava2 adapter makes ApiService methods return Observables. Lenient Gson accepts
        // JSON that strict parsing would reject, such as unquoted names.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();

        mApi = retrofit.create(ApiService.class);
    }


    /**
     * 使用系统默认证书校验配置 SSL
     */
    public static OkHttpClient.Builder bindSSL(OkHttpClient.Builder builder) {
        X509TrustManager xtm = null;

        SSLContext sslContext = null;
        try {
            // Initialising with a null KeyStore loads the system's default trusted certificates.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Takes the first X509TrustManager, because OkHttp needs it passed together with the
            // socket factory.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    xtm = (X509TrustManager) trustManager;
                    break;
                }
            }

            sslContext = SSLContext.getInstance("SSL");

            sslContext.init(null, new TrustManager[]{xtm}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        // When either step failed, the builder keeps OkHttp's own default TLS setup.
        if (sslContext == null || xtm == null) {
            return builder;
        }
       return builder.sslSocketFactory(sslContext.getSocketFactory(), xtm);
    }

    public static HttpHelper instance() {
        // The unlocked check skips synchronisation once the instance exists. The second check
        // inside the lock stops two threads that both saw null from building two clients.
        if (sHttpHelper == null) {
            synchronized (HttpHelper.class) {
                if (sHttpHelper == null) {
                    sHttpHelper = new HttpHelper();
                }
            }
        }

        return sHttpHelper;
    }

    /**
     * Also creates the singleton on first use, so the same init precondition applies.
     */
    public static ApiService service() {
        return instance().mApi;
    }

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Passes the eight address fields in the order the ApiService method declares; any null field
     * is forwarded as null.
     */
    public Observable<BaseResponse<Object>>  updateUserAddress(UserAddressParam userAddressParam){
        return  mApi.updateUserAddress(userAddressParam.getAdr_id(),userAddressParam.getAdr_user_id(),
                userAddressParam.getAdr_recevice_name(),userAddressParam.getAdr_recevice_phone(),
                userAddressParam.getAdr_area_id(),userAddressParam.getAdr_area_name(),
                userAddressParam.getAdr_defalut(),userAddressParam.getAdr_desc());
    }
    /**
     * Unlike the address call, the user id comes from stored preferences, not from the invoice
     * object.
     */
    public Observable<BaseResponse<Object>>  addOrupdateInvoice(InvoiceBeen invoiceBeen){
        return  mApi.addOrUpdateInvoice(invoiceBeen.getInv_id(),
                UserPreferenceUtil.getUserId(),
                invoiceBeen.getInv_type(),
                invoiceBeen.getInv_title(),
                invoiceBeen.getInv_duty_no(),
                invoiceBeen.getInv_company_address(),
                invoiceBeen.getInv_phone(),
                invoiceBeen.getInv_bank_name(),
                invoiceBeen.getInv_bank_no(),
                invoiceBeen.getInv_default());
    }

    /**
     * Forwards fifteen after-sale fields by position only, so this list and the order in
     * ApiService.confirmAfterSale must change together.
     */
    public Observable<BaseResponse<Object>> confirmAfterSale(AfterSaleParam afterSaleParam){
        return mApi.confirmAfterSale(
                afterSaleParam.getAfter_ordm_id(),
                afterSaleParam.getAfter_id(),
                afterSaleParam.getAfter_sku_id(),
                afterSaleParam.getAfter_type(),
                afterSaleParam.getAfter_count(),
                afterSaleParam.getAfter_reason(),
                afterSaleParam.getAfter_desc(),
                afterSaleParam.getAfter_imgs(),
                afterSaleParam.getAfter_return_money(),
                afterSaleParam.getAfter_return(),
                afterSaleParam.getAfter_area_id(),
                afterSaleParam.getAfter_area_name(),
                afterSaleParam.getAfter_area_desc(),
                afterSaleParam.getAfter_user_name(),
                afterSaleParam.getAfter_user_phone());
    }

}
