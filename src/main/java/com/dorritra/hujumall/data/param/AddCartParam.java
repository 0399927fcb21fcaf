package com.dorritra.hujumall.data.param;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 数据表实体类
 */
@Entity
public class AddCartParam implements Serializable {

    private static final long serialVersionUID = -372316126244742323L;

    @Id(autoincrement = true)
    Long id;
    String shop_sku_id;
    String shop_mer_id;
    String shop_sku_number;
    String shop_prom_ids;
    String shop_sku_oldprice;
    String shop_is_selected;


    @Generated(hash = 1658430537)
    public AddCartParam(Long id, String shop_sku_id, String shop_mer_id,
            String shop_sku_number, String shop_prom_ids,
            String shop_sku_oldprice, String shop_is_selected) {
        this.id = id;
        this.shop_sku_id = shop_sku_id;
        this.shop_mer_id = shop_mer_id;
        this.shop_sku_number = shop_sku_number;
        this.shop_prom_ids = shop_prom_ids;
        this.shop_sku_oldprice = shop_sku_oldprice;
        this.shop_is_selected = shop_is_selected;
    }

    @Generated(hash = 2091751254)
    public AddCartParam() {
    }


    public Long getId() {
        return this.id;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public String getShop_sku_id() {
        return this.shop_sku_id;
    }


    public void setShop_sku_id(String shop_sku_id) {
        this.shop_sku_id = shop_sku_id;
    }


    public String getShop_mer_id() {
        return this.shop_mer_id;
    }


    public void setShop_mer_id(String shop_mer_id) {
        this.shop_mer_id = shop_mer_id;
    }


    public String getShop_sku_number() {
        return this.shop_sku_number;
    }


    public void setShop_sku_number(String shop_sku_number) {
        this.shop_sku_number = shop_sku_number;
    }


    public String getShop_prom_ids() {
        return this.shop_prom_ids;
    }


    public void setShop_prom_ids(String shop_prom_ids) {
        this.shop_prom_ids = shop_prom_ids;
    }


    public String getShop_sku_oldprice() {
        return this.shop_sku_oldprice;
    }


    public void setShop_sku_oldprice(String shop_sku_oldprice) {
        this.shop_sku_oldprice = shop_sku_oldprice;
    }


    public String getShop_is_selected() {
        return this.shop_is_selected;
    }


    public void setShop_is_selected(String shop_is_selected) {
        this.shop_is_selected = shop_is_selected;
    }


}
