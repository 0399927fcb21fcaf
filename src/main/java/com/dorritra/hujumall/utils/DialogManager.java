/*
 * Builds the app's MaterialDialogs prompts: a login-expired notice, a logout confirmation, an
 * indeterminate progress dialog, and a series of two-button confirmations. Each factory only
 * builds the dialog and returns it, and the caller must show it. For the confirmations, the caller
 * supplies the positive-button callback that performs the actual action. In the two-button
 * dialogs, the negative button's own callback only dismisses the dialog, so pressing cancel has no
 * other effect.
 */
package com.dorritra.hujumall.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorritra.hujumall.ui.activity.LoginActivity;

public class DialogManager {

    //跳转到登录页提示
    public static MaterialDialog jumpLoginDialog(final Context context){
        // A single-button notice with no cancel option. Pressing the button opens the login screen
        // through LoginActivity using the Context passed in, then dismisses this dialog.
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("你的账号登录过期，请重新登录！")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        LoginActivity.startLoginActivity(context);
                        materialDialog.dismiss();
                    }
                })
                .build();
        return materialDialog;
    }


    /**
     * Has only a positive button. What logging out does is left entirely to the caller's callback,
     * which receives the dialog and the pressed action.
     */
    public static MaterialDialog loginOutDialog(Context context, MaterialDialog.SingleButtonCallback singleButtonCallback){
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("确定要退出登录！")
                .positiveText("确定")
                .onPositive(singleButtonCallback)
                .build();
        return materialDialog;
    }

    /**
     * progress(true, 0) makes the bar indeterminate. With no title and no buttons, the caller must
     * dismiss it when the work ends.
     */
    public static MaterialDialog progressDialog(Context context){
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .content("请稍后...")
                .progress(true, 0)
                .build();
        return materialDialog;
    }

    /**
     * Confirmation for deleting cart items. The caller's callback runs only on the confirm button.
     */
    public static MaterialDialog delShopCartDialog(Context context, MaterialDialog.SingleButtonCallback singleButtonCallback){

        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("确定要删除这些商品吗？")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // The explicit dismiss closes the dialog on cancel without reaching the
                        // caller's callback. The same pattern repeats in every two-button dialog
                        // below.
                        materialDialog.dismiss();
                    }
                })
                .positiveText("确定")
                .onPositive(singleButtonCallback)
                .build();

        return materialDialog;
    }

    /**
     * Confirmation for cancelling an application, with the cancel action in the caller's callback.
     */
    public static MaterialDialog cancelAfterDialog(Context context, MaterialDialog.SingleButtonCallback singleButtonCallback){

        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("确定要取消申请吗？")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveText("确定")
                .onPositive(singleButtonCallback)
                .build();

        return materialDialog;
    }
    /**
     * Confirmation for closing an application, built the same way as the cancel version.
     */
    public static MaterialDialog closeAfterDialog(Context context, MaterialDialog.SingleButtonCallback singleButtonCallback){

        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("确定要关闭申请吗？")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveText("确定")
                .onPositive(singleButtonCallback)
                .build();

        return materialDialog;
    }

    /**
     * The message warns that a followed item leaves the cart. Both following and removal are left
     * to the caller's callback.
     */
    public static MaterialDialog moveToConcernDialog(Context context, MaterialDialog.SingleButtonCallback singleButtonCallback){
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("当前商品关注成功后，将从购物车中删除，请确认")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveText("确认")
                .onPositive(singleButtonCallback)
                .build();

        return materialDialog;
    }

    /**
     * Confirmation for deleting a delivery address.
     */
    public static MaterialDialog delAddressDialog(Context context, MaterialDialog.SingleButtonCallback singleButtonCallback){

        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("确定要删除该收货地址吗？")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveText("确定")
                .onPositive(singleButtonCallback)
                .build();

        return materialDialog;
    }

    /**
     * Confirmation for deleting an invoice title.
     */
    public static MaterialDialog delInvoiceDialog(Context context, MaterialDialog.SingleButtonCallback singleButtonCallback){

        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("确定要删除该发票抬头吗？")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveText("确定")
                .onPositive(singleButtonCallback)
                .build();

        return materialDialog;
    }

    /**
     * Confirmation for cancelling an order.
     */
    public static MaterialDialog cancleOrderDialog(Context context, MaterialDialog.SingleButtonCallback singleButtonCallback){
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("确定要取消该订单吗？")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveText("确定")
                .onPositive(singleButtonCallback)
                .build();

        return materialDialog;
    }

    /**
     * Confirmation for deleting an order.
     */
    public static MaterialDialog deleteOrderDialog(Context context, MaterialDialog.SingleButtonCallback singleButtonCallback){

        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("确定要删除该订单吗？")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveText("确定")
                .onPositive(singleButtonCallback)
                .build();

        return materialDialog;
    }

    /**
     * Asks the user to confirm that the goods were received. The caller's callback records the
     * receipt.
     */
    public static MaterialDialog cconfirmReceiveGoodsDialog(Context context, MaterialDialog.SingleButtonCallback singleButtonCallback){

        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("请确认是否已收到货？")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveText("确定")
                .onPositive(singleButtonCallback)
                .build();

        return materialDialog;
    }



}
