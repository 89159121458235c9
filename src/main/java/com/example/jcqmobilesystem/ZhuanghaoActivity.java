/*
 * Asks the server for the piles of the commission passed in as lsh and lists them. A tap starts
 * TopMenuActivity with the commission, the pile tapped, the user's unit code, and status and sssj
 * both "0", then closes this list.
 */
package com.example.jcqmobilesystem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.jcqmobilesystem.utils.Entity;

/**
 * The pile numbers (zh) of one commission (lsh); one opens that pile's TopMenuActivity.
 */
public class ZhuanghaoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String lsh = getIntent().getStringExtra("lsh");
        showList("zh," + lsh, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ZhuanghaoActivity.this, TopMenuActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lsh", lsh);
                // The row's text is the pile number itself.
                bundle.putString("zh", (String) parent.getItemAtPosition(position));
                bundle.putString("dwdm", ((Entity) getApplication()).getDwdm1());
                // PileTest shows that status "0" makes TopMenuActivity's title reopen this list,
                // and that sssj "0" labels its first tab 原始数据.
                bundle.putString("status", "0");
                bundle.putString("sssj", "0");
                intent.putExtras(bundle);
                startActivity(intent);
                // TopMenuActivity's title opens this screen again.
                finish();
            }
        });
    }
}
