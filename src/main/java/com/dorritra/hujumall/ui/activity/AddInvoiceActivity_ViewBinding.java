/*
 * Binds AddInvoiceActivity's view fields to the views with matching ids under a source view, and
 * sends clicks on the back image, the right text and the save view to target.onViewClicked. Each
 * lookup fails with the given description if its id is missing or has the wrong view type. Only
 * the three clickable views are kept here, so that unbind can detach their listeners. unbind nulls
 * every bound field on the target and may run only once per binding.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class AddInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private AddInvoiceActivity target;

  /**
   * Kept only so unbind can remove the click listener; the target's own field is cleared
   * separately.
   */
  private View leftImageviewView;
  private View rightTextviewView;
  private View saveView;

  @UiThread
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvoiceActivity_ViewBinding(final AddInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the failure message when the id is not found.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'leftImageview' and method 'onViewClicked'");
    target.leftImageview = Utils.castView(view, R.id.left_imageview, "field 'leftImageview'", ImageView.class);
    leftImageviewView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap cannot run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so a single handler method serves all three clickable views.
        target.onViewClicked(p0);
      }
    });
    target.centerTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'centerTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_textview, "field 'rightTextview' and method 'onViewClicked'");
    target.rightTextview = Utils.castView(view, R.id.right_textview, "field 'rightTextview'", TextView.class);
    rightTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeGroup = Utils.findRequiredViewAsType(source, R.id.type_group, "field 'typeGroup'", RadioGroup.class);
    target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoice_title, "field 'invoiceTitle'", EditText.class);
    target.invoiceNo = Utils.findRequiredViewAsType(source, R.id.invoice_no, "field 'invoiceNo'", EditText.class);
    target.invCompanyAddress = Utils.findRequiredViewAsType(source, R.id.inv_company_address, "field 'invCompanyAddress'", EditText.class);
    target.invoicePhone = Utils.findRequiredViewAsType(source, R.id.invoice_phone, "field 'invoicePhone'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    target.bankNo = Utils.findRequiredViewAsType(source, R.id.bank_no, "field 'bankNo'", EditText.class);
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.company_layout, "field 'companyLayout'", LinearLayout.class);
    target.isDefault = Utils.findRequiredViewAsType(source, R.id.is_default, "field 'isDefault'", CheckBox.class);
    target.qiye = Utils.findRequiredViewAsType(source, R.id.qiye, "field 'qiye'", RadioButton.class);
    target.geren = Utils.findRequiredViewAsType(source, R.id.geren, "field 'geren'", RadioButton.class);
    // Save has no field on the target, only a click binding, so only the local view reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInvoiceActivity target = this.target;
    // Clears the target reference before nulling anything, so a repeated call fails here instead
    // of on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImageview = null;
    target.centerTextview = null;
    target.rightTextview = null;
    target.typeGroup = null;
    target.invoiceTitle = null;
    target.invoiceNo = null;
    target.invCompanyAddress = null;
    target.invoicePhone = null;
    target.bankName = null;
    target.bankNo = null;
    target.companyLayout = null;
    target.isDefault = null;
    target.qiye = null;
    target.geren = null;

    // Removing the listener drops the anonymous class that holds the activity, so the view no
    // longer references it.
    leftImageviewView.setOnClickListener(null);
    leftImageviewView = null;
    rightTextviewView.setOnClickListener(null);
    rightTextviewView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
