/*
 * Shows five tabs for one record, keyed by lsh and zh: a data table, a summary, a curve, test
 * equipment and a location photo. A radio group switches between them and records the choice in
 * keyNum. onCreate first reads connection and unit codes from the Entity application object, then
 * reads the launching Intent's extras. It adds keys to one Bundle and hands that Bundle to each
 * tab's Intent in turn. Other buttons open photo screens or write and share a .jcq file. When lsh
 * or zh holds a file-name character, sharing goes through a confirm dialog, and the file name then
 * has those characters stripped by getString.
 */
package com.example.jcqmobilesystem;

import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jcqmobilesystem.jc.JCSheBeiRenYuan;
import com.example.jcqmobilesystem.utils.CustomDialog;
import com.example.jcqmobilesystem.utils.Entity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class TopMenuActivity extends TabActivity {
    private TabHost tabHost;
    public String ip="";//ip地址
    public String dk="";//端口号
    public String sjkNum="";//发送数据库
    public String dwdm1="";
    public String dwdm2="";
    public String shidm="";
    public String qudm="";
    public String quanxian="";//用户权限
    private String lsh="";
    private String zh="";
    private String pic="";
    /**
     * When this is "1", tapping the title only closes this screen. Any other value reopens
     * ZhuanghaoActivity.
     */
    private String status="";//是否只查看此钻孔数据
    /**
     * When this is "1", the first tab is labelled and tagged 数据表; any other value gives 原始数据. The
     * radio listener repeats this test, so it always asks for a tag that exists.
     */
    private String sssj="";
    private Button btnScPic;
    private double jingdu;
    private double weidu;
    private double sjjingdu,sjjingdu2,sjjingdu3,sjjingdu4;
    private double sjweidu,sjweidu2,sjweidu3,sjweidu4;
    /**
     * Static, so every instance shares it. The location-photo and equipment choices both set it to
     * 3.
     */
    public static int keyNum ;//记录当前选择的界面 0 查看数据 1 查看汇总表 2查看图
    ShareUtil shareUtil;//分享程序的对象

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.topmenu);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());
        // penaltyDeath ends the process when a SQLite object is leaked, while the thread policy
        // above only logs disk and network access on this thread.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
                .build());//使Mode对所有线程有效

        //实例化 shareutil
        shareUtil = new ShareUtil(this);

        final TextView tv = findViewById(R.id.tvSysj);
        tv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                //如果为只看此钻孔不允许修改 直接退出回到上一层
                if(status.equals("1")){
                    finish();
                }else{
                    Intent intent = new Intent();
                    intent.setClass(TopMenuActivity.this, ZhuanghaoActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("zh", zh);
                    bundle1.putString("lsh", lsh);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                    finish();
                }

            }
        });

        // Casting works only when the application class is Entity.
        Entity app=(Entity)getApplication();
        ip=app.getStrIP_1();
        dk=app.getStrDK_1();
        sjkNum=app.getSJKNum();
        qudm=app.getQudm();
        shidm=app.getShidm();
        dwdm1=app.getDwdm1();
        dwdm2=app.getDwdm2();
        quanxian=app.getQuanXian();//用户权限

        //实例化 此界面发送图片按钮
        btnScPic=findViewById(R.id.btnPic);
        //两个单位代码相同时才显示发送图片按钮
        if(dwdm1.equals(dwdm2)){
            btnScPic.setVisibility(View.VISIBLE);
        }else{
            btnScPic.setVisibility(View.GONE);
        }

        Intent intent=this.getIntent();
        Bundle bundle=intent.getExtras();
        // The launching Intent must carry extras, and lsh, zh, status and sssj among them. A
        // missing double key reads as 0.0.
        lsh=bundle.getString("lsh");
        zh=bundle.getString("zh");
        jingdu=bundle.getDouble("jingdu");//经度
        weidu=bundle.getDouble("weidu");
        sjjingdu=bundle.getDouble("sjjingdu");
        sjweidu=bundle.getDouble("sjweidu");
        sjjingdu2=bundle.getDouble("sjjingdu2");
        sjweidu2=bundle.getDouble("sjweidu2");
        sjjingdu3=bundle.getDouble("sjjingdu3");
        sjweidu3=bundle.getDouble("sjweidu3");
        sjjingdu4=bundle.getDouble("sjjingdu4");
        sjweidu4=bundle.getDouble("sjweidu4");
        pic=bundle.getString("pic");
        status = bundle.getString("status");//是否为只看此钻孔数据 判断标识
        sssj = bundle.getString("sssj");

        RadioButton shujurg = findViewById(R.id.main_table_shuju);
        if(sssj.equals("1")){
            shujurg.setText("数据表");
        }else{
            shujurg.setText("原始数据");
        }
        //实例化 标签对象
        tabHost=this.getTabHost();
        TabHost.TabSpec spec;//表示tab页面
        Intent ident;

        //原始数据表，各标签页都带上原有的全部参数
        ident=new Intent().setClass(this, ShujusActivity.class);
        // Every put below changes the incoming extras. Each putExtras copies the keys present at
        // that moment, so later tabs also receive every key added for earlier tabs.
        bundle.putString("zh", zh);
        bundle.putString("lsh", lsh);
        // This puts dwdm back with its own value. If the key was absent, it is now present and
        // holds null.
        bundle.putString("dwdm", bundle.getString("dwdm"));
        bundle.putString("sssj", sssj);
        ident.putExtras(bundle);

        // For lsh "A1" and zh "3" the title reads "< A1-3".
        tv.setText("< "+lsh+"-"+zh);
        if(sssj.equals("1")){
            spec=tabHost.newTabSpec("数据表").setIndicator("数据表").setContent(ident);
        }else{
            spec=tabHost.newTabSpec("原始数据").setIndicator("原始数据").setContent(ident);
        }

        // Tabs are indexed in the order they are added, so index 0, used by setCurrentTab below,
        // is the data tab.
        tabHost.addTab(spec);

        //汇总表
        ident = new Intent().setClass(this, HzbActivity.class);
        bundle.putString("zh", zh);
        bundle.putString("lsh", lsh);
        bundle.putString("dwdm", bundle.getString("dwdm"));
        ident.putExtras(bundle);
        spec = tabHost.newTabSpec("汇总表").setIndicator("汇总表")
                .setContent(ident);
        tabHost.addTab(spec);

        //曲线
        ident=new Intent().setClass(this, SurfaceViewDrawActivity.class);
        bundle.putString("zh", zh);
        bundle.putString("lsh", lsh);
        ident.putExtras(bundle);
        spec=tabHost.newTabSpec("曲线").setIndicator("曲线").setContent(ident);
        tabHost.addTab(spec);

        //试桩设备
        ident=new Intent().setClass(this, JCSheBeiRenYuan.class);
        bundle.putString("zh", zh);
        bundle.putString("lsh", lsh);
        ident.putExtras(bundle);
        spec=tabHost.newTabSpec("试桩设备").setIndicator("试桩设备").setContent(ident);
        tabHost.addTab(spec);

        //定位照片
        ident=new Intent().setClass(this, DingWeiTuPianActivity.class);
        // The coordinates and pic are written back as read, so absent coordinate keys now hold 0.0
        // for the location tab.
        bundle.putString("zh", zh);
        bundle.putString("lsh", lsh);
        bundle.putDouble("jingdu", jingdu);
        bundle.putDouble("weidu", weidu);
        bundle.putDouble("sjjingdu", sjjingdu);
        bundle.putDouble("sjweidu", sjweidu);
        bundle.putDouble("sjjingdu2", sjjingdu2);
        bundle.putDouble("sjweidu2", sjweidu2);
        bundle.putDouble("sjjingdu3", sjjingdu3);
        bundle.putDouble("sjweidu3", sjweidu3);
        bundle.putDouble("sjjingdu4", sjjingdu4);
        bundle.putDouble("sjweidu4", sjweidu4);
        bundle.putString("pic", pic);
        ident.putExtras(bundle);
        spec=tabHost.newTabSpec("定位照片").setIndicator("定位照片").setContent(ident);
        tabHost.addTab(spec);

        //放在此处制定默认显示内容
        tabHost.setCurrentTab(0);
        keyNum = 0;

        RadioGroup radiogroup=findViewById(R.id.main_tab_group);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group,int checkedId){

                // The tags here must match the strings given to newTabSpec above, or the switch
                // does nothing.
                switch(checkedId){
                    case R.id.main_table_shuju:
                        if(sssj.equals("1")){
                            tabHost.setCurrentTabByTag("数据表");
                        }else{
                            tabHost.setCurrentTabByTag("原始数据");
                        }
                        keyNum = 0;
                        break;
                    case R.id.main_table_hzb:
                        tabHost.setCurrentTabByTag("汇总表");
                        keyNum = 1;
                        break;
                    case R.id.main_table_qx:
                        tabHost.setCurrentTabByTag("曲线");
                        keyNum = 2;
                        break;
                    case R.id.main_tab_gpsphoto://定位照片
                        tabHost.setCurrentTabByTag("定位照片");
                        keyNum = 3;
                        break;
                    case R.id.main_tab_szsb:
                        tabHost.setCurrentTabByTag("试桩设备");
                        keyNum = 3;
                        break;
                    default:
                        tabHost.setCurrentTabByTag("首页");
                        break;
                }
            }

        });

    }

    /**
     * 选择图片界面
     * @param v
     * void
     */
    public void selectPhoto(View v) {
        Intent intent = new Intent();
        intent.setClass(TopMenuActivity.this, PhotoActivity.class);
        // Only lsh and zh are set from the fields. Every other extra passes through as it came in.
        Bundle bundle1 = this.getIntent().getExtras();
        bundle1.putString("lsh", lsh);
        bundle1.putString("zh", zh);
        intent.putExtras(bundle1);
        startActivity(intent);
    }

    public void picClick(View v) {
        Intent intent = new Intent();
        Bundle bundle1 = this.getIntent().getExtras();
        String wtbh = bundle1.getString("lsh");
        // This local zh hides the field. Both values here come from the extras, not from the
        // fields.
        String zh = bundle1.getString("zh");
        Entity app=(Entity)getApplication();
        // The record keys are stored in the shared Entity as well as passed as extras. Page and
        // photostatus both start at "0".
        app.setWtbh(wtbh);
        app.setZhuanghao(zh);
        intent.setClass(TopMenuActivity.this, PictureYscActivity.class);
        bundle1.putString("lsh", wtbh);
        bundle1.putString("zh", zh);
        bundle1.putString("page", "0");
        bundle1.putString("photostatus", "0");
        intent.putExtras(bundle1);
        startActivity(intent);

        // Finishing here means leaving PictureYscActivity does not come back to this screen.
        finish();
    }

    /**
     * 分享流水和桩号
     * @param v
     * void
     */
    public void fengXiang(View v){

        String name = lsh+"-"+zh;
        // Checks for eight characters: \ / : * ? < > |. With lsh "A1" and zh "3/4", the name
        // "A1-3/4" opens the dialog. With zh "3#", no check matches, so the file is written as
        // A1-3#.jcq.
        if(name.contains("\\")||name.contains("/")||name.contains(":")||name.contains("*")||name.contains("?")||
                name.contains("<")||name.contains(">")||name.contains("|")){
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle("提示")
                    .setMessage("检查到流水号或桩号中含有特殊字符如果继续分享，文件名将会改变,是否继续分享？")
                    .setNegativeButton("取消", onClickListener)
                    .setPositiveButton("确定", onClickListener);
            CustomDialog dialog = builder.create();
            dialog.show();
        }else{
            // The toast is shown after writing. A failed write shows 文件保存失败！ and shares nothing.
            try {
                ShujusActivity.WriteSjFile(name+".jcq");
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this.getApplicationContext(), "文件保存失败！", Toast.LENGTH_SHORT).show();
                return;
            }

            Toast te = Toast.makeText(this.getApplicationContext(), "文件已保存至"+Environment.getExternalStorageDirectory().getAbsolutePath()+ "/jdq/sjwj"+name+".jcq文件夹！", Toast.LENGTH_SHORT);
            te.setGravity(Gravity.CENTER,0,0);
            te.show();

            // The shared path is built from GetNFilepath(1) plus the same name that was just
            // written. It does not come from the path shown in the toast.
            String dbpath = ShujusActivity.GetNFilepath(1)+name+".jcq";
            File f = new File(dbpath);
            // Only the file is passed; the first two arguments are null.
            shareUtil.shareImg(null,null, f);
        }
    }

    /**
     * Field initializers run before onCreate, so this listener exists by the time any dialog uses
     * it.
     */
    private DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {case DialogInterface.BUTTON_POSITIVE:

                if(dialog != null){
                    // The String argument selects the static getString below rather than
                    // Context.getString(int). So "A1-3/4" is written and shared as A1-34.jcq.
                    String name = getString(lsh+"-"+zh);
                    try {
                        ShujusActivity.WriteSjFile(name+".jcq");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "文件保存失败！", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        // break leaves the switch once the dialog is dismissed, so nothing is
                        // shared after a failed write.
                        break;
                    }

                    Toast te = Toast.makeText(getApplicationContext(), "文件已保存至"+Environment.getExternalStorageDirectory().getAbsolutePath()+ "/jdq/sjwj"+name+".jcq文件夹！", Toast.LENGTH_SHORT);
                    te.setGravity(Gravity.CENTER,0,0);
                    te.show();

                    String dbpath = ShujusActivity.GetNFilepath(1)+name+".jcq";
                    File f = new File(dbpath);
                    shareUtil.shareImg(null,null, f);

                    dialog.dismiss();
                }
                break;
                case DialogInterface.BUTTON_NEGATIVE:
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Walks the string one char at a time and drops nine characters: the eight that fengXiang
     * checks plus #. All other chars keep their order. An empty string gives "", and a null
     * argument throws NullPointerException.
     */
    public static String getString(String str)

    {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < str.length(); i++) {
            // Single-char substrings keep both halves of a surrogate pair in order, so non-BMP
            // characters come through unchanged.
            list.add(str.substring(i, i + 1));
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            String str1 = list.get(i);
            if (str1.equals("\\") || str1.equals("/") || str1.equals("*") || str1.equals("#") || str1.equals("<") || str1.equals(">")
                    ||str1.equals("?")||str1.equals(":")||str1.equals("|")) {
                continue;
            }else{
                sb.append(str1);
            }
        }

        return sb.toString();
    }
}
