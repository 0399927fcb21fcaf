/*
 * Offers a search box and a row of hot keywords for finding experience stores. Any accepted
 * keyword opens the store list screen with that keyword and closes this screen. initOperation
 * first wires the input behaviour and then requests the hot keywords, whose labels are filled in
 * later, when the response arrives on the main thread. Three entry points lead to the same
 * outcome: the keyboard search action, the search button and a tap on a hot-keyword label. Each of
 * them clears the box and then calls finish.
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

public class ExpStoreSearchActivity extends BaseActivity {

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
    private SharedPreferences mPreferences;
    private Gson gson;
    private List<HotWords> associationData;

    public ExpStoreSearchActivity() {
        gson = new Gson();
        associationData = new ArrayList<>();
    }

    @Override
    protected void initOperation() {
        // init and getHotWords both touch the @BindView fields, so those must already be bound
        // when this runs.
        init();
        getHotWords();
    }

    public void init() {
        edtSearch.setFocusable(true);
        edtSearch.setHint("搜索附近体验店");
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so input of only spaces, such as "   ", counts as
                // empty and the delete button stays hidden.
                String tmp = s.toString().trim();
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
                // Only the keyboard's search action is consumed. Any other action returns false,
                // so the system handles it as usual.
                boolean result = false;

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The result is true even for an empty query, so the keyboard action is
                    // consumed while only a prompt message is shown.
                    result = true;
                    // A query typed as "  tea " is passed on as "tea". The box is cleared and the
                    // screen finished only when that trimmed text is non-empty.
                    String words = edtSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(words)) {
                        ExperienceStoreList2Activity.startExperienceStoreList2Activity(ExpStoreSearchActivity.this, words);
                        edtSearch.setText("");
                        finish();
                    } else {
                        showMsg("请输入搜索关键字！");
                    }
                }

                return result;
            }
        });
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_product_in_store_search;
    }

    /**
     * Starts the screen with no extras, because everything it shows comes from its own request.
     */
    public static void startExpStoreSearchActivity(Context context) {
        Intent intent = new Intent(context, ExpStoreSearchActivity.class);
        context.startActivity(intent);
    }



    @OnClick({R.id.btn_back,  R.id.btn_delete, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_delete:
                // This only empties the box. The text watcher then sees empty text and hides the
                // delete button itself.
                edtSearch.setText("");
                break;
            case R.id.btn_search:
                // Follows the same rule as the keyboard search action: the trimmed text must be
                // non-empty, otherwise only a prompt is shown.
                String words = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(words)) {
                    ExperienceStoreList2Activity.startExperienceStoreList2Activity(ExpStoreSearchActivity.this, words);
                    edtSearch.setText("");
                    finish();
                } else {
                    showMsg("请输入搜索关键字！");
                }
                break;
        }




    }

    public void getHotWords() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because the success handler updates labelHot and shows messages. The chain is disposed
        // at DESTROY_VIEW, so a response that arrives after that point never reaches the destroyed
        // views.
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
                .compose(RxLifecycle.bind(this).<BaseResponse<List<HotWords>>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<List<HotWords>>>() {
                    @Override
                    public void accept(BaseResponse<List<HotWords>> listBaseResponse) throws Exception {
                        // On a failed response the server's message is shown and the labels are
                        // left as they were.
                        if (listBaseResponse.isSuccess()) {
                            // Each label shows the keyword's kwd_name, and the HotWords object is
                            // kept as the label's data for the click handler.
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
                                    // This cast holds because the labels were built from the
                                    // HotWords list above.
                                    HotWords tmp = (HotWords) data;
                                    new SearchData(tmp.getKwd_name());
                                    ExperienceStoreList2Activity.startExperienceStoreList2Activity(ExpStoreSearchActivity.this, tmp.getKwd_name());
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
                        // Network and parsing errors are only printed. The user sees no message
                        // and the label row stays as it was.
                        throwable.printStackTrace();
                    }
                });
    }

}
