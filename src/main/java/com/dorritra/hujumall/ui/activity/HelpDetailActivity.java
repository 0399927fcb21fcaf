/*
 * Shows one help article passed in the intent, with its name as the title and its HTML content
 * rendered into a TextView. MyImageGetter resolves the images in the HTML. The first render gets
 * no drawable for an unseen source while that image downloads on an IO thread. When the image
 * arrives it is cached by source and the whole HTML is rendered again, and this time the image is
 * found in the cache. Pending downloads are held in a CompositeDisposable that onDestroy disposes.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.NewsBean;
import com.dorritra.hujumall.utils.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HelpDetailActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.content)
    TextView mContent;
    private NewsBean mHelpBeen;
    private MyImageGetter mImageGetter;
    /**
     * Downloaded images keyed by their source string. It is written only in the main-thread
     * subscriber and read during rendering.
     */
    private Map<String, Drawable> mHashMap = new HashMap<>();
    /**
     * The article HTML is kept so that each finished download can render the same markup again.
     */
    private String htmlThree = "";
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void initOperation() {
        mImageGetter = new MyImageGetter();
        mHelpBeen = (NewsBean)getIntent().getSerializableExtra("help");
        // Without the "help" extra, the title and content stay as the layout left them.
        if (mHelpBeen!=null){
            mCenterTextview.setText(mHelpBeen.getName());
            htmlThree =mHelpBeen.getContent();
            mContent.setText(Html.fromHtml(htmlThree,mImageGetter,null));
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void onDestroy() {
        mDisposables.dispose();
        super.onDestroy();
    }

    public static void startHelpDetailActivity(Context context,NewsBean helpBeen){
        Intent intent=new Intent(context,HelpDetailActivity.class);
        intent.putExtra("help",helpBeen);
        context.startActivity(intent);
    }

    class MyImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(final String source) {
            Drawable drawable = null;
            // A cached source is returned at once. Any other source starts a download, and
            // getDrawable returns null for it on this pass.
            if (mHashMap.get(source) != null) {
                drawable = mHashMap.get(source);
            } else
                mDisposables.add(Observable.just(source).map(new Function<String, Drawable>() {
                    @Override
                    public Drawable apply(String s) throws Exception {
                        return getNetWorkDrawable(s);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Drawable>() {
                            @Override
                            public void accept(Drawable drawable) throws Exception {
                                mHashMap.put(source, drawable);
                                // Re-parsing the whole HTML with the same getter is how the new
                                // image appears, because this time it comes from the cache.
                                mContent.setText(Html.fromHtml(htmlThree, mImageGetter, null));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }));
            return drawable;
        }
    }

    //初始化，使用默认图片
    public Drawable getNetWorkDrawable(String urlString) {
        // Runs on the IO thread for MyImageGetter. Any failure yields the default picture, sized
        // the same way as a downloaded one, so the renderer always gets a drawable with bounds.
        Drawable mDefaultDrawable = getResources().getDrawable(R.mipmap.pic_default_sm);
        Drawable drawable = null;
        try {
            try {
                URL imgUrl = new URL(urlString);
                InputStream is = imgUrl.openStream();
                try {
                    drawable = Drawable.createFromStream(is, "src");
                } finally {
                    // The stream is closed in finally even when decoding throws.
                    is.close();
                }
                // The intrinsic size is treated as dp and converted to pixels. If the stream could
                // not be decoded, createFromStream returns null, and the call here throws into the
                // fallback below.
                drawable.setBounds(0, 0,
                        SystemUtil.dp2px(drawable.getIntrinsicWidth()),
                        SystemUtil.dp2px(drawable.getIntrinsicHeight())
                );
            } catch (Exception e) {
                e.printStackTrace();
                // Bad URL, IO failure or an undecodable image all fall back to the default
                // picture.
                drawable = mDefaultDrawable;
                drawable.setBounds(0, 0,
                        SystemUtil.dp2px(drawable.getIntrinsicWidth()),
                        SystemUtil.dp2px(drawable.getIntrinsicHeight())
                );
            }
        } catch (Throwable e) {
            // The outer catch also takes Errors such as running out of memory on a large image,
            // and falls back the same way.
            e.printStackTrace();
            drawable = mDefaultDrawable;
            drawable.setBounds(0, 0,
                    SystemUtil.dp2px(drawable.getIntrinsicWidth()),
                    SystemUtil.dp2px(drawable.getIntrinsicHeight())
            );
        }
        return drawable;
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }
}
