/*
 * Shows one flash-sale session: a header with a status line and an hours, minutes and seconds
 * countdown, above a list of the session's goods. initOperation reads the session and whether it
 * has begun from the arguments, then parses the session's start and end strings. It counts down to
 * the end if the session has begun, or to the start if not. MyCount updates the header each second
 * and, when it finishes, asks the host activity to reload; onDestroyView cancels it. The buy
 * control in a row opens product detail only when the adapter's begin flag is set, while tapping
 * the row itself always does.
 */
package com.dorritra.hujumall.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.CommoditySku_S;
import com.dorritra.hujumall.data.been.SecKillBeen;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.activity.SecKillActivity;
import com.dorritra.hujumall.ui.adapter.SecKillAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SecKillFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * True when the session is running; it picks the target time and labels and is passed on to
     * the adapter.
     */
    private boolean mBegin;
    private List<CommoditySku_S> mProBeenList = new ArrayList<>();
    private SecKillAdapter mSecKillAdapter;
    private View header;
    private View notDataView;
    private SecKillBeen mSecKillBeen;

    TextView mTips, mTvDescribe, mCountdownHour, mCountdownMinute, mCountdownSecond;

    private MyCount countDownTime;
    /**
     * Milliseconds from now to the end (running session) or to the start (upcoming session); used
     * as the countdown's length.
     */
    private long time;

    public static SecKillFragment newInstance(SecKillBeen secKillBeen, boolean begin) {
        SecKillFragment fragment = new SecKillFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("seckill", secKillBeen);
        bundle.putBoolean("begin", begin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        mSecKillBeen = (SecKillBeen) getArguments().getSerializable("seckill");
        mBegin = getArguments().getBoolean("begin");

        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无相关商品！");
        header = LayoutInflater.from(mContext).inflate(R.layout.second_kill_header, (ViewGroup) recyclerview.getParent(), false);
        mTips = header.findViewById(R.id.tips);
        mTvDescribe = header.findViewById(R.id.tv_describe);
        mCountdownHour = header.findViewById(R.id.countdown_hour);
        mCountdownMinute = header.findViewById(R.id.countdown_minute);
        mCountdownSecond = header.findViewById(R.id.countdown_second);
        mProBeenList = mSecKillBeen.getGoodsList();
        //初始化秒杀开始时间和结束时间
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        // Both strings must match yyyy-MM-dd HH:mm:ss; parse throws on any other form, such as a
        // value without the seconds field.
        DateTime startTime = DateTime.parse(mSecKillBeen.getAct_date_start(), format);
        DateTime endTime = DateTime.parse(mSecKillBeen.getAct_date_end(), format);
        // Taken in the device's default time zone, as are the parsed times, since the formatter
        // sets no zone.
        DateTime nowTime = new DateTime();
        if (mBegin) {
            mTips.setText("秒杀中 先下单先得");
            mTips.setTextColor(Color.parseColor("#F9860A"));
            mTvDescribe.setText("距结束");
            // Duration from now until the end; it is negative once the end has passed.
            Duration d = new Duration(nowTime, endTime);
            time = d.getMillis();
        } else {
            mTips.setText("秒杀即将开始 先下单先得");
            mTvDescribe.setText("距开始");
            mTips.setTextColor(Color.parseColor("#333333"));
            Duration d = new Duration(nowTime, startTime);
            time = d.getMillis();
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mSecKillAdapter = new SecKillAdapter(mProBeenList);
        recyclerview.setAdapter(mSecKillAdapter);
        mSecKillAdapter.addHeaderView(header);
        mSecKillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.go_buy_layout:
                        // Buying is ignored while the adapter's begin flag is false; the flag is
                        // set from mBegin below.
                        if (mSecKillAdapter.isBegin()) {
                            ProductDetailActivity.startProductDetailActivity(mContext, mSecKillAdapter.getData().get(position).getSku_id());
                        }
                        break;
                }
            }
        });
        mSecKillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductDetailActivity.startProductDetailActivity(mContext, mSecKillAdapter.getData().get(position).getSku_id());
            }
        });
        // Passes the running or upcoming state to the adapter, which both rows and the buy check
        // read.
        mSecKillAdapter.setBegin(mBegin);

        // Ticks once a second. onFinish casts the host to SecKillActivity and asks it to reload,
        // so this fragment must live in a SecKillActivity. A session that has already ended
        // starts no count, so it cannot reload the sessions over and over.
        if (mBegin || nowTime.isBefore(endTime)) {
            countDownTime = new MyCount(time, 1000);
            countDownTime.start();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_seckill;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // countDownTime stays null when no count was started, hence the check; cancelling keeps
        // onTick and onFinish from running after the view is gone.
        if (countDownTime != null) {
            countDownTime.cancel();
        }
    }

    /**
     * Platform countdown that calls onTick about every countDownInterval milliseconds and onFinish
     * once when the time runs out.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            ((SecKillActivity) getActivity()).getSecKillList();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //将剩余时间拆分为时、分、秒
            long hours = millisUntilFinished / (1000 * 60 * 60);
            // With 3,725,000 ms left: hours = 1, minute = (3,725,000 − 3,600,000) / 60,000 = 2 and
            // seconds = 3,725 % 60 = 5, shown as 01, 02 and 05. Hours do not wrap at 24, so 30
            // hours left shows as 30.
            long minute = (millisUntilFinished - hours * (1000 * 60 * 60)) / (1000 * 60);
            long seconds = millisUntilFinished / 1000 % 60;
            // Values under 10 get a leading zero, so each field shows at least two digits; larger
            // hour counts show all their digits.
            mCountdownHour.setText(hours < 10 ? "0" + hours : "" + hours);
            mCountdownMinute.setText(minute < 10 ? "0" + minute : "" + minute);
            mCountdownSecond.setText(seconds < 10 ? "0" + seconds : "" + seconds);
        }
    }
}
