/*
 * Holds the logged-in user's session values in fields of the Android Application object, which
 * every screen reaches through getApplication(). The values last only while the process lives and
 * read as null until set. LoginActivity fills all of them except wtbh and zhuanghao.
 */
package com.example.jcqmobilesystem.utils;

import android.app.Application;

/**
 * The application object: holds what the login got from the server for the whole session.
 */
public class Entity extends Application {
    /**
     * Set together with strDK_1, and only after a successful login; every later request uses this
     * pair.
     */
    private String strIP_1;//服务器ip地址
    private String strDK_1;//端口号
    private String sjkNum;//数据库版本号
    private String qudm;//区县代码
    private String shidm;//市局的代码
    private String dwdm1;//当前登录人的单位代码
    private String dwdm2;//上级单位的代码
    private String quanXian;//用户权限
    /**
     * Filled from the fourth login field; MainTabsTest shows the management screen treats "0" and
     * "1" differently.
     */
    private String bak;
    private String wtbh;//委托编号（流水号）
    private String zhuanghao;//桩号

    public String getStrIP_1() { return strIP_1; }
    public void setStrIP_1(String strIP_1) { this.strIP_1 = strIP_1; }
    public String getStrDK_1() { return strDK_1; }
    public void setStrDK_1(String strDK_1) { this.strDK_1 = strDK_1; }
    public String getSJKNum() { return sjkNum; }
    public void setSJKNum(String sjkNum) { this.sjkNum = sjkNum; }
    public String getQudm() { return qudm; }
    public void setQudm(String qudm) { this.qudm = qudm; }
    public String getShidm() { return shidm; }
    public void setShidm(String shidm) { this.shidm = shidm; }
    public String getDwdm1() { return dwdm1; }
    public void setDwdm1(String dwdm1) { this.dwdm1 = dwdm1; }
    public String getDwdm2() { return dwdm2; }
    public void setDwdm2(String dwdm2) { this.dwdm2 = dwdm2; }
    public String getQuanXian() { return quanXian; }
    public void setQuanXian(String quanXian) { this.quanXian = quanXian; }
    public String getBak() { return bak; }
    public void setBak(String bak) { this.bak = bak; }
    /**
     * PileTest shows TopMenuActivity's picture button sets wtbh and zhuanghao to the open
     * commission and pile.
     */
    public String getWtbh() { return wtbh; }
    public void setWtbh(String wtbh) { this.wtbh = wtbh; }
    public String getZhuanghao() { return zhuanghao; }
    public void setZhuanghao(String zhuanghao) { this.zhuanghao = zhuanghao; }
}
