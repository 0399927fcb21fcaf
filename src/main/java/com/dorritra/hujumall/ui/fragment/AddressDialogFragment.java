/*
 * Shows a dialog docked at the bottom, half the screen high, in which an address is picked level
 * by level, with each level an AddressDialogItemFragment page in a ViewPager under a matching tab.
 * When a page reports a pick through onAddressChange, picks at deeper levels are dropped and the
 * tab titles are rebuilt. Then either a page listing the picked entry's children is added and
 * selected, or, when it has none or the level is 2 or deeper, every pick in level order goes to
 * the AddressResultListener and the dialog closes. selectState keeps the picked position per level
 * so a page can restore its highlight.
 */
package com.dorritra.hujumall.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.AddressBean;
import com.dorritra.hujumall.data.been.IBaseData;
import com.dorritra.hujumall.ui.adapter.AddressDialogPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class AddressDialogFragment extends DialogFragment implements AddressDialogItemFragment.AddressChangedListener {
    @BindView(R.id.dlg_title)
    TextView mDlgTitle;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_address)
    ViewPager mVpAddress;

    private String title;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private AddressDialogPagerAdapter adapter;
    private List<String> mTitle = new ArrayList<>();
    Unbinder unbinder;
    /**
     * id 标识层级
     */
    private Map<Integer, IBaseData> result = new TreeMap<>();
    /**
     * Cleared on every pick and refilled from result only when the selection ends.
     */
    private List<IBaseData> selectedItems = new ArrayList<>();
    private AddressResultListener mListener;
    private List<AddressBean> mOptions1Items;

    /**
     * 记录每一个tab下选中的项 通过fragment对应的level确定hashmap中的key
     */
    public HashMap<Integer, Integer> selectState = new HashMap<>();

    /**
     * The list is cast to Serializable for the Bundle, so a list type that is not Serializable
     * throws ClassCastException here.
     */
    public static AddressDialogFragment newInstance(String title, List<AddressBean> data) {
        AddressDialogFragment instance = new AddressDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putSerializable("data", (Serializable) data);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,
                R.style.dialog_fragment);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去掉dialog默认的title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 外部是否可以点击
        getDialog().setCanceledOnTouchOutside(true);
        // 设置window属性
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Half the default display height, e.g. 1920 px gives 960; with MATCH_PARENT width and
        // BOTTOM gravity this makes a half-height bottom sheet.
        int height = (int) (wm.getDefaultDisplay().getHeight() * 0.5);
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = height;

        window.setAttributes(p);

        View view = inflater.inflate(R.layout.dialog_choose_address_two, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null list still yields a first page, just an empty one.
        mOptions1Items = (List<AddressBean>) getArguments().getSerializable("data");
        title = getArguments().getString("title");
        mDlgTitle.setText(title);

        // The last title is always "请选择", the tab where the next pick is made; tab i shows the
        // text of the pick at level i.
        mTitle.add("请选择");

        List<IBaseData> mDataList = new ArrayList<>();
        if (mOptions1Items != null) {
            mDataList.addAll(mOptions1Items);
        }

        AddressDialogItemFragment fragment = AddressDialogItemFragment.newInstance(mDataList, 0);
        fragment.setAddressChangedListener(this);
        fragmentList.add(fragment);

        adapter = new AddressDialogPagerAdapter(getChildFragmentManager(), fragmentList, mTitle);
        mVpAddress.setAdapter(adapter);
        // Up to four pages stay alive off screen, so switching back between tabs does not recreate
        // them.
        mVpAddress.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mVpAddress);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields once the view is gone.
        unbinder.unbind();
    }


    @OnClick(R.id.close)
    public void onViewClicked() {
        this.getDialog().cancel();
    }


    @Override
    public void onAddressChange(int level, int postion, IBaseData data) {
        selectedItems.clear();
        result.put(level, data);
        ((TreeMap<Integer, IBaseData>) result).tailMap(level, false).clear();
        //直接在后面添加
        if (mTitle.size() == (level + 1)) {
            // The pick is at the deepest level, so its text goes just before the trailing "请选择":
            // ["请选择"] with a level-0 pick becomes [pick, "请选择"].
            mTitle.add(mTitle.size() - 1, data.getItemText());
        } else {
            //从中间插入的情况
            List<String> tmpTitle = new ArrayList<>();
            // For a re-pick at a shallower level, titles above the level are kept, then the new
            // text and "请选择" are added, and pages below the level are removed: titles [A, B,
            // "请选择"] with a level-0 re-pick become [A2, "请选择"], leaving one page.
            tmpTitle.addAll(mTitle.subList(0, level));
            mTitle.clear();
            mTitle.addAll(tmpTitle);

            mTitle.add(data.getItemText());
            mTitle.add("请选择");

            fragmentList.subList(level + 1, fragmentList.size()).clear();

            int stateSize = selectState.size();
            for (int i = level + 1; i < stateSize; i++) {
                selectState.remove(i);
            }
        }
        //记录每一个tab下选中的项
        selectState.put(level, postion);
        // At levels 0 and 1 the data is cast to AddressBean and AddressBean.ChildBean to reach the
        // children, so pages must hand in those types; level 2 or deeper always finishes.
        if (level == 0) {
            if (((AddressBean) data).getChild().size() > 0) {
                List<IBaseData> mDataList1 = new ArrayList<>();
                mDataList1.addAll(((AddressBean) data).getChild());
                AddressDialogItemFragment newfragment = AddressDialogItemFragment.newInstance(mDataList1, 1);
                newfragment.setAddressChangedListener(this);
                fragmentList.add(newfragment);
                adapter.notifyDataSetChanged();
                // setupWithViewPager makes the tabs follow the adapter, so notifyDataSetChanged
                // comes first and creates the tab that is then selected.
                mTabLayout.getTabAt(1).select();
            } else {
                // A leaf pick: the result entries, top level first, form the whole path, and the
                // leaf itself is passed alongside it.
                Set<Map.Entry<Integer, IBaseData>> sets = result.entrySet();
                for (Map.Entry<Integer, IBaseData> entry : sets) {
                    selectedItems.add(entry.getValue());
                }
                if (mListener != null) {
                    mListener.onResultChange(selectedItems, data);
                }
                this.getDialog().cancel();
            }

        } else if (level == 1) {
            if (((AddressBean.ChildBean) data).getChild().size() > 0) {
                List<IBaseData> mDataList2 = new ArrayList<>();
                mDataList2.addAll(((AddressBean.ChildBean) data).getChild());
                AddressDialogItemFragment newfragment = AddressDialogItemFragment.newInstance(mDataList2, 2);
                newfragment.setAddressChangedListener(this);
                fragmentList.add(newfragment);
                adapter.notifyDataSetChanged();
                mTabLayout.getTabAt(2).select();
            } else {
                Set<Map.Entry<Integer, IBaseData>> sets = result.entrySet();
                for (Map.Entry<Integer, IBaseData> entry : sets) {
                    selectedItems.add(entry.getValue());
                }
                if (mListener != null) {
                    mListener.onResultChange(selectedItems, data);
                }
                this.getDialog().cancel();
            }

        } else {
            Set<Map.Entry<Integer, IBaseData>> sets = result.entrySet();
            for (Map.Entry<Integer, IBaseData> entry : sets) {
                selectedItems.add(entry.getValue());
            }
            if (mListener != null) {
                mListener.onResultChange(selectedItems, data);
            }
            this.getDialog().cancel();
        }
    }

    public void setAddressResultListener(AddressResultListener listener) {
        mListener = listener;
    }

    /**
     * Receives the picks from the top level down, plus the final pick.
     */
    public interface AddressResultListener {
        void onResultChange(List<IBaseData> selectedItems, IBaseData data);
    }
}
