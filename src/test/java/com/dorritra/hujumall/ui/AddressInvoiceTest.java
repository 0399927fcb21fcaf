/*
 * Drives the logged-in app through listing, adding, editing, defaulting and deleting delivery
 * addresses and invoice titles, through picking one of each for an order, and through the home
 * city picker. Each test checks the fields that each save sent to the backend and the toast it
 * showed. Taps go through tap, which first stores in since how long the backend's request log is,
 * so sent and find look only at requests made after that tap. confirm and tapRow build on the same
 * tap. Each test begins with start, which waits for the area data, and every test except the city
 * picker one also logs in.
 */
package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStandIn;
import backend.Phone;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.InvoiceBeen;
import com.dorritra.hujumall.data.been.ReceivingAddress;
import com.dorritra.hujumall.ui.activity.ChooseDeliveryAddressActivity;
import com.dorritra.hujumall.ui.activity.ChooseInvoiceActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.fragment.HomeFragment;
import com.dorritra.hujumall.utils.DataUtil;
import com.dorritra.hujumall.utils.LocationUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressInvoiceTest {

    /**
     * Replaces the field's whole text, which must be an EditText, or the cast throws.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Where the backend's log stood before the last tap: what the tap sent comes after it. */
    private int since;

    private void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /**
     * Any tap whose request a test reads must come through here, because sent and find skip every
     * request older than the log size stored in since.
     */
    private void tap(View view) {
        since = Phone.backend().requests().size();
        view.performClick();
        Phone.idle();
    }

    /** Taps a child view of a list row. */
    private void tapRow(Activity screen, int list, int row, int id) {
        RecyclerView rlv = screen.findViewById(list);
        // Only rows the RecyclerView has laid out have a view holder; for any other row
        // findViewHolderForAdapterPosition returns null and the test stops with a
        // NullPointerException.
        tap(rlv.findViewHolderForAdapterPosition(row).itemView.findViewById(id));
    }

    /** Confirms the dialog that the last tap opened. */
    private void confirm() {
        // The positive button is clicked through tap, so since moves past the tap that opened the
        // dialog, and the following sent sees only what the confirmation itself sent.
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** Whether a choosing screen marks the row as the order's current choice. */
    private static boolean checked(Activity choose, int list, int row) {
        RecyclerView rlv = choose.findViewById(list);
        return ((CheckBox) rlv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.chk_choose)).isChecked();
    }

    /** Taps a row of a choosing screen; returns what the screen hands back to the order. */
    private static Serializable chosen(Activity choose, int list, int row, String extra) {
        RecyclerView rlv = choose.findViewById(list);
        // Clicks the row itself rather than going through tap, so since is left unchanged; the
        // screen must then set RESULT_OK and finish, and the chosen item is read back from the
        // result intent under the given extra.
        rlv.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertTrue(choose.isFinishing());
        return shadowOf(choose).getResultIntent().getSerializableExtra(extra);
    }

    /**
     * Counts matching requests over the whole log, not just since the last tap; tests compare a
     * count taken before an action with one taken after, to show that a refused save sent nothing
     * or that a reload happened.
     */
    private static int count(String path) {
        int n = 0;
        for (BackendStandIn.Request r : Phone.backend().requests()) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** The fields that the last tap sent to the path, once the backend has them. */
    private Map<String, String> sent(String path) {
        // find runs once in the wait condition and again to read the fields, because the lambda's
        // result is not kept.
        Phone.idleUntil(() -> find(path) != null, 10_000);
        return find(path).fields;
    }

    private BackendStandIn.Request find(String path) {
        List<BackendStandIn.Request> requests = Phone.backend().requests();
        // Walks back from the newest entry down to index since, so it returns the latest matching
        // request made after the last tap; with since = 5 and eight entries it checks indices 7, 6
        // and 5 only.
        for (int i = requests.size() - 1; i >= since; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** Waits until the screen's list shows the rows that the backend answered. */
    private static Activity listed(Activity screen, int list) {
        RecyclerView rlv = screen.findViewById(list);
        // The wait needs at least two child views, so a list that answers with only one row would
        // never end it.
        Phone.idleUntil(() -> rlv.getChildCount() > 1, 10_000);
        return screen;
    }

    /** Waits for the answer's toast, which shows once the backend has answered. */
    private static void answered(String toast) {
        try {
            Phone.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 10_000);
        } catch (AssertionError timedOut) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Picks one row in the area dialog's current level page. */
    private static void pickArea(FragmentActivity screen, String name) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("area");
        RecyclerView page = null;
        // The area dialog holds one child fragment per level; the last fragment that is resumed
        // and has a view is taken as the current page, and page stays null, failing below, if none
        // qualifies.
        for (android.support.v4.app.Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null) {
                page = f.getView().findViewById(R.id.lv_popu);
            }
        }
        // Only rows currently laid out are searched, so a name scrolled out of view raises the
        // AssertionError.
        for (int i = 0; i < page.getChildCount(); i++) {
            TextView value = page.getChildAt(i).findViewById(R.id.value);
            if (value.getText().toString().equals(name)) {
                page.getChildAt(i).performClick();
                Phone.idle();
                return;
            }
        }
        throw new AssertionError(name + " not in " + Phone.texts(screen));
    }

    /** Starts the app, and waits until the splash has stored the areas in the database. */
    private static MainActivity start() {
        MainActivity main = Phone.start();
        // The area dialog reads this city data, so forms that pick an area need it to be non-empty
        // first.
        Phone.idleUntil(() -> !DataUtil.getInstance().getCityData().isEmpty(), 10_000);
        return main;
    }

    private static MainActivity startLoggedIn() {
        MainActivity main = start();
        Phone.logIn(main);
        return main;
    }

    private Activity manageAddresses() {
        MainActivity main = startLoggedIn();
        // Table index 4 is the one whose address_layout view opens the address list.
        main.changeTable(4);
        Phone.idle();
        main.findViewById(R.id.address_layout).performClick();
        return listed(Phone.follow(main), R.id.rlv_address);
    }

    @Test
    public void addressesAreListedAddedEditedDefaultedAndDeleted() {
        Activity manage = manageAddresses();
        // The message argument lists every text on screen when the row is missing.
        assertTrue(Phone.texts(manage).toString(), Phone.texts(manage).contains("浙江省杭州市上城区解放路100号"));

        tap(manage, R.id.add_address);
        FragmentActivity add = (FragmentActivity) Phone.follow(manage);
        type(add, R.id.et_consignee, "王五");
        type(add, R.id.et_phone, "13700137000");
        // The three picks below walk the dialog's levels in turn, and the field then shows the
        // three names joined by slashes.
        tap(add, R.id.address_province);
        pickArea(add, "浙江省");
        pickArea(add, "杭州市");
        pickArea(add, "西湖区");
        assertEquals("浙江省/杭州市/西湖区", ((TextView) add.findViewById(R.id.address_province)).getText().toString());
        type(add, R.id.address_detail, "文三路9号");
        // Taken before saving, so the wait below can see that the list was requested again after
        // the save.
        int loads = count("c/address/getCUserAddressList");
        tap(add, R.id.save);
        Map<String, String> added = sent("c/address/addOrUpdateCUserAddress");
        // A new address is sent with an empty adr_id, and its area ids go in province, city,
        // district order, joined by commas.
        assertEquals("", added.get("adr_id"));
        assertEquals("330000,330100,330106", added.get("adr_area_id"));
        assertEquals("王五", added.get("adr_recevice_name"));
        answered("添加成功!");
        assertTrue(add.isFinishing());
        // The saved form's refresh event reloads the list.
        Phone.idleUntil(() -> count("c/address/getCUserAddressList") > loads, 10_000);

        tapRow(manage, R.id.rlv_address, 0, R.id.edit_address);
        Activity edit = Phone.follow(manage);
        assertEquals("编辑收货地址", ((TextView) edit.findViewById(R.id.center_textview)).getText().toString());
        type(edit, R.id.address_detail, "解放路200号");
        tap(edit, R.id.save);
        Map<String, String> edited = sent("c/address/addOrUpdateCUserAddress");
        // Only the detail was retyped, so the id 501 and the area ids come from the existing row
        // that the form was opened with.
        assertEquals("501", edited.get("adr_id"));
        assertEquals("330000,330100,330102", edited.get("adr_area_id"));
        assertEquals("0", edited.get("adr_defalut"));
        answered("修改成功!");

        // The checkbox in row 1 sends updateCUserAddress with that row's id, 502.
        tapRow(manage, R.id.rlv_address, 1, R.id.chk_choose);
        assertEquals("502", sent("c/address/updateCUserAddress").get("adr_id"));

        tapRow(manage, R.id.rlv_address, 1, R.id.del_address);
        // The delete button only asks for confirmation; the delete request is sent by confirm's
        // tap, which is why sent is read after it.
        confirm();
        assertEquals("502", sent("c/address/deleteCUserAddress").get("adr_id"));
        answered("删除成功!");
    }

    @Test
    public void theAddressFormRefusesMissingFieldsAndMalformedPhones() {
        Activity manage = manageAddresses();
        tap(manage, R.id.add_address);
        Activity add = Phone.follow(manage);
        int saves = count("c/address/addOrUpdateCUserAddress");
        // Each case holds a name, a phone and the toast expected from the first check that fails:
        // empty name, empty phone, a ten-digit number, a number starting with 2, and finally the
        // unpicked area once name and phone are valid.
        String[][] cases = {
                {"", "13700137000", "请输入收货人！"},
                {"王五", "", "请输入手机号！"},
                {"王五", "1370013700", "请输入正确的手机号！"},
                {"王五", "23700137000", "请输入正确的手机号！"},
                {"王五", "13700137000", "请选择省市区！"}};
        for (String[] c : cases) {
            type(add, R.id.et_consignee, c[0]);
            type(add, R.id.et_phone, c[1]);
            tap(add, R.id.save);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        ((TextView) add.findViewById(R.id.address_province)).setText("浙江省/杭州市/上城区");
        tap(add, R.id.save);
        assertEquals("请输入详细地址！", ShadowToast.getTextOfLatestToast());
        // None of the refused saves reached the backend.
        assertEquals(saves, count("c/address/addOrUpdateCUserAddress"));
    }

    @Test
    public void anOrderChoosesADeliveryAddress() {
        MainActivity main = startLoggedIn();
        ChooseDeliveryAddressActivity.startChooseDeliveryAddressActivity(main, "501");
        // Choosing an address uses request code 100; peekNextStartedActivityForResult leaves the
        // intent queued, so Phone.follow can still open the screen.
        assertEquals(100, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        Activity choose = listed(Phone.follow(main), R.id.rlv_address);
        // Row 0 is ticked because its address is 501, the id passed in as the order's current
        // choice.
        assertTrue(checked(choose, R.id.rlv_address, 0));
        assertEquals("502", ((ReceivingAddress) chosen(choose, R.id.rlv_address, 1, "address")).getAdr_id());
    }

    private Activity manageInvoices(MainActivity main) {
        // The chooser's right_textview opens the screen that manages invoice titles.
        ChooseInvoiceActivity.startChooseInvoiceActivity(main, "701");
        Activity choose = Phone.follow(main);
        tap(choose, R.id.right_textview);
        return listed(Phone.follow(choose), R.id.rlv_invoice);
    }

    @Test
    public void invoiceTitlesAreListedAddedEditedDefaultedAndDeleted() {
        Activity manage = manageInvoices(startLoggedIn());
        assertTrue(Phone.texts(manage).toString(), Phone.texts(manage).containsAll(
                Arrays.asList("个人", "张三", "企业", "杭州虎居科技有限公司", "91330102MA2AB3CD4E")));

        tap(manage, R.id.add_invoice);
        Activity add = Phone.follow(manage);
        // Choosing qiye reveals company_layout with the tax number and bank fields, and the
        // company type is sent as inv_type "1".
        tap(add, R.id.qiye);
        assertEquals(View.VISIBLE, add.findViewById(R.id.company_layout).getVisibility());
        type(add, R.id.invoice_title, "杭州某某贸易有限公司");
        type(add, R.id.invoice_no, "91330106MA2XY7890K");
        type(add, R.id.bank_name, "工商银行杭州分行");
        type(add, R.id.bank_no, "6222000000000001");
        tap(add, R.id.save);
        Map<String, String> added = sent("c/invoice/addOrUpdateCUserInvoice");
        assertEquals("1", added.get("inv_type"));
        assertEquals("91330106MA2XY7890K", added.get("inv_duty_no"));
        assertEquals("6222000000000001", added.get("inv_bank_no"));
        assertEquals("1", added.get("inv_default"));
        answered("添加成功!");
        assertTrue(add.isFinishing());

        tapRow(manage, R.id.rlv_invoice, 1, R.id.edit_invoice);
        Activity edit = Phone.follow(manage);
        // Row 1 opens pre-filled with its bank name; switching it to geren sends inv_type "2" and
        // keeps the row's id 702.
        assertEquals("中国银行杭州分行", ((EditText) edit.findViewById(R.id.bank_name)).getText().toString());
        tap(edit, R.id.geren);
        type(edit, R.id.invoice_title, "李四");
        tap(edit, R.id.save);
        Map<String, String> edited = sent("c/invoice/addOrUpdateCUserInvoice");
        assertEquals("702", edited.get("inv_id"));
        assertEquals("2", edited.get("inv_type"));
        answered("修改成功!");

        tapRow(manage, R.id.rlv_invoice, 1, R.id.chk_choose);
        assertEquals("702", sent("c/invoice/updateCUserInvoice").get("inv_id"));

        // Row 0, id 701, is the row deleted here, after row 1 was made the default above.
        tapRow(manage, R.id.rlv_invoice, 0, R.id.del_invoice);
        confirm();
        assertEquals("701", sent("c/invoice/deleteCUserInvoice").get("inv_id"));
        answered("删除成功!");
    }

    @Test
    public void theInvoiceFormRequiresATitleAndACompanysTaxNumber() {
        Activity manage = manageInvoices(startLoggedIn());
        tap(manage, R.id.add_invoice);
        Activity add = Phone.follow(manage);
        int saves = count("c/invoice/addOrUpdateCUserInvoice");
        // An empty form fails on the title first; once a title is typed, the company type fails on
        // the missing tax number.
        tap(add, R.id.save);
        assertEquals("请输入发票抬头！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.invoice_title, "杭州某某贸易有限公司");
        tap(add, R.id.qiye);
        tap(add, R.id.save);
        assertEquals("请输入税号！", ShadowToast.getTextOfLatestToast());
        assertEquals(saves, count("c/invoice/addOrUpdateCUserInvoice"));
    }

    @Test
    public void anOrderChoosesAnInvoiceTitle() {
        MainActivity main = startLoggedIn();
        ChooseInvoiceActivity.startChooseInvoiceActivity(main, "702");
        // Invoice titles use request code 200, where addresses use 100.
        assertEquals(200, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        Activity choose = listed(Phone.follow(main), R.id.rlv_invoice);
        // Row 1 is ticked because its id matches the 702 passed in.
        assertTrue(checked(choose, R.id.rlv_invoice, 1));
        assertEquals("杭州虎居科技有限公司", ((InvoiceBeen) chosen(choose, R.id.rlv_invoice, 1, "invoice")).getInv_title());
    }

    @Test
    public void theHomeCityPickerSetsTheCityShown() {
        MainActivity main = start();
        main.findViewById(R.id.city).performClick();
        Phone.idle();
        HomeFragment home = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        // The picker is a DialogFragment that HomeFragment adds to its own child fragment manager
        // under the tag "df".
        DialogFragment picker = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("df");
        RecyclerView list = picker.getView().findViewById(R.id.cp_city_recyclerview);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.cp_list_item_name);
            // Rows without a cp_list_item_name view are skipped; only laid-out rows are searched,
            // so the city must be on screen or row stays null.
            if (name != null && name.getText().toString().equals("南京市")) {
                row = list.getChildAt(i);
            }
        }
        row.performClick();
        Phone.idle();
        assertEquals("南京市", ((TextView) main.findViewById(R.id.city)).getText().toString());
        assertEquals("南京市", LocationUtil.getCityOther());
        // Picking a city updates the home label and LocationUtil, and removes the picker.
        assertFalse(picker.isAdded());
    }
}
