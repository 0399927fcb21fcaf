package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Phone;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.ui.activity.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void anExperienceStoreShowsItsPageSharesAndLocatesTheStoreAndTheMapShowsAllStores() {
        MainActivity main = Phone.start();
        main.changeTable(2);
        RecyclerView stores = visible(main.getWindow().getDecorView(), R.id.rlv_store);
        tap(row(stores, 0));
        Activity store = Phone.follow(main);
        waitFor(store, "虎居家居体验馆(虎居家居杭州店)");
        assertEquals("浙江省杭州市上城区解放路88号", text(store, R.id.address));
        RecyclerView products = store.findViewById(R.id.rlv_right);
        Phone.idleUntil(() -> products.getAdapter().getItemCount() == 2, 10_000);
        assertEquals("3001", Phone.backend().last("c/merchant/getMerchantGoodsList").fields.get("com_mer_id"));
        assertEquals("¥1899.00", text(row(products, 1), R.id.product_price));

        tap(store.findViewById(R.id.btn_share));
        Map<String, Object> shared = OnekeyShare.getLastShared();
        assertEquals("虎居家居体验馆", shared.get("title"));
        assertEquals("https://m.store.example/experience-E4001.html", shared.get("url"));

        tap(store.findViewById(R.id.location_layout));
        Activity location = Phone.follow(store);
        BaiduMap map = ((MapView) location.findViewById(R.id.map_view)).getMap();
        Phone.idleUntil(() -> map.getMarkers().size() == 1, 10_000);
        assertEquals(30.2752, map.getMarkers().get(0).getPosition().latitude, 1e-6);
        Phone.idle();
        tap(location.findViewById(R.id.go_navigation));
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(install);
        assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？", shadowOf(install).getMessage().toString());

        tap(main.findViewById(R.id.all_store));
        Activity all = Phone.follow(main);
        BaiduMap allMap = ((MapView) all.findViewById(R.id.map_view)).getMap();
        Phone.idleUntil(() -> allMap.getMarkers().size() == 4, 10_000);
        allMap.performMarkerClick(allMap.getMarkers().get(1));
        Phone.idle();
        View sheet = all.findViewById(R.id.bottom_sheet2);
        assertEquals("林木实木家具馆", text(sheet, R.id.store_name));
        tap(sheet.findViewById(R.id.store_name));
        assertEquals("4002", shadowOf(all).getNextStartedActivity().getStringExtra("exp_id"));
    }

    private static RecyclerView visible(View root, int id) {
        Phone.idleUntil(() -> find(root, id) != null, 10_000);
        return (RecyclerView) find(root, id);
    }

    private static View find(View root, int id) {
        if (root.getId() == id && root.isShown() && ((RecyclerView) root).getChildCount() > 0) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Phone.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 10_000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void waitFor(Activity screen, String text) {
        Phone.idleUntil(() -> Phone.texts(screen).contains(text), 10_000);
        assertTrue(text, Phone.texts(screen).contains(text));
    }
}
