/*
 * Bottom-sheet dialog showing a single-choice list of IBaseData items in a RecyclerView, with a
 * title and a close button. The constructor fixes the window width and gravity, and onCreate
 * inflates the layout and builds the views and adapter. Because setTitle, setDefaultId and setData
 * dereference those views, they only work after the dialog has been created, for example after
 * show(). Item taps update the adapter's selection and forward to an optional ItemClickListener;
 * the setters return this for chaining.
 */
package com.dorritra.hujumall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.IBaseData;
import com.dorritra.hujumall.ui.adapter.SingleCommDialogAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomStyleDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener {

    private List<IBaseData> mList;
    private Context mContext;
    private TextView mTitle;
    private ImageView mCancle;
    private RecyclerView mRecyclerViewv;
    private SingleCommDialogAdapter mSingleCommDialogAdapter;
    private ItemClickListener mItemClickListener;

    /**
     * These window settings are applied before onCreate: zero decor padding and MATCH_PARENT width
     * let the content span the screen, anchored to the bottom.
     */
    public BottomStyleDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        mList = new ArrayList<>();
        this.mContext = context;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comm_single_choice);

        initView();


    }

    private void initView() {
        mTitle = findViewById(R.id.title);
        mCancle = findViewById(R.id.cancel);
        mRecyclerViewv = findViewById(R.id.rlv_choice);
        mRecyclerViewv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts on the empty mList; setData later swaps in the caller's list.
        mSingleCommDialogAdapter = new SingleCommDialogAdapter(mList);
        mRecyclerViewv.setAdapter(mSingleCommDialogAdapter);
        mSingleCommDialogAdapter.setOnItemClickListener(this);
        mCancle.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }
        );


    }

    public BottomStyleDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }


    /**
     * Null or empty ids are ignored, leaving any earlier default selection unchanged.
     */
    public BottomStyleDialog setDefaultId(String defaultId) {
        if(!TextUtils.isEmpty(defaultId)){
            mSingleCommDialogAdapter.setDefaultItem(defaultId);
        }
        return this;
    }


    public BottomStyleDialog setData(List<IBaseData> list) {
        mList = list;
        mSingleCommDialogAdapter.setNewData(mList);
        return this;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection is updated before the callback. The item is read from the adapter's own
        // data so it matches what setData supplied, and the dialog is passed along so the listener
        // can dismiss it.
        mSingleCommDialogAdapter.setSelectPosition(position);
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(this, mSingleCommDialogAdapter.getData().get(position), position);
        }
    }

    public BottomStyleDialog setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
        return this;
    }

    public interface ItemClickListener {
        void onItemClick(BottomStyleDialog dialog, IBaseData item, int position);
    }

}
