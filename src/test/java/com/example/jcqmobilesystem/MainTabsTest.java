/*
 * Checks the bottom tab screen and the management screen: which radio button selects which tab
 * tag, and the keyNum each one sets. It also checks how the 系统维护 permission, the unit codes and
 * bak decide what may open. Each test starts from ServerTest's login state and changes the
 * application before building the screen.
 */
package com.example.jcqmobilesystem;

import com.example.jcqmobilesystem.jc.DataActivity;
import com.example.jcqmobilesystem.jc.JCBenAnShuList;
import com.example.jcqmobilesystem.jc.JCRYList;
import com.example.jcqmobilesystem.jc.JCSBHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends ServerTest {

    @Test
    public void radioButtonsSwitchTheFourTabs() {
        BottomMenuActivity menu = Robolectric.setupActivity(BottomMenuActivity.class);
        // The static dk copies the port from the application when the screen is set up.
        assertEquals(app.getStrDK_1(), BottomMenuActivity.dk);
        click(menu, R.id.main_tab_data);
        assertEquals("检测数据", menu.getTabHost().getCurrentTabTag());
        assertEquals(1, BottomMenuActivity.keyNum);
        // The 检测数据 tab hosts a DataActivity as its current content.
        assertTrue(menu.getLocalActivityManager().getCurrentActivity() instanceof DataActivity);
        click(menu, R.id.main_tab_manage);
        assertEquals("信息管理", menu.getTabHost().getCurrentTabTag());
        // keyNum is static and follows the tab index: 当前数据 0, 检测数据 1, 信息管理 2, 系统设置 3.
        assertEquals(2, BottomMenuActivity.keyNum);
        click(menu, R.id.main_tab_other);
        assertEquals("系统设置", menu.getTabHost().getCurrentTabTag());
        assertEquals(3, BottomMenuActivity.keyNum);
        click(menu, R.id.main_tab_home);
        assertEquals("当前数据", menu.getTabHost().getCurrentTabTag());
        assertEquals(0, BottomMenuActivity.keyNum);
    }

    @Test
    public void systemMaintenanceMayNotSeeTestData() {
        app.setQuanXian("系统维护");
        BottomMenuActivity menu = Robolectric.setupActivity(BottomMenuActivity.class);
        // With this permission the data button only shows a toast; the tab and keyNum stay at 当前数据
        // and 0.
        click(menu, R.id.main_tab_data);
        assertEquals("您的权限暂不支持查看检测数据！", ShadowToast.getTextOfLatestToast());
        assertEquals("当前数据", menu.getTabHost().getCurrentTabTag());
        assertEquals(0, BottomMenuActivity.keyNum);
    }

    @Test
    public void managementEntriesOpenTheirScreens() {
        // With the default 检测人员 permission, every entry opens its screen.
        GuanLiActivity guanLi = Robolectric.setupActivity(GuanLiActivity.class);
        click(guanLi, R.id.rlRy);
        assertEquals(JCRYList.class.getName(), nextStarted(guanLi));
        click(guanLi, R.id.rlSB);
        assertEquals(JCSBHome.class.getName(), nextStarted(guanLi));
        click(guanLi, R.id.rlBAS);
        assertEquals(JCBenAnShuList.class.getName(), nextStarted(guanLi));
        click(guanLi, R.id.rlYh);
        assertEquals(YongHuGLActivity.class.getName(), nextStarted(guanLi));
    }

    @Test
    public void systemMaintenanceIsRefusedByTheRulesWrittenThere() {
        app.setQuanXian("系统维护");
        GuanLiActivity guanLi = Robolectric.setupActivity(GuanLiActivity.class);
        // Same unit codes and bak "0": 人员信息 opens; 设备信息 and 备案书信息 never do.
        click(guanLi, R.id.rlRy);
        assertEquals(JCRYList.class.getName(), nextStarted(guanLi));
        click(guanLi, R.id.rlSB);
        assertEquals("您的权限暂不支持查看设备信息！", ShadowToast.getTextOfLatestToast());
        click(guanLi, R.id.rlBAS);
        assertEquals("您的权限暂不支持查看备案书信息！", ShadowToast.getTextOfLatestToast());
        // Neither refusal started anything.
        assertNull(nextStarted(guanLi));
        click(guanLi, R.id.rlYh);
        assertEquals(YongHuGLActivity.class.getName(), nextStarted(guanLi));

        // bak "1" stops 人员信息 even when the unit codes are equal.
        app.setBak("1");
        // A new screen is built after each change, so it starts with the new values.
        guanLi = Robolectric.setupActivity(GuanLiActivity.class);
        click(guanLi, R.id.rlRy);
        // Nothing starts here; no toast text is checked.
        assertNull(nextStarted(guanLi));

        app.setBak("0");
        // The unit codes now differ (320100 against 320000), so 人员信息 is refused with a toast.
        app.setDwdm2("320000");
        guanLi = Robolectric.setupActivity(GuanLiActivity.class);
        click(guanLi, R.id.rlRy);
        assertEquals("您的权限暂不支持查看人员信息！", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(guanLi));
    }
}
