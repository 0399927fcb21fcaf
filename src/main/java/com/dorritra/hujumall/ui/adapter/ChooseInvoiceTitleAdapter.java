/*
 * Lists InvoiceBeen entries for choosing an invoice title. Each row gets a coloured type label,
 * the title and, for company invoices, the tax number, plus a default badge. The checkbox is
 * ticked on the row whose inv_id equals the id given to setInvoiceId.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.InvoiceBeen;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseInvoiceTitleAdapter extends BaseQuickAdapter<InvoiceBeen, BaseViewHolder> {
    String invoiceId = "";

    public ChooseInvoiceTitleAdapter(@Nullable List<InvoiceBeen> data) {
        super(R.layout.choose_invoice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBeen invoiceBeen) {
        // inv_type 1 gets the company label, colour and tax number row. Every other value is
        // treated as personal, with the number row hidden through setGone(false).
        if (invoiceBeen.getInv_type() == 1) {//公司
            helper.getView(R.id.lab_invoice).setBackgroundColor(Color.parseColor("#8BA5E5"));
            helper.setText(R.id.lab_invoice, "企业")
                    .setText(R.id.invoice_title_name, invoiceBeen.getInv_title())
                    .setText(R.id.invoice_no, invoiceBeen.getInv_duty_no())
                    .setGone(R.id.invoice_no_layout, true);
        } else {
            helper.getView(R.id.lab_invoice).setBackgroundColor(Color.parseColor("#EDAD67"));
            helper.setText(R.id.lab_invoice, "个人")
                    .setText(R.id.invoice_title_name, invoiceBeen.getInv_title())
                    .setGone(R.id.invoice_no_layout, false);
        }
        // An inv_default of 0 shows the default badge; setVisible(false) keeps its space.
        if (invoiceBeen.getInv_default() == 0) {
            helper.setVisible(R.id.is_default, true);
        } else
            helper.setVisible(R.id.is_default, false);

        // inv_id is compared by string content, and the checkbox is set in both branches because
        // rows are recycled.
        if (invoiceBeen.getInv_id().equals(invoiceId)) {
            helper.setChecked(R.id.chk_choose, true);
        } else
            helper.setChecked(R.id.chk_choose, false);

    }

    /**
     * Takes effect on the next bind, because no notify call is made here.
     */
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
