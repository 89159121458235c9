/*
 * Shows the information-management menu, whose four rows each open another screen with request
 * code 0, three of them gated on the user's permission. Unit codes, the bak flag and the
 * permission are read once from the Entity application into final locals in onCreate, so the click
 * handlers see the values as they were when the screen was created.
 */
package com.example.jcqmobilesystem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.jcqmobilesystem.jc.JCBenAnShuList;
import com.example.jcqmobilesystem.jc.JCRYList;
import com.example.jcqmobilesystem.jc.JCSBHome;
import com.example.jcqmobilesystem.utils.Entity;

public class GuanLiActivity extends BaseActivity {
private RelativeLayout rlRY,rlSB,rlBAS,rlYh;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.guanli);
		
		Entity app=(Entity)getApplication();
		final String bak=app.getBak();
		final String dwdm1=app.getDwdm1();//单位代码。
		final String dwdm2=app.getDwdm2();//上级单位单位代码。
		final String quanxian=app.getQuanXian();
		
		rlRY=findViewById(R.id.rlRy);
		rlRY.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// A "系统维护" user is blocked whenever the two unit codes differ, but when they match
				// only if bak is also "1"; equal codes with bak "0" let the same user through to
				// the personnel list.
				if(!dwdm1.equals(dwdm2) ){
					//系统维护权限不能查看人员信息
					if(quanxian.equals("系统维护")){
						Toast.makeText(GuanLiActivity.this, "您的权限暂不支持查看人员信息！", Toast.LENGTH_SHORT).show();
						return;
					}
				}else if(dwdm1.equals(dwdm2)){
					//bak为1且权限为系统维护时不能查看人员信息
					if(bak.equals("1")){
						if(quanxian.equals("系统维护")){
							Toast.makeText(GuanLiActivity.this, "您的权限暂不支持查看人员信息！", Toast.LENGTH_SHORT).show();
							return;
						}
					}
				}
				Intent intent=new Intent();
				intent.setClass(GuanLiActivity.this, JCRYList.class);
				startActivityForResult(intent, 0);
				
			}
		});
		
		
		rlSB=findViewById(R.id.rlSB);
		rlSB.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The device row, like the filing row below, blocks "系统维护" users whatever the unit
				// codes or bak are.
				if(quanxian.equals("系统维护")){
					Toast.makeText(GuanLiActivity.this, "您的权限暂不支持查看设备信息！", Toast.LENGTH_SHORT).show();
				}else{
					Intent intent=new Intent();
					intent.setClass(GuanLiActivity.this, JCSBHome.class);
					startActivityForResult(intent, 0);
				}

			}
		});
		
		

		rlBAS=findViewById(R.id.rlBAS);
		rlBAS.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(quanxian.equals("系统维护")){
					Toast.makeText(GuanLiActivity.this, "您的权限暂不支持查看备案书信息！", Toast.LENGTH_SHORT).show();
				}else{
					Intent intent=new Intent();
					intent.setClass(GuanLiActivity.this, JCBenAnShuList.class);
					startActivityForResult(intent, 0);
				}

			}
		});
		
		rlYh=findViewById(R.id.rlYh);
		rlYh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// User management has no permission check, so any user can open it.
				Intent intent=new Intent();
				intent.setClass(GuanLiActivity.this, YongHuGLActivity.class);
				startActivityForResult(intent, 0);
			}
		});
	}
}
