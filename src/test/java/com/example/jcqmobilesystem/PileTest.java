/*
 * Follows the path from the commission list to the pile list to the pile's tab screen,
 * TopMenuActivity, and checks its tabs, title and picture buttons. open() builds TopMenuActivity
 * directly with the five extras that ZhuanghaoActivity sends, so status and sssj can be varied.
 * The data comes from ServerTest's rows.txt.
 */
package com.example.jcqmobilesystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.jcqmobilesystem.jc.DataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PileTest extends ServerTest {

    static TopMenuActivity open(String lsh, String zh, String status, String sssj) {
        Bundle bundle = new Bundle();
        bundle.putString("lsh", lsh);
        bundle.putString("zh", zh);
        bundle.putString("dwdm", "320100");
        bundle.putString("status", status);
        bundle.putString("sssj", sssj);
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtras(bundle);
        // setup() runs create, start and resume, so the first tab is already showing.
        return Robolectric.buildActivity(TopMenuActivity.class, intent).setup().get();
    }

    @Test
    public void testDataListsLeadToThePileScreen() {
        DataActivity data = Robolectric.setupActivity(DataActivity.class);
        ListView commissions = listOf(data);
        // Four rows carry unit 320100 but only two commissions, so each commission appears once.
        assertEquals(2, commissions.getCount());
        // performItemClick needs no view; position 0 is L1.
        commissions.performItemClick(null, 0, 0);
        Intent intent = shadowOf(data).getNextStartedActivity();
        assertEquals("L1", intent.getStringExtra("lsh"));

        ZhuanghaoActivity zhuanghao = Robolectric.buildActivity(ZhuanghaoActivity.class, intent).setup().get();
        ListView piles = listOf(zhuanghao);
        // L1 has rows for Z1 twice and Z2 once; the list starts at Z1, and Z2 sits at position 1.
        assertEquals("Z1", piles.getItemAtPosition(0));
        piles.performItemClick(null, 1, 1);
        intent = shadowOf(zhuanghao).getNextStartedActivity();
        assertEquals(TopMenuActivity.class.getName(), intent.getComponent().getClassName());
        // The extras in order: lsh, zh, dwdm from the application, then status and sssj.
        assertEquals("L1 Z2 320100 0 0", intent.getStringExtra("lsh") + " " + intent.getStringExtra("zh") + " "
                + intent.getStringExtra("dwdm") + " " + intent.getStringExtra("status") + " " + intent.getStringExtra("sssj"));
        assertTrue(zhuanghao.isFinishing());
    }

    @Test
    public void radioButtonsSwitchTheFiveTabs() {
        // sssj "1" labels the first button 数据表, and that tab holds ShujusActivity.
        TopMenuActivity top = open("L1", "Z1", "0", "1");
        assertEquals("数据表", ((RadioButton) top.findViewById(R.id.main_table_shuju)).getText());
        assertTrue(top.getLocalActivityManager().getCurrentActivity() instanceof ShujusActivity);
        int[] buttons = {R.id.main_table_hzb, R.id.main_table_qx, R.id.main_tab_szsb, R.id.main_tab_gpsphoto, R.id.main_table_shuju};
        String[] tags = {"汇总表", "曲线", "试桩设备", "定位照片", "数据表"};
        // The expected keyNum per click: 试桩设备 and 定位照片 both give 3, and the loop ends back on 数据表
        // with 0.
        int[] keys = {1, 2, 3, 3, 0};
        for (int i = 0; i < buttons.length; i++) {
            click(top, buttons[i]);
            assertEquals(tags[i], top.getTabHost().getCurrentTabTag());
            assertEquals(keys[i], TopMenuActivity.keyNum);
        }
    }

    @Test
    public void titleClosesOrReopensThePileList() {
        // With status "1", the title reads "< lsh-zh" and only finishes the screen.
        TopMenuActivity top = open("L1", "Z1", "1", "0");
        assertEquals("原始数据", ((RadioButton) top.findViewById(R.id.main_table_shuju)).getText());
        assertEquals("原始数据", top.getTabHost().getCurrentTabTag());
        TextView title = (TextView) top.findViewById(R.id.tvSysj);
        assertEquals("< L1-Z1", title.getText());
        title.performClick();
        assertTrue(top.isFinishing());

        // With status "0", the title starts ZhuanghaoActivity for the same commission before
        // finishing.
        top = open("L1", "Z1", "0", "0");
        click(top, R.id.tvSysj);
        Intent intent = shadowOf((Activity) top).getNextStartedActivity();
        assertEquals(ZhuanghaoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("L1-Z1", intent.getStringExtra("lsh") + "-" + intent.getStringExtra("zh"));
        assertTrue(top.isFinishing());
    }

    @Test
    public void pictureButtonsFollowTheUnitCodes() {
        TopMenuActivity top = open("L1", "Z1", "0", "0");
        top.selectPhoto(null);
        assertEquals(PhotoActivity.class.getName(), nextStarted(top));
        View btnPic = top.findViewById(R.id.btnPic);
        // Visible because dwdm1 and dwdm2 are both 320100 in ServerTest.
        assertEquals(View.VISIBLE, btnPic.getVisibility());
        // The click stores lsh and zh on the application as wtbh and zhuanghao, starts
        // PictureYscActivity and finishes.
        btnPic.performClick();
        assertEquals("L1-Z1", app.getWtbh() + "-" + app.getZhuanghao());
        assertEquals(PictureYscActivity.class.getName(), nextStarted(top));
        assertTrue(top.isFinishing());

        // Once the unit codes differ, the button is GONE.
        app.setDwdm2("320000");
        assertEquals(View.GONE, open("L1", "Z1", "0", "0").findViewById(R.id.btnPic).getVisibility());
    }
}
