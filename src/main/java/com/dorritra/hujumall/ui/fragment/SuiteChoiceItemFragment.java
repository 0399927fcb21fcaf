/*
 * Shows one tab of a suite-selection screen: the commodity SKUs of a single ActivityBean are
 * listed, required ones are preselected, and tapping an optional one toggles it. The tab's
 * selection lives in selectList. After each toggle it is reported, with the tab index, to the
 * registered listener, and the host can also read it, reset it or price it. initOperation must run
 * before tabReset, because the adapter is created there.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.ui.adapter.SuiteChoiceAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SuiteChoiceItemFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    private SuiteChoiceAdapter mSuiteChoiceAdapter;
    private List<CommoditySku> dataList = new ArrayList<>();//当前tab的全部数据
    private onItemSelectedlistener mOnItemSelectedlistener;
    private List<CommoditySku> selectList = new ArrayList<>();//当前tab的选中的sku
    private List<CommoditySku> tmpList = new ArrayList<>();//用户的选中的sku
    private double totalPrice;
    private ActivityBean mActivity;//当前活动
    private int mIndex;

    /**
     * Callback for the host. It receives this tab's index and the live selectList, not a copy, so
     * later toggles change the list it was given.
     */
    public interface onItemSelectedlistener {
        void itemSelect(int index, List<CommoditySku> selectedList);
    }
    /**
     * Both arguments go into the Bundle, so initOperation can read them back after the fragment is
     * recreated; ActivityBean must therefore be Serializable.
     */
    public static SuiteChoiceItemFragment newInstance(int index, ActivityBean data) {
        SuiteChoiceItemFragment fragment = new SuiteChoiceItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {

        //获取数据
        mActivity = (ActivityBean) getArguments().getSerializable("data");
        // The index is only handed back through the listener and getIndex, so the host can tell
        // which tab reported.
        mIndex = getArguments().getInt("index");
        dataList = mActivity.getCommoditySkuList();

        //检查必选项
        for (int i = 0; i < dataList.size(); i++) {
            CommoditySku commoditySku = dataList.get(i);
            // An SKU whose required flag is "1" starts out in selectList but not in tmpList. That
            // is why tabReset leaves it selected.
            if ("1".equals(commoditySku.getPlum_is_required())) {
                selectList.add(commoditySku);
            }
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the same list object as dataList, so flags set on its items show up
        // in both.
        mSuiteChoiceAdapter = new SuiteChoiceAdapter(dataList);
        recyclerview.setAdapter(mSuiteChoiceAdapter);

        mSuiteChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommoditySku comsku = mSuiteChoiceAdapter.getData().get(position);
                // Only SKUs flagged "0" react to taps; required ones and any other flag value are
                // ignored.
                if ("0".equals(comsku.getPlum_is_required())) {
                    if (comsku.isSelected()) {
                        comsku.setSelected(false);
                        // Toggling updates the selected flag, tmpList and selectList together, so
                        // a later removeAll in tabReset finds the same objects.
                        tmpList.remove(comsku);
                        selectList.remove(comsku);
                    } else {
                        comsku.setSelected(true);
                        tmpList.add(comsku);
                        selectList.add(comsku);
                    }
                    mSuiteChoiceAdapter.notifyDataSetChanged();//刷新UI
                    if (mOnItemSelectedlistener != null) {
                        mOnItemSelectedlistener.itemSelect(mIndex, selectList);
                    }
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_suite_choice_item;
    }

    //对外提供获取当前tab选中的数据
    public List<CommoditySku> getelectedSku() {
        // Returns the internal list itself, so callers see later toggles and resets.
        return selectList;
    }

    //对外提供重置当前tab
    public void tabReset() {
        // Clears every visible selected flag, including those of required items, though required
        // items stay in selectList.
        for (int i = 0; i < mSuiteChoiceAdapter.getData().size(); i++) {
            CommoditySku comsku = mSuiteChoiceAdapter.getData().get(i);
            if (comsku.isSelected()) {
                comsku.setSelected(false);
            }
        }
        // Removes only what the user tapped. For example, with required A and tapped B and C,
        // selectList goes from [A, B, C] to [A].
        selectList.removeAll(tmpList);
        mSuiteChoiceAdapter.notifyDataSetChanged();//刷新UI
    }

    public double getTotalPrice() {
        // Sums (selling price minus the plum_onsalea value) over every SKU in selectList using
        // BigDecimal and converts only at the end. For example, prices 30 and 20 with values 5 and
        // 0 give 25 + 20 = 45.0; an empty selection gives 0.0.
        BigDecimal total = new BigDecimal(0.0);
        for (int i = 0; i < selectList.size(); i++) {
            //知识补充：BigDecimal 一般用于存储对精确度要求特别高的数字
            //因为double和float是有精度影响的，在金融相关的产品中容易出现错误
            BigDecimal bga = new BigDecimal(selectList.get(i).getSku_selling_price());
            BigDecimal bgb = new BigDecimal(selectList.get(i).getPlum_onsalea());
            total = total.add(bga.subtract(bgb));
        }
        return total.doubleValue();
    }


    public void setOnItemSelectedlistener(onItemSelectedlistener onItemSelectedlistener) {
        mOnItemSelectedlistener = onItemSelectedlistener;
    }

    public ActivityBean getActivityBeen() {
        return mActivity;
    }

    public int getIndex() {
        return mIndex;
    }
}
