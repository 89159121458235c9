/*
 * Hosts the app's four main screens as tabs of a TabHost, each backed by its own activity, and
 * switches among them from a bottom RadioGroup. Session values such as address, port, database
 * version and unit codes are copied from the Entity application object into public static fields,
 * once in onCreate and again on every onResume. keyNum records which of the four tabs is showing,
 * and users whose permission is "系统维护" are kept off the detection-data tab.
 */
package com.example.jcqmobilesystem;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.StrictMode.ThreadPolicy;
import android.os.StrictMode.VmPolicy;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TabHost;
import android.widget.Toast;

import com.example.jcqmobilesystem.jc.DataActivity;
import com.example.jcqmobilesystem.jc.JCHomeActivity;
import com.example.jcqmobilesystem.utils.Entity;

public class BottomMenuActivity extends TabActivity {
	private TabHost tabHost;
	//用于存储ip地址和端口号
	public static String ip = "";
	public static String dk = "";
	public static String sjkNum = "";//数据库版本号
	public static String qudm = "";//区县代码
	public static String shidm="";//市局的代码
	
	public static String dwdm1 = "";//当前登录人的单位代码
	public static String dwdm2 = "";//上级单位的代码
	public static String name = "";
	
	//用来判断tabhost的4个选项
	public static int keyNum;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bottommenu);
		// Disk and network access on this thread is only logged, but the VM policy below kills the
		// process when a SQLite object is leaked.
		StrictMode.setThreadPolicy(new ThreadPolicy.Builder().detectDiskReads()
				.detectDiskWrites().detectNetwork().penaltyLog().build());
		StrictMode.setVmPolicy(new VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());
		Entity app=(Entity)getApplication();
		dwdm1=app.getDwdm1();
		dwdm2=app.getDwdm2();
		// Each tab's tag is also its indicator label, and it is the string setCurrentTabByTag
		// looks up in the listener, so renaming a tag means changing the matching case too.
		this.tabHost = this.getTabHost();

		TabHost.TabSpec tab_home = this.tabHost.newTabSpec("当前数据");
		tab_home.setIndicator("当前数据");
		Intent intent = new Intent().setClass(this, JCHomeActivity.class).addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		tab_home.setContent(intent);
		this.tabHost.addTab(tab_home);

		TabHost.TabSpec tab_data = this.tabHost.newTabSpec("检测数据");
		tab_data.setIndicator("检测数据");
		Intent intent_data = new Intent().setClass(this, DataActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		tab_data.setContent(intent_data);
		this.tabHost.addTab(tab_data);
		
		 TabHost.TabSpec tab_manage = tabHost.newTabSpec("信息管理");
		 tab_manage.setIndicator("信息管理");
		 Intent intent_manage = new Intent().setClass(this,
				 GuanLiActivity.class)
		 .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 tab_manage.setContent(intent_manage);
		 tabHost.addTab(tab_manage);
		
		TabHost.TabSpec tab_setting = this.tabHost.newTabSpec("系统设置");
		tab_setting.setIndicator("系统设置");
		Intent intent_setting = new Intent().setClass(this, OtherActivity.class).addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		tab_setting.setContent(intent_setting);
		this.tabHost.addTab(tab_setting);
		
		//开始时tabhost的选项卡为当前数据
		this.tabHost.setCurrentTab(0); 
		// keyNum runs 0 to 3 in the order the tabs are added, so 0 is the first tab and 3 the
		// settings tab.
		keyNum=0;

		RadioGroup radio = this.findViewById(R.id.main_tab_group);
		radio.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.main_tab_home:
					BottomMenuActivity.this.tabHost.setCurrentTabByTag("当前数据");
					keyNum=0;
					break;

				case R.id.main_tab_data:
					//系统维护权限不能查看检测数据
					Entity app=(Entity)getApplication();
					// The permission is read from the application on each click, so a change made
					// after onCreate is seen here; for "系统维护" a toast is shown and both the
					// current tab and keyNum stay as they were.
					if(app.getQuanXian().equals("系统维护")){
						Toast.makeText(BottomMenuActivity.this, "您的权限暂不支持查看检测数据！", Toast.LENGTH_SHORT).show();
					}else{
						BottomMenuActivity.this.tabHost.setCurrentTabByTag("检测数据");
						keyNum=1;
					}
					break;
				case R.id.main_tab_manage:
					BottomMenuActivity.this.tabHost.setCurrentTabByTag("信息管理");
					keyNum=2;
					break;

				case R.id.main_tab_other:
					BottomMenuActivity.this.tabHost.setCurrentTabByTag("系统设置");
					keyNum=3;
					break;

				// Any other checked id falls back to the first tab without setting keyNum.
				default:
					BottomMenuActivity.this.tabHost.setCurrentTabByTag("当前数据");
					break;
				}

			}
		});
		
		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		//取出环境变量的值，IP地址
		Entity app=(Entity)getApplication();
		ip=app.getStrIP_1();
		dk=app.getStrDK_1();
		
		sjkNum=app.getSJKNum();//数据库版本号
		qudm=app.getQudm();//区县的代码
		shidm=app.getShidm();//市局的代码
		
		dwdm1=app.getDwdm1();//当前登录人的单位代码
		// dwdm2 is set to the user's own unit code here, so after the first onResume the superior
		// code read in onCreate no longer holds.
		dwdm2=dwdm1;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	} 
	
	
}
