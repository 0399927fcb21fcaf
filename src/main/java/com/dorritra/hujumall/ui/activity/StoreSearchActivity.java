/*
 * Lets the user choose a search keyword for one merchant's store, by typing it or tapping a
 * hot-word label. It then opens StoreProductListActivity with that merchant id and keyword and
 * closes itself. initOperation reads the merchant id from the intent, sets up the input box
 * through init, and fetches hot words to fill the label view. The keyboard search action, the
 * search button and a label tap each start the list screen the same way and then finish.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.HotWords;
import com.dorritra.hujumall.data.been.SearchData;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.widget.LabelsView;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.label_hot)
    LabelsView labelHot;

    private List<HotWords> associationData = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Merchant id from the launching intent, passed on with every search so results stay within
     * this store.
     */
    private String mer_id;
    private SharedPreferences mPreferences;

    @Override
    protected void initOperation() {
        mer_id = getIntent().getStringExtra("mer_id");
        init();
        getHotWords();
    }

    public void init() {
        // Unlike the list screen's box, this one is focusable so the user can type a keyword.
        edtSearch.setFocusable(true);
        edtSearch.setHint("输入搜索商品名");
        btnSearch.setText("搜本店");

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only text count as empty, so the clear button stays
                // hidden.
                final String tmp = s.toString().trim();
                if (TextUtils.isEmpty(tmp)) {
                    btnDelete.setVisibility(View.GONE);
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning true consumes it,
                // and any other action returns false so its default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String words = edtSearch.getText().toString().trim();
                    // Empty or whitespace-only input shows a prompt and keeps the user on this
                    // screen.
                    if (!TextUtils.isEmpty(words)) {
                        SearchData searchData = new SearchData(words);
                        StoreProductListActivity.startStoreProductListActivity(StoreSearchActivity.this, mer_id, words);
                        edtSearch.setText("");
                        finish();
                    } else {
                        showMsg("请输入搜索关键字！");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_product_in_store_search;
    }

    /**
     * The merchant id is stored under "mer_id", the key initOperation reads back.
     */
    public static void startStoreSearchActivity(Context context, String mer_id) {
        Intent intent = new Intent(context, StoreSearchActivity.class);
        intent.putExtra("mer_id", mer_id);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_back, R.id.btn_delete, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delete:
                // Clearing the text fires afterTextChanged, which hides the delete button again.
                edtSearch.setText("");
                break;
            case R.id.btn_search:
                // Same trim, validation and launch as the keyboard search action, so both paths
                // behave alike.
                String words = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(words)) {
                    SearchData searchData = new SearchData(words);
                    StoreProductListActivity.startStoreProductListActivity(StoreSearchActivity.this, mer_id, words);
                    edtSearch.setText("");
                    finish();
                } else {
                    showMsg("请输入搜索关键字！");
                }
                break;
        }
    }

    /**
     * Fetches hot words, passing "1" and "10" as strings, and shows them as clickable labels. No
     * progress dialog is shown. On error the stack trace is printed and the label area stays
     * empty. The subscription is disposed when the view is destroyed.
     */
    public void getHotWords() {
        HttpHelper.instance().mApi.getHotWords("1", "10").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
            }
        }).compose(RxLifecycle.bind(StoreSearchActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<List<HotWords>>>() {
                    @Override
                    public void accept(BaseResponse<List<HotWords>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // Each label shows the word's kwd_name, and the HotWords object is
                            // kept as the label's data so the click handler can read it back.
                            labelHot.setLabels(listBaseResponse.getData(), new LabelsView.LabelTextProvider<HotWords>() {
                                @Override
                                public CharSequence getLabelText(TextView label, int position, HotWords data) {
                                    return data.getKwd_name();
                                }
                            });
                            // Selection type NONE makes the labels act as buttons instead of
                            // toggling a selected state.
                            labelHot.setSelectType(LabelsView.SelectType.NONE);
                            labelHot.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                                @Override
                                public void onLabelClick(TextView label, Object data, int position) {
                                    // The cast holds because setLabels was given a list of
                                    // HotWords.
                                    HotWords tmp = (HotWords) data;

                                    SearchData searchData = new SearchData(tmp.getKwd_name());
                                    StoreProductListActivity.startStoreProductListActivity(StoreSearchActivity.this, mer_id, tmp.getKwd_name());
                                    edtSearch.setText("");
                                    finish();
                                }
                            });
                        } else
                            showMsg(listBaseResponse.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
