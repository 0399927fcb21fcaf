/*
 * Checks under Robolectric that Phone.start opens MainActivity and that Phone.logIn leaves
 * UserPreferenceUtil reporting a logged-in user. It also checks that the last login request the
 * backend recorded carried the expected phone field.
 */
package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;
import backend.Phone;

import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.utils.UserPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theAppStartsIntoTheMainScreenAndLogsIn() {
        MainActivity main = Phone.start();
        // The simple class name is the failure message, so a wrong first screen is named in the
        // report.
        assertTrue(main.getClass().getSimpleName(), main instanceof MainActivity);
        Phone.logIn(main);
        assertTrue(UserPreferenceUtil.isLogin());
        BackendStandIn.Request login = Phone.backend().last("c/custom/login");
        assertEquals("13800138000", login.fields.get("phone"));
    }
}
