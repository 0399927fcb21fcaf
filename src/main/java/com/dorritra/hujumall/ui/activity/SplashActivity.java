/*
 * Runs the launch screen: hides the title and status bars, reports the install source to the
 * server on the first launch only, fetches the area list into local storage, and after a
 * two-second pause asks for runtime permissions and opens MainActivity. The first-launch flag
 * lives in the "first_in" preferences. The area download and the delayed jump start together, so
 * MainActivity can open before area data has arrived; DataUtil's hasData flag records when it has.
 */
package com.dorritra.hujumall.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.config.AppConfig;
import com.dorritra.hujumall.data.been.AreaBean;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.QiLiuData;
import com.dorritra.hujumall.data.param.DownLoadSourceParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.utils.DataUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    /**
     * Defaults to true and is reloaded from preferences in initOperation.
     */
    private boolean isFirstIn = true;
    private SharedPreferences preferences;

    @Override
    public int bindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initOperation() {
       // Created before jump runs, because jump's permission request uses this instance.
       rxPermissions=new RxPermissions(this);
        preferences = getSharedPreferences("first_in", Context.MODE_PRIVATE);
        // A missing key reads as true, so a fresh install counts as the first launch.
        isFirstIn = preferences.getBoolean("isFirst", true);
        if (isFirstIn){
            uploadSource();
            // The flag is cleared right after the upload is started, not after it succeeds, so a
            // failed report is not repeated on a later launch.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isFirst",false);
            editor.apply();
        }
        // These two run on every launch.
        getArea();
        jump();
    }

    @Override
    protected void setPretreatment() {
        // requestWindowFeature only takes effect before the content view is set, so this hook has
        // to run before the layout is applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    private Gson mGson=new Gson();
    public void uploadSource(){
        // The channel string is split on "_" and its second part picks the store name: for "xx_2"
        // the part is "2" and sname becomes "华为市场"; parts other than 1 to 4 keep the default
        // "平台下载".
        final String[] cType=SystemUtil.getInstance().getChannel().split("_");
        String sname="平台下载";
        switch (cType[1]){
            case "1":
                sname="应用宝";
                break;
            case "2":
                sname="华为市场";
                break;
            case "3":
                sname="百度助手";
                break;
            case "4":
                sname="平台下载";
                break;
        }
        // The parameters are serialized by Gson into one JSON string, which is the single argument
        // passed to addAppRecord.
        final DownLoadSourceParam parame=new DownLoadSourceParam("1","安卓","1","示例",SystemUtil.getInstance().getVersionName(),cType[1],sname);
        HttpHelper.instance().mApi.addAppRecord(mGson.toJson(parame))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        // Only a rejected response is shown; failures are just logged, so the
                        // launch goes on either way.
                        if (!response.isSuccess()){
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
    public void getConfig() {
        HttpHelper.instance().mApi.getQiliuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).<BaseResponse<QiLiuData>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<QiLiuData>>() {
                    @Override
                    public void accept(BaseResponse<QiLiuData> qiLiuDataBaseResponse) throws Exception {
                        if (qiLiuDataBaseResponse.isSuccess()) {
                            // Stores the storage domain and upload token in static AppConfig
                            // fields for other code to read; on failure they keep their previous
                            // values.
                            AppConfig.BUCKET_TEST_URL = qiLiuDataBaseResponse.getData().getDomain();
                            AppConfig.BUCKET_TOKEN = qiLiuDataBaseResponse.getData().getToken();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    private RxPermissions rxPermissions;

    public void jump() {
        // Timer ticks arrive on a background scheduler; observeOn moves them to the main thread
        // before flatMap, so the permission request is made from the UI thread.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Long, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Long aLong) throws Exception {
                        // RxPermissions' request emits a single true only when all four
                        // permissions are granted.
                        return rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission
                                .ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
                    }
                })
                .compose(RxLifecycle.bind(this).<Boolean>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Granted or not, MainActivity is started and the splash finished; a
                        // refusal only adds a warning message.
                        if (aBoolean) {
                            MainActivity.startMainActivity(SplashActivity.this);
                            finish();
                        } else {
                            showMsg("用户禁止相应权限,某些功能可能无法正常使用！");
                            MainActivity.startMainActivity(SplashActivity.this);
                            finish();
                        }
                    }
                });
    }
    public void getArea(){
        HttpHelper.instance().mApi.getAreas()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).<BaseResponse<List<AreaBean>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<AreaBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<AreaBean>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()){
                            // Area data is saved and hasData set only on success; a rejected
                            // response is ignored without a message.
                            DataUtil.insertAreaData(listBaseResponse.getData());
                            DataUtil.getInstance().hasData=true;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Unlike the other requests here, a failure shows the raw exception
                        // message to the user.
                        showMsg(throwable.getMessage());
                    }
                });
    }
}
