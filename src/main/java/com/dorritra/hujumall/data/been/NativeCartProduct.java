package com.dorritra.hujumall.data.been;

import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

public class NativeCartProduct {
    @Id(autoincrement = true)
    Long id;
    String shop_sku_id;//": 商品sku_id
    String shop_mer_id;//": 商品mer_id
    int shop_sku_number;//": 商品的数量
    String shop_prom_ids;//": 商品活动ID
    double shop_sku_oldprice;//": 商品原价
    int shop_is_selected;

    @Generated(hash = 830428781)
    public NativeCartProduct(Long id, String shop_sku_id, String shop_mer_id, int shop_sku_number,
                             String shop_prom_ids, double shop_sku_oldprice, int shop_is_selected){
        this.id = id;
        this.shop_sku_id = shop_sku_id;
        this.shop_mer_id = shop_mer_id;
        this.shop_sku_number = shop_sku_number;
        this.shop_prom_ids = shop_prom_ids;
        this.shop_sku_oldprice = shop_sku_oldprice;
        this.shop_is_selected = shop_is_selected;
    }

    @Generated(hash = 856314102)
    public NativeCartProduct() {
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShop_sku_id() {
        return shop_sku_id;
    }

    public void setShop_sku_id(String shop_sku_id) {
        this.shop_sku_id = shop_sku_id;
    }

    public String getShop_mer_id() {
        return shop_mer_id;
    }

    public void setShop_mer_id(String shop_mer_id) {
        this.shop_mer_id = shop_mer_id;
    }

    public int getShop_sku_number() {
        return shop_sku_number;
    }

    public void setShop_sku_number(int shop_sku_number) {
        this.shop_sku_number = shop_sku_number;
    }

    public String getShop_prom_ids() {
        return shop_prom_ids;
    }

    public void setShop_prom_ids(String shop_prom_ids) {
        this.shop_prom_ids = shop_prom_ids;
    }

    public double getShop_sku_oldprice() {
        return shop_sku_oldprice;
    }

    public void setShop_sku_oldprice(double shop_sku_oldprice) {
        this.shop_sku_oldprice = shop_sku_oldprice;
    }


    public int getShop_is_selected() {
        return this.shop_is_selected;
    }

    public void setShop_is_selected(int shop_is_selected) {
        this.shop_is_selected = shop_is_selected;
    }
}
