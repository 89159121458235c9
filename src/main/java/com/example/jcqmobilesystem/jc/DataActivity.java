/*
 * Lists the commissions the server holds for the logged-in unit (dwdm1). Tapping one opens
 * ZhuanghaoActivity with its number as lsh, and this screen stays open beneath it.
 */
package com.example.jcqmobilesystem.jc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.jcqmobilesystem.BaseActivity;
import com.example.jcqmobilesystem.ZhuanghaoActivity;
import com.example.jcqmobilesystem.utils.Entity;

/**
 * 检测数据: the commission numbers (lsh) of the user's unit; one opens its pile numbers.
 */
public class DataActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Entity app = (Entity) getApplication();
        // With ServerTest's rows, unit 320100 gets two entries with L1 first, though four rows
        // carry that unit, so each commission is listed once.
        showList("lsh," + app.getDwdm1(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(DataActivity.this, ZhuanghaoActivity.class);
                intent.putExtra("lsh", (String) parent.getItemAtPosition(position));
                startActivity(intent);
            }
        });
    }
}
