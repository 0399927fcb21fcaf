/*
 * Shows a bottom-sheet dialog where the shopper picks a product SKU and a quantity, then passes
 * the choice to an OnSkuSelectedListener. The constructor inflates the layout, binds views through
 * ButterKnife and registers a callback on SpecificationsScrollView. setData then gives that view
 * the SKU list and an optional preselected SKU, and builds the quantity footer. The selection
 * callbacks, setInventory and the plus button share selectedSku, inventory and tvNumber, and the
 * buy and cart buttons read them. setData must run before any SKU is picked or setInventory is
 * called, because tvNumber is only assigned there.
 */
package com.dorritra.hujumall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.ProductDetailBean;
import com.dorritra.hujumall.data.been.SkuAttribute;
import com.dorritra.hujumall.ui.activity.PhotoPreviewActivity;
import com.dorritra.hujumall.utils.SystemUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductSkuDialog extends Dialog {


    private Context mContext;
    private OnSkuSelectedListener mOnSkuSelectedListener;
    /**
     * Set by setData or onSkuSelected and cleared by onAttrUnselected. While it is null the buy
     * and cart buttons show a toast instead of calling the listener, and the plus button does not
     * check stock.
     */
    private CommoditySku selectedSku;
    /**
     * Stock of the current SKU. The plus button, setInventory and onSkuSelected use it as the
     * upper limit for the quantity.
     */
    private int inventory;
    private boolean flag;

    @BindView(R.id.sku_price)
    TextView skuPrice;
    @BindView(R.id.fcode_price)
    TextView fcodePrice;
    @BindView(R.id.f_code_lab)
    TextView fCodeLab;
    @BindView(R.id.sku_stock)
    TextView skuStock;
    @BindView(R.id.sku_value)
    TextView skuValue;
    @BindView(R.id.sku_image)
    ImageView skuImage;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.specifications_scrollview)
    SpecificationsScrollView specificationsScrollview;
    @BindView(R.id.buy_now_layout)
    LinearLayout buyNowLayout;
    @BindView(R.id.join_car_layout)
    LinearLayout joinCarLayout;
    /**
     * Quantity label inside the footer built by setData. Every reader parses its text with
     * Integer.parseInt, so it must hold a plain integer.
     */
    private TextView tvNumber;
    private List<CommoditySku> skuList;

    /**
     * The view is built and bound here rather than in onCreate, so setData can fill it before
     * show() is called.
     */
    public ProductSkuDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        this.mContext = context;
        initView();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the decor padding so the content fills the window width set below.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // The width is the shorter screen side, so a landscape screen does not stretch the sheet.
        // For example, a 1920x1080 screen gives a width of 1080.
        int screenWidth = SystemUtil.getInstance().getScreenWidth();
        int screenHeight = SystemUtil.getInstance().getScreenHeight();
        int panding;
        if (screenWidth >= screenHeight) {
            panding = screenHeight;
        } else {
            panding = screenWidth;
        }
        params.width = panding;

        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);

    }


    private void initView() {
        // Inflated with no parent and set as the content view. ButterKnife.bind then fills the
        // @BindView fields and click handlers through ProductSkuDialog_ViewBinding.
        View skuDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_product_specifications, null);
        setContentView(skuDialogView);
        ButterKnife.bind(this, skuDialogView);

        specificationsScrollview.setListener(new SpecificationsScrollView.OnSkuListener() {
            @Override
            public void onAttrUnselected(SkuAttribute unselectedAttribute) {
                // Dropping the SKU makes the buy and cart buttons show the choose-attributes toast
                // again until a full selection is made.
                selectedSku = null;
                skuValue.setText("请选择：" + specificationsScrollview.getUnselectedAttributeName());
            }

            @Override
            public void onAttrSelected(SkuAttribute selectAttribute) {
                skuValue.setText("请选择：" + specificationsScrollview.getUnselectedAttributeName());
            }

            @Override
            public void onSkuSelected(CommoditySku sku) {
                // Builds the label from each attribute value, quoted and separated by spaces. For
                // example, the values Red and XL give 已选："Red" "XL".
                selectedSku = sku;
                List<SkuAttribute> attributeList = selectedSku.getPropertys();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < attributeList.size(); i++) {
                    if (i != 0) {
                        stringBuilder.append(" ");
                    }
                    SkuAttribute attribute = attributeList.get(i);
                    stringBuilder.append("\"" + attribute.getValue() + "\"");
                }
                skuValue.setText("已选：" + stringBuilder.toString());
                if (!TextUtils.isEmpty(sku.getSku_imgs())) {

                    // Only the first comma-separated URL is shown here. The image preview in
                    // onViewClicked uses the full list.
                    String[] url = sku.getSku_imgs().split(",");
                    Glide.with(mContext)
                            .load(url[0])
                            .error(R.mipmap.fangad_default)
                            .into(skuImage);
                }
                // Is_seckill_event "0" or "1" shows the selling price minus getPlum_onsale. "2"
                // shows the plain price plus a second visible label with the reduced one. Any
                // other value shows the plain price. For example, 99.0 and 10.0 give ¥ 89.00 as
                // the reduced price.
                if ("0".equals(sku.getIs_seckill_event()) || "1".equals(sku.getIs_seckill_event())) {
                    skuPrice.setText(String.format("¥ %.2f", selectedSku.getSku_selling_price() - selectedSku.getPlum_onsale()));
                    fCodeLab.setVisibility(View.GONE);
                    fcodePrice.setVisibility(View.GONE);
                } else if ("2".equals(sku.getIs_seckill_event())) {
                    skuPrice.setText(String.format("¥ %.2f", selectedSku.getSku_selling_price()));
                    fcodePrice.setText(String.format("¥ %.2f", selectedSku.getSku_selling_price() - selectedSku.getPlum_onsale()));
                    fCodeLab.setVisibility(View.VISIBLE);
                    fcodePrice.setVisibility(View.VISIBLE);
                } else {
                    skuPrice.setText(String.format("¥ %.2f", sku.getSku_selling_price()));
                    fCodeLab.setVisibility(View.GONE);
                    fcodePrice.setVisibility(View.GONE);
                }
                inventory = sku.getSku_inventory();
                skuStock.setText("商品库存" + inventory + "件");
                // Lowers the quantity to the new stock if it is higher (5 with stock 3 becomes 3),
                // then reports the lowered value to the listener.
                int number = Integer.parseInt(tvNumber.getText().toString().trim());
                if (number > inventory) {
                    tvNumber.setText("" + inventory);
                }
                if (mOnSkuSelectedListener != null) {
                    mOnSkuSelectedListener.onSelectedSku(selectedSku, Integer.parseInt(tvNumber.getText().toString().trim()));
                }
            }
        });
    }

    /**
     * Stores the stock and lowers the quantity the same way onSkuSelected does. It reads tvNumber,
     * so setData must have run first.
     */
    public void setInventory(int inventory) {
        this.inventory = inventory;
        skuStock.setText("商品库存" + inventory + "件");
        int number = Integer.parseInt(tvNumber.getText().toString().trim());
        if (number > this.inventory) {
            tvNumber.setText("" + this.inventory);
        }
    }

    /**
     * A null bean does nothing. Otherwise this fills the selector, applies the preselected SKU's
     * price, stock and image, then builds the quantity footer with its buttons.
     */
    public void setData(ProductDetailBean bean, CommoditySku commoditySku) {
        if (bean != null) {

            skuList = bean.getCommoditySkuList();
            // A null or empty list leaves the selector unchanged.
            if (skuList != null && skuList.size() > 0) {
                specificationsScrollview.setSkuList(skuList);

            }
            if (commoditySku != null) {
                specificationsScrollview.setSelectedSku(commoditySku);
                selectedSku = commoditySku;
                // Uses the same three-way price rule as onSkuSelected.
                if ("0".equals(selectedSku.getIs_seckill_event()) || "1".equals(selectedSku.getIs_seckill_event())) {
                    skuPrice.setText(String.format("¥ %.2f", selectedSku.getSku_selling_price() - selectedSku.getPlum_onsale()));
                    fCodeLab.setVisibility(View.GONE);
                    fcodePrice.setVisibility(View.GONE);
                } else if ("2".equals(selectedSku.getIs_seckill_event())) {
                    skuPrice.setText(String.format("¥ %.2f", selectedSku.getSku_selling_price()));
                    fcodePrice.setText(String.format("¥ %.2f", selectedSku.getSku_selling_price() - selectedSku.getPlum_onsale()));
                    fCodeLab.setVisibility(View.VISIBLE);
                    fcodePrice.setVisibility(View.VISIBLE);
                } else {
                    skuPrice.setText(String.format("¥ %.2f", selectedSku.getSku_selling_price()));
                    fCodeLab.setVisibility(View.GONE);
                    fcodePrice.setVisibility(View.GONE);
                }
                // The stock is stored without limiting the quantity, because the quantity footer
                // is only created further down in this method.
                inventory = commoditySku.getSku_inventory();
                skuStock.setText("商品库存" + inventory + "件");
                if (!TextUtils.isEmpty(commoditySku.getSku_imgs())) {
                    String[] url = commoditySku.getSku_imgs().split(",");
                    // Unlike onSkuSelected, this appends a fixed query suffix to the first URL
                    // before loading it.
                    Glide.with(mContext)
                            .load(url[0] + "?imageView2/0/w/300/h/300")
                            .error(R.mipmap.fangad_default)
                            .into(skuImage);
                }
            }


            // Each call inflates and appends a new footer and points tvNumber at it, so the
            // buttons below act on the newest footer.
            View footerView = LayoutInflater.from(mContext).inflate(R.layout.dialog_specifications_item_footer, null);
            specificationsScrollview.addItemView(footerView);
            final ImageView minus = footerView.findViewById(R.id.btn_minus);
            final ImageView plus = footerView.findViewById(R.id.btn_plus);
            tvNumber = footerView.findViewById(R.id.product_num);
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int number = Integer.parseInt(tvNumber.getText().toString().trim());
                    // Values 1 and 0 are left as they are, so decrementing stops at 1; any larger
                    // value drops by one.
                    if (number == 1 || number == 0) {

                    } else {

                        tvNumber.setText("" + (number - 1));
                    }
                }
            });
            plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int number = Integer.parseInt(tvNumber.getText().toString().trim());
                    // Stock is enforced only once a SKU is selected. Before that the count rises
                    // without limit, and a later selection lowers it to the stock.
                    if (selectedSku != null) {
                        if (number + 1 > inventory) {
                            Toast.makeText(mContext, "超出库存数量!", Toast.LENGTH_SHORT).show();
                        } else {
                            tvNumber.setText("" + (number + 1));
                        }
                    } else {
                        tvNumber.setText("" + (number + 1));
                    }


                }
            });


        }
    }

    /**
     * Sets the price labels from the SKU. "1" shows the selling price minus plum_onsale, and "2"
     * shows both prices with the reduced label visible. Any other value, including "0", shows the
     * plain selling price.
     */
    public void setFcodePrice(CommoditySku commoditySku) {
        if ("1".equals(commoditySku.getIs_seckill_event())) {
            skuPrice.setText(String.format("¥ %.2f", commoditySku.getSku_selling_price() - commoditySku.getPlum_onsale()));
            fCodeLab.setVisibility(View.GONE);
            fcodePrice.setVisibility(View.GONE);
        } else if ("2".equals(commoditySku.getIs_seckill_event())) {
            skuPrice.setText(String.format("¥ %.2f", commoditySku.getSku_selling_price()));
            fcodePrice.setText(String.format("¥ %.2f", commoditySku.getSku_selling_price() - commoditySku.getPlum_onsale()));
            fCodeLab.setVisibility(View.VISIBLE);
            fcodePrice.setVisibility(View.VISIBLE);
        } else {
            skuPrice.setText(String.format("¥ %.2f", commoditySku.getSku_selling_price()));
            fCodeLab.setVisibility(View.GONE);
            fcodePrice.setVisibility(View.GONE);
        }
    }


    /**
     * Buy and cart both need a selected SKU and pass it, with the parsed quantity, to the
     * listener. Tapping the image opens the preview at index 0 with all comma-separated URLs of
     * the selected SKU.
     */
    @OnClick({R.id.buy_now_layout, R.id.cancel, R.id.sku_image, R.id.join_car_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_now_layout:

                if (selectedSku == null) {
                    Toast.makeText(mContext, "请选择商品属性！", Toast.LENGTH_SHORT).show();
                } else {
                    if (mOnSkuSelectedListener != null) {
                        mOnSkuSelectedListener.onBtnBuyNowClick(selectedSku, Integer.parseInt(tvNumber.getText().toString().trim()));
                    }
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.join_car_layout:
                if (selectedSku == null) {
                    Toast.makeText(mContext, "请选择商品属性！", Toast.LENGTH_SHORT).show();
                } else {
                    if (mOnSkuSelectedListener != null) {
                        mOnSkuSelectedListener.onBtnConfirmClick(selectedSku, Integer.parseInt(tvNumber.getText().toString().trim()));
                    }
                }

                break;
            case R.id.sku_image:

                if (selectedSku != null && !TextUtils.isEmpty(selectedSku.getSku_imgs())) {
                    List<String> urls = new ArrayList<String>(Arrays.asList(selectedSku.getSku_imgs().split(",")));
                    PhotoPreviewActivity.startPhotoPreviewActivity(mContext, 0, urls);
                }
                break;
        }
    }


    public void setOnSkuSelectedListener(OnSkuSelectedListener onSkuSelectedListener) {
        this.mOnSkuSelectedListener = onSkuSelectedListener;
    }

    /**
     * Each callback receives the SKU and the quantity parsed from tvNumber. onSelectedSku fires on
     * every complete selection; the other two fire only from the buttons.
     */
    public interface OnSkuSelectedListener {
        void onSelectedSku(CommoditySku selectedSku, int count);

        void onBtnConfirmClick(CommoditySku selectedSku, int count);

        void onBtnBuyNowClick(CommoditySku selectedSku, int count);
    }
}
