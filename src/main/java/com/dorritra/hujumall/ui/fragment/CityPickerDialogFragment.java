/*
 * Builds the picker's rows each time its view is created: a hot row for the city found by the
 * current location's city name, if one is found, then one row per city from DataUtil. These rows
 * are kept in mAllCities as the master list. The adapter only ever gets copies or search results,
 * so the master list stays whole. Two routes lead to a pick, a tap on a city row and the hot row's
 * inner click, and both end in pick. Dismissing after a pick is left to the listener; the cancel
 * button dismisses directly.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.AreaBean;
import com.dorritra.hujumall.data.been.CityBeen;
import com.dorritra.hujumall.ui.adapter.CityListAdapter;
import com.dorritra.hujumall.utils.DataUtil;
import com.dorritra.hujumall.utils.LocationUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Full-screen city picker over the local area table: the located city on top, then every city by
 * initial, with an index bar of initials beside the list and a search box over it. A pick goes to
 * the OnPickListener, which closes the dialog.
 */
public class CityPickerDialogFragment extends DialogFragment {

    @BindView(R.id.cp_search_box)
    EditText mSearchBox;
    @BindView(R.id.cp_city_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.cp_side_index_bar)
    LinearLayout mIndexBar;

    /**
     * Set in onCreateView and released in onDestroyView; the bound views may only be used between
     * the two.
     */
    private Unbinder unbinder;
    private CityListAdapter mAdapter;
    private final List<CityBeen> mAllCities = new ArrayList<>();
    private OnPickListener mOnPickListener;

    public static CityPickerDialogFragment newInstance() {
        return new CityPickerDialogFragment();
    }

    public void setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full theme with no title bar rather than a dialog theme, so the window is not floated
        // as a small box.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cp_dialog_city_picker, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first so that a second creation of the view for the same fragment does not
        // append every row again.
        mAllCities.clear();
        AreaBean located = DataUtil.getInstance().searchLocalCity(LocationUtil.getCity());
        // When the located city is not in the local table, there is no hot row and the list starts
        // with the cities.
        if (located != null) {
            CityBeen hot = new CityBeen(CityBeen.VIEW_TYPE_HOT, null);
            hot.setHotArea(Collections.singletonList(located));
            mAllCities.add(hot);
        }
        for (AreaBean area : DataUtil.getInstance().getCityData()) {
            mAllCities.add(new CityBeen(CityBeen.VIEW_TYPE_CITY, area));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CityListAdapter(new ArrayList<>(mAllCities));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the search result while a
                // query is typed, so the row is read from the adapter. The hot row has no AreaBean
                // and is skipped here; its city comes through the inner listener.
                CityBeen city = mAdapter.getData().get(position);
                if (city.getItemType() == CityBeen.VIEW_TYPE_CITY) {
                    pick(position, city.getAreaBean());
                }
            }
        });
        mAdapter.setInnerListener(new CityListAdapter.InnerListener() {
            @Override
            public void itemClick(int position, AreaBean area) {
                pick(position, area);
            }
        });

        mSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows the whole list again; the index bar only fits the whole list.
                String query = s.toString().trim();
                if (query.isEmpty()) {
                    // A fresh copy each time, so the adapter never holds mAllCities itself.
                    mAdapter.setNewData(new ArrayList<>(mAllCities));
                    mIndexBar.setVisibility(View.VISIBLE);
                } else {
                    // Each change of the text runs searchCity again with the trimmed query and
                    // replaces the adapter's list with what it returns.
                    mAdapter.setNewData(DataUtil.getInstance().searchCity(query));
                    mIndexBar.setVisibility(View.GONE);
                }
            }
        });
        buildIndexBar();
    }

    /**
     * One entry per initial, in list order; a tap scrolls the first city with that initial to the
     * top.
     */
    private void buildIndexBar() {
        mIndexBar.removeAllViews();
        // Holds the previous initial, so only the first row of each run of equal initials gets an
        // entry; this relies on rows being grouped by initial. For rows [hot, A, A, B] the bar
        // gets A → 1 and B → 3.
        String last = null;
        for (int i = 0; i < mAllCities.size(); i++) {
            AreaBean area = mAllCities.get(i).getAreaBean();
            // The hot row has no AreaBean, and a city with no initial has nothing to index, so
            // both are skipped.
            if (area == null || area.getInitial() == null) {
                continue;
            }
            String letter = String.valueOf(area.getInitial()).toUpperCase();
            if (letter.equals(last)) {
                continue;
            }
            last = letter;
            // A position in mAllCities, which matches the adapter's position only while the full
            // list is shown.
            final int position = i;
            TextView index = new TextView(getContext());
            index.setText(letter);
            index.setGravity(Gravity.CENTER);
            index.setTextColor(0xff333333);
            index.setTextSize(11);
            index.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            });
            // Height 0 with weight 1 spreads the entries evenly over the bar's height.
            mIndexBar.addView(index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    private void pick(int position, AreaBean area) {
        // With no listener set, a pick does nothing and the dialog stays open.
        if (mOnPickListener != null) {
            mOnPickListener.onPick(this, position, area);
        }
    }

    @OnClick(R.id.cp_cancel)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the text watcher and index clicks use those views, so
        // they must not run after this.
        unbinder.unbind();
    }

    public interface OnPickListener {
        void onPick(CityPickerDialogFragment fragment, int position, AreaBean data);
    }
}
