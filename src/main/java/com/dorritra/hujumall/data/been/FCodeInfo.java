/*
 * Groups one FCodeMine record with a list of TaskBeen entries and a list of ProductBean entries
 * into a single Serializable holder, each part set and read through its own getter and setter
 * without copying.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class FCodeInfo implements Serializable{

    private FCodeMine mFCodeMine;
    private List<TaskBeen> mTaskList;
    private List<ProductBean> mProductList;

    public FCodeMine getFCodeMine() {
        return mFCodeMine;
    }

    public void setFCodeMine(FCodeMine FCodeMine) {
        mFCodeMine = FCodeMine;
    }

    public List<TaskBeen> getTaskList() {
        return mTaskList;
    }

    public void setTaskList(List<TaskBeen> taskList) {
        mTaskList = taskList;
    }

    public List<ProductBean> getProductList() {
        return mProductList;
    }

    public void setProductList(List<ProductBean> productList) {
        mProductList = productList;
    }
}
