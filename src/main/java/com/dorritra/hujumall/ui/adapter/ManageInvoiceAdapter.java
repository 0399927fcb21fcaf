/*
 * Binds saved invoice titles to rows and labels each one as company or personal. The tax number is
 * shown only for company titles, and edit, delete and choose taps go to the adapter's child-click
 * listener.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.InvoiceBeen;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 管理发票
 */
public class ManageInvoiceAdapter extends BaseQuickAdapter<InvoiceBeen, BaseViewHolder> {
    public ManageInvoiceAdapter(@Nullable List<InvoiceBeen> data) {
        super(R.layout.manage_invoice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBeen invoiceBeen) {
        // Type 1 gets the company label, its background colour and a visible duty number. Every
        // other type gets the personal label, another colour and the number view gone, so any
        // stale text in it is never visible.
        if (invoiceBeen.getInv_type() == 1) {
            helper.getView(R.id.lab_invoice).setBackgroundColor(Color.parseColor("#8BA5E5"));
            helper.setText(R.id.lab_invoice, "企业")
                    .setText(R.id.invoice_title, invoiceBeen.getInv_title())
                    .setText(R.id.invoice_no, invoiceBeen.getInv_duty_no())
                    .setGone(R.id.invoice_no, true);
        }else {
            helper.getView(R.id.lab_invoice).setBackgroundColor(Color.parseColor("#EDAD67"));
            helper.setText(R.id.lab_invoice, "个人")
                    .setText(R.id.invoice_title, invoiceBeen.getInv_title())
                    .setGone(R.id.invoice_no, false);
        }
        // Only a default flag of 0 checks the box; the else branch unchecks it, so a recycled row
        // cannot keep an earlier check.
        if (invoiceBeen.getInv_default() == 0) {
            helper.setChecked(R.id.chk_choose, true);
        } else {
            helper.setChecked(R.id.chk_choose, false);
        }
        helper.addOnClickListener(R.id.edit_invoice)
                .addOnClickListener(R.id.del_invoice)
                .addOnClickListener(R.id.chk_choose);
    }
}
