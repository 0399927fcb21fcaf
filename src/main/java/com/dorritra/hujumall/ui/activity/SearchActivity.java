/*
 * Runs the search screen, where the user types a query, gets keyword suggestions and reruns past
 * searches. Each edit of the box shows or hides a suggestion panel. The panel has a header row
 * offering a store search for the current text and a list filled by a cancellable suggestion
 * request. Every way of starting a search goes through save() and then opens the product or store
 * list and finishes. save() keeps a most-recent-first history of at most ten entries, stored as
 * JSON under "records" in a private preferences file. The history labels are rebuilt from that
 * same list. Hot keywords are fetched once at start and shown as clickable labels.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.HotWords;
import com.dorritra.hujumall.data.been.KeywordList;
import com.dorritra.hujumall.data.been.SearchData;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.SearchAssociationAdapter;
import com.dorritra.hujumall.widget.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.rlv_association)
    RecyclerView rlvAssociation;
    @BindView(R.id.popu_layout)
    LinearLayout popuLayout;
    @BindView(R.id.no_records)
    TextView noRecords;
    @BindView(R.id.btn_clean)
    ImageView btnClean;
    @BindView(R.id.label_history)
    LabelsView labelHistory;
    @BindView(R.id.label_hot)
    LabelsView labelHot;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.btn_back)
    ImageView btnBack;


    /**
     * Text view in the suggestion header. Its tag holds the trimmed query set in afterTextChanged,
     * and the header's click listener reads it back.
     */
    TextView storeName;
    private Gson gson = new Gson();
    private SharedPreferences mPreferences;
    /**
     * In-memory history, newest first. It mirrors the JSON under "records" and is the list handed
     * to labelHistory.
     */
    private List<SearchData> historyData = new ArrayList<>();
    private List<HotWords> associationData = new ArrayList<>();
    /**
     * Shows the suggestion rows below the store-search header added in init().
     */
    private SearchAssociationAdapter searchAssociationAdapter;
    /**
     * Handle of the latest suggestion request. It is disposed before each new request, so only the
     * newest query's response can replace the list.
     */
    private Disposable associationDisposable;

    @Override
    protected void initOperation() {
        // init() runs first because it sets mPreferences and labelHistory's contents, and a
        // hot-label click calls save(), which needs both.
        init();
        getHotWords();
    }

    public void init() {
        // All history lives under the single key "records" in this file.
        mPreferences = getSharedPreferences("search_history", MODE_PRIVATE);
        // The header is inflated without a parent and attached through addHeaderView, so it sits
        // above the suggestion rows.
        View head = getLayoutInflater().inflate(R.layout.layout_search_head, null, false);
        storeName = head.findViewById(R.id.store_name);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set only when the trimmed text is non-empty, and the panel holding
                // this header is visible only then.
                String storeKey = storeName.getTag().toString();
                if (!TextUtils.isEmpty(storeKey)) {
                    // Type 1 marks a store search. A later history click uses it to reopen the
                    // store list instead of the product list.
                    SearchData storeData = new SearchData(1, storeKey);
                    save(storeData);
                    StoreListActivity.startStoreListActivity(SearchActivity.this, storeKey, null);
                    // Clearing the text fires afterTextChanged with an empty string, which hides
                    // the delete button and the panel.
                    edtSearch.setText("");
                    finish();
                }

            }
        });
        rlvAssociation.setLayoutManager(new LinearLayoutManager(this));
        searchAssociationAdapter = new SearchAssociationAdapter(associationData);
        searchAssociationAdapter.addHeaderView(head);
        rlvAssociation.setAdapter(searchAssociationAdapter);
        searchAssociationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding HotWords, the element type used by both
                // associationData and setNewData.
                HotWords selectword = (HotWords) adapter.getData().get(position);
                // Built with the single-argument constructor. History clicks send any entry whose
                // type is not 1 to the product search.
                SearchData associationData = new SearchData(selectword.getKwd_name());
                save(associationData);
                ProductListActivity.startProductListActivity(SearchActivity.this, "", selectword.getKwd_name(), ProductListActivity.SEARCH);
                edtSearch.setText("");
                finish();
            }
        });
        edtSearch.setFocusable(true);
        //实时搜索
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty and hide the panel.
                String tmp = s.toString().trim();
                if (TextUtils.isEmpty(tmp)) {
                    btnDelete.setVisibility(View.GONE);
                    popuLayout.setVisibility(View.GONE);
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                    popuLayout.setVisibility(View.VISIBLE);
                    // Example: typing " shoes " sets the header text to 搜索"shoes"店铺 and the tag to
                    // "shoes", then requests suggestions for "shoes".
                    storeName.setText("搜索\"" + tmp + "\"店铺");
                    storeName.setTag(tmp);
                    getAssociationWords(tmp);
                }
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String words = edtSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(words)) {
                        SearchData associationData = new SearchData(words);
                        save(associationData);
                        ProductListActivity.startProductListActivity(SearchActivity.this, "", words, ProductListActivity.SEARCH);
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
        // The history is loaded after the listeners are set up, so the labels show at once on
        // entry.
        intHistoryView();
    }

    public void intHistoryView() {
        // A missing key yields "", which skips parsing and leaves an empty label list.
        String records = mPreferences.getString("records", "");
        if (!TextUtils.isEmpty(records)) {
            // The TypeToken keeps the generic element type, so Gson builds SearchData objects
            // rather than maps.
            List<SearchData> hsy = gson.fromJson(records, new TypeToken<List<SearchData>>() {
            }.getType());
            // The entries are appended to historyData. This runs once from init(), so the list
            // starts empty here.
            historyData.addAll(hsy);
        }
        labelHistory.setLabels(historyData, new LabelsView.LabelTextProvider<SearchData>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SearchData data) {
                return data.getValue();
            }
        });
        // With NONE, the labels work only as click targets and never stay selected.
        labelHistory.setSelectType(LabelsView.SelectType.NONE);
        labelHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                SearchData historyData = (SearchData) data;
                // save() moves the clicked entry to the front and persists the list before leaving
                // the screen.
                save(historyData);
                if (historyData.getType() == 1) {
                    StoreListActivity.startStoreListActivity(SearchActivity.this, historyData.getValue(), null);
                    finish();
                } else {
                    ProductListActivity.startProductListActivity(SearchActivity.this, "", historyData.getValue(), ProductListActivity.SEARCH);
                    finish();
                }
            }
        });
    }

    /**
     * Moves the entry to the front, caps the list at ten, writes the JSON and redraws the history
     * labels. Example: [a,b,c] saving b gives [b,a,c]. With ten entries, saving a new k gives
     * eleven, and index 10, the oldest, is dropped. Each call adds at most one entry, so one
     * removal is enough. Repeat detection relies on SearchData.equals.
     */
    public void save(SearchData searchData) {

        if (!historyData.contains(searchData)) {
            historyData.add(0, searchData);
        } else {
            historyData.remove(searchData);
            historyData.add(0, searchData);
        }
        if (historyData.size() > 10) {
            historyData.remove(10);
        }
        String newText = gson.toJson(historyData);
        // commit() writes synchronously on the calling thread, here the main thread, and its
        // result is ignored.
        mPreferences.edit().putString("records", newText).commit();
        labelHistory.clearAllSelect();
        // The labels are reset from the updated list, so the new order shows at once.
        labelHistory.setLabels(historyData, new LabelsView.LabelTextProvider<SearchData>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SearchData data) {
                return data.getValue();
            }
        });

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search;
    }

    public static void startSearchActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * One handler serves all four buttons, dispatched by view id.
     */
    @OnClick({R.id.btn_delete, R.id.btn_clean, R.id.btn_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                edtSearch.setText("");
                break;
            case R.id.btn_clean:
                showCleanPop();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                // Same flow as the keyboard search action: save, open the product list, clear the
                // box, finish.
                String words = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(words)) {
                    SearchData associationData = new SearchData(words);
                    save(associationData);
                    ProductListActivity.startProductListActivity(SearchActivity.this, "", words, ProductListActivity.SEARCH);
                    edtSearch.setText("");
                    finish();
                } else {
                    showMsg("请输入搜索关键字！");
                }
                break;
        }
    }


    /**
     * Asks for confirmation before wiping the history. The negative button has no listener, so it
     * only closes the dialog.
     */
    public void showCleanPop() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("确定清除历史搜索吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        labelHistory.clearAllSelect();
                        historyData.clear();
                        // clear() removes every key in the "search_history" file, and "records" is
                        // the only key written in this class.
                        mPreferences.edit().clear().commit();
                        // Resetting the labels with the now-empty list removes all history labels
                        // from view.
                        labelHistory.setLabels(historyData, new LabelsView.LabelTextProvider<SearchData>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, SearchData data) {
                                return data.getValue();
                            }
                        });
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton is called after show() because the dialog's buttons exist only once it is
        // shown.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }


    /**
     * Requests hot keywords with the arguments "1" and "10". The request runs on the IO scheduler
     * and its result is delivered on the main thread. It is disposed on the DESTROY_VIEW lifecycle
     * event. A failed response shows its message, and a thrown error is only printed.
     */
    public void getHotWords() {
        HttpHelper.instance().mApi.getHotWords("1", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .compose(RxLifecycle.bind(SearchActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<List<HotWords>>>() {
                    @Override
                    public void accept(BaseResponse<List<HotWords>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // Labels and their click listener are set only after a successful
                            // response, so hot words stay empty on failure.
                            labelHot.setLabels(listBaseResponse.getData(), new LabelsView.LabelTextProvider<HotWords>() {
                                @Override
                                public CharSequence getLabelText(TextView label, int position, HotWords data) {
                                    return data.getKwd_name();
                                }
                            });
                            labelHot.setSelectType(LabelsView.SelectType.NONE);
                            labelHot.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                                @Override
                                public void onLabelClick(TextView label, Object data, int position) {
                                    // A hot-word click follows the same path as a suggestion: save
                                    // as a product search, open the list, finish.
                                    HotWords tmp = (HotWords) data;
                                    SearchData hotData = new SearchData(tmp.getKwd_name());
                                    save(hotData);
                                    ProductListActivity.startProductListActivity(SearchActivity.this, "", tmp.getKwd_name(), ProductListActivity.SEARCH);
                                    edtSearch.setText("");
                                    finish();
                                }
                            });
                        } else {
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * Called on every non-empty edit. Disposing the previous subscription first keeps a slow
     * earlier response from overwriting newer suggestions. A successful response replaces the
     * adapter data with its keyword list, and errors are only printed.
     */
    public void getAssociationWords(String key) {
        if (associationDisposable != null) {
            associationDisposable.dispose();
        }
        associationDisposable = HttpHelper.instance().mApi.getAssociationWords(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .compose(RxLifecycle.bind(SearchActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<KeywordList>>() {
                    @Override
                    public void accept(BaseResponse<KeywordList> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // setNewData swaps in the server's list, so the rows always match the
                            // latest response.
                            searchAssociationAdapter.setNewData(listBaseResponse.getData().getKeywordList());
                        } else {
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }


}
