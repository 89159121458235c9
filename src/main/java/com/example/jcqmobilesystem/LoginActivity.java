/*
 * login() sends the typed name and password as one request to the typed address and port. It
 * copies the seven comma-separated fields of the first reply line onto the Entity application,
 * then opens BottomMenuActivity. Address and port are stored only after a successful login.
 */
package com.example.jcqmobilesystem;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.jcqmobilesystem.utils.Entity;

import java.util.List;

/**
 * The launcher: logs in at the server typed here and keeps what it answers on the application.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // As on the later screens, network use on the main thread is only logged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());
    }

    public void login(View v) {
        String ip = getInput(R.id.etIP);
        String dk = getInput(R.id.etDK);
        List<String> reply = ask(ip, dk, "login," + getInput(R.id.etName) + "," + getInput(R.id.etPwd));
        // ask() has already shown the unreachable-server toast.
        if (reply == null) {
            return;
        }
        // An empty reply counts as a wrong name or password.
        if (reply.isEmpty()) {
            Toast.makeText(this, "用户名或密码错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        // dwdm1,dwdm2,quanxian,bak,qudm,shidm,sjkNum
        String[] user = reply.get(0).split(",", -1);
        // The split above uses limit -1, which keeps empty trailing fields, so "a,b,c,d,e,f,"
        // still gives user[6] as an empty string. With LoginTest's user, user[0] is 320100 and
        // user[6] is 7.
        Entity app = (Entity) getApplication();
        app.setStrIP_1(ip);
        app.setStrDK_1(dk);
        app.setDwdm1(user[0]);
        app.setDwdm2(user[1]);
        app.setQuanXian(user[2]);
        app.setBak(user[3]);
        app.setQudm(user[4]);
        app.setShidm(user[5]);
        app.setSJKNum(user[6]);
        startActivity(new Intent(this, BottomMenuActivity.class));
        // Finishing removes the login screen, so Back from the tabs does not return here.
        finish();
    }

    private String getInput(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }
}
