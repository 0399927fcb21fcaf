/*
 * Binds each flash-sale session row: it parses the session's start and end strings, shows a label
 * and, for running or upcoming sessions, a ticking hours-minutes-seconds countdown, then fills a
 * nested list with the session's goods. The type fixed at construction picks which of these parts
 * appear. Each countdown is an Rx interval whose Disposable is stored as a tag on the row view.
 * The next bind of that recycled view disposes it before starting a new one, and the owning
 * fragment's DESTROY_VIEW event also ends it.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.CommoditySku_S;
import com.dorritra.hujumall.data.been.SecKillBeen;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * @description： 秒杀列表数据适配器
 * -----------------------------------------------------------------
 */
public class SecKillAdapter2 extends BaseQuickAdapter<SecKillBeen,BaseViewHolder> {

    /**
     * Picks the row mode for every session. 1 counts down to the end, 2 counts down to the start,
     * 3 hides the countdown area, and any other value only sets up the goods list. It also decides
     * whether the inner adapter is told the sale has begun.
     */
    private final int mType;

    /**
     * Lifecycle source for the countdown subscriptions, which are disposed when this fragment's
     * view is destroyed.
     */
    private BaseFragment mBaseFragment;

    public SecKillAdapter2(@Nullable List<SecKillBeen> data, int type, BaseFragment fragment) {
        super(R.layout.fragment_second_kill_item2, data);
        this.mType = type;
        this.mBaseFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecKillBeen secKillBeen) {
        // Both times must match this exact pattern. Joda's parse throws IllegalArgumentException
        // on text it cannot read, which aborts the bind.
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        DateTime startTime = DateTime.parse(secKillBeen.getAct_date_start(), format);
        DateTime endTime = DateTime.parse(secKillBeen.getAct_date_end(), format);
        // The clock is read once per bind, so the countdown is fixed at bind time and then
        // advanced by ticks rather than by reading the clock again.
        DateTime nowTime = new DateTime();

        TextView mCountdownHour = helper.getView(R.id.countdown_hour);
        TextView mCountdownMinute = helper.getView(R.id.countdown_minute);
        TextView mCountdownSecond = helper.getView(R.id.countdown_second);
        // Rows are recycled, so this tag may still hold the timer from the item the view showed
        // before. Disposing it stops that timer from writing into views that now show this item.
        Object previous = helper.itemView.getTag(R.id.countdown_hour);
        if (previous instanceof Disposable) {
            ((Disposable) previous).dispose();
        }


        switch (mType) {
            case 1:
                helper.setGone(R.id.count_time_layout, true)
                        .setText(R.id.tips, startTime.toString("HH:mm") + " " + "正在秒杀")
                        .setText(R.id.tv_describe, "距结束");
                // Milliseconds from now until the end. This is negative when the session has
                // already ended; the take count is then 1 and the single tick shows zeros.
                long time = new Duration(nowTime, endTime).getMillis();
                // Emits 0, 1, 2… once a second, with the first tick immediately. The take count
                // covers the whole seconds left plus a final tick that shows zero. The
                // subscription is disposed when the row is rebound or the fragment's view is
                // destroyed, so it stops writing into these views then.
                helper.itemView.setTag(R.id.countdown_hour, Observable.interval(0L,1000, TimeUnit.MILLISECONDS)
                        .take(Math.max(time, 0L)/1000 + 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleCompact.bind(mBaseFragment).disposeObservableWhen(
                                LifecycleEvent.DESTROY_VIEW
                        ))
                        .subscribe(aLong -> {
                            // Worked example: with time 3,725,000 ms and tick 0, hours is 1,
                            // minute is (3,725,000 − 3,600,000)/60,000 = 2 and seconds is 3,725 %
                            // 60 = 5, shown as 01, 02, 05. Once the ticks reach the remaining
                            // time, the else branch shows a plain 0 in each field.
                            if (time>aLong*1000){
                                long hours = (time-aLong*1000)/(60*60*1000);
                                long minute = (time-aLong*1000-hours*60*60*1000)/(60*1000);
                                // Seconds come straight from the remainder: whole seconds left,
                                // modulo 60, independent of the hours and minutes above.
                                long seconds = (time-aLong*1000)/1000%60;
                                mCountdownHour.setText(hours<10?"0"+hours:""+hours);
                                mCountdownMinute.setText(minute<10?"0"+minute:""+minute);
                                mCountdownSecond.setText(seconds<10?"0"+seconds:""+seconds);
                            }else{
                                mCountdownHour.setText("0");
                                mCountdownMinute.setText("0");
                                mCountdownSecond.setText("0");
                            }
                        }));
                break;
            // Same countdown as the running case, but measured to the start time.
            case 2:
                helper.setGone(R.id.count_time_layout, true)
                        .setText(R.id.tips, startTime.toString("MM-dd日HH:mm") + " 开始")
                        .setText(R.id.tv_describe, "距开始");
                long time2 = new Duration(nowTime, startTime).getMillis();
                helper.itemView.setTag(R.id.countdown_hour, Observable.interval(0L,1000, TimeUnit.MILLISECONDS)
                        .take(Math.max(time2, 0L)/1000 + 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleCompact.bind(mBaseFragment).disposeObservableWhen(
                                LifecycleEvent.DESTROY_VIEW
                        ))
                        .subscribe(aLong -> {
                            if (time2>aLong*1000){
                                long hours = (time2-aLong*1000)/(60*60*1000);
                                long minute = (time2-aLong*1000-hours*60*60*1000)/(60*1000);
                                long seconds = (time2-aLong*1000)/1000%60;
                                mCountdownHour.setText(hours<10?"0"+hours:""+hours);
                                mCountdownMinute.setText(minute<10?"0"+minute:""+minute);
                                mCountdownSecond.setText(seconds<10?"0"+seconds:""+seconds);
                            }else{
                                mCountdownHour.setText("0");
                                mCountdownMinute.setText("0");
                                mCountdownSecond.setText("0");
                            }
                        }));
                break;
            // No timer is started here. Any earlier one was already disposed above, so the
            // countdown fields keep whatever text they last had while the area is hidden.
            case 3:
                helper.setGone(R.id.count_time_layout, false)
                        .setText(R.id.tips, startTime.toString("MM-dd日HH:mm") + " 开始");
                break;
                default:
        }

        // A fresh layout manager and SecKillAdapter are made on every bind, so the nested list
        // always holds this session's goods. Nested scrolling is off so the inner list moves with
        // the outer one.
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        SecKillAdapter secKillAdapter = new SecKillAdapter(secKillBeen.getGoodsList());
        recyclerView.setAdapter(secKillAdapter);
        // Only the running mode counts as begun for the goods rows.
        secKillAdapter.setBegin(mType == 1);
        secKillAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the inner adapter's own data, so the click opens the detail
                // page for that goods row's sku.
                ProductDetailActivity.startProductDetailActivity(mContext,
                        secKillAdapter.getData().get(position).getSku_id());
            }
        });
    }

}
