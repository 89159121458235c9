/*
 * Drives LoginActivity against the test server. A good login must fill the application and open
 * BottomMenuActivity. A wrong password or a stopped server must leave the screen open with the
 * matching toast. SocketThread must trade one request for the reply lines and report its
 * connection state.
 */
package com.example.jcqmobilesystem;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends ServerTest {

    /**
     * Fills all four inputs, then clicks the login button; the exchange runs synchronously, so its
     * effects are visible on return.
     */
    private LoginActivity login(String port, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etIP)).setText("127.0.0.1");
        ((EditText) login.findViewById(R.id.etDK)).setText(port);
        ((EditText) login.findViewById(R.id.etName)).setText("jcq");
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        click(login, R.id.btnLogin);
        return login;
    }

    @Test
    public void loginFillsTheApplicationAndOpensTheMainTabs() {
        // Cleared first, so the assertions prove that login wrote these values and the setup did
        // not.
        app.setDwdm1(null);
        app.setStrDK_1(null);
        String port = "" + server.serverSocket.getLocalPort();
        LoginActivity login = login(port, "pw");
        assertEquals(port, app.getStrDK_1());
        assertEquals("127.0.0.1", app.getStrIP_1());
        // The fields join in login's order: dwdm1 320100, dwdm2 320000, quanxian 检测人员, bak 0, qudm
        // 320102, shidm 3201 and sjkNum 7. These are the users.txt fields after the name and
        // password.
        assertEquals("320100 320000 检测人员 0 320102 3201 7", app.getDwdm1() + " " + app.getDwdm2() + " "
                + app.getQuanXian() + " " + app.getBak() + " " + app.getQudm() + " " + app.getShidm() + " " + app.getSJKNum());
        assertEquals(BottomMenuActivity.class.getName(), nextStarted(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordAndUnreachableServerAreRefused() throws Exception {
        LoginActivity login = login("" + server.serverSocket.getLocalPort(), "wrong");
        assertEquals("用户名或密码错误！", ShadowToast.getTextOfLatestToast());
        // Closing the listening socket makes the next connection fail, so ask() returns null.
        stopServer();
        login = login("" + server.serverSocket.getLocalPort(), "pw");
        assertEquals("无法连接服务器！", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void socketThreadExchangesALineAndCloses() throws Exception {
        SocketThread socketThread = new SocketThread();
        socketThread.SocketStart("127.0.0.1", app.getStrDK_1());
        assertTrue(socketThread.isConnected());
        socketThread.getPrintWriter().println("zh,L1");
        BufferedReader reader = socketThread.getBufferedReader();
        assertEquals("Z1", reader.readLine());
        assertEquals("Z2", reader.readLine());
        assertNull(reader.readLine());
        socketThread.AllClose();
        assertFalse(socketThread.isConnected());
        stopServer();
        // After the server stops, SocketStart throws nothing here; the failure shows only as
        // isConnected() returning false.
        socketThread.SocketStart("127.0.0.1", app.getStrDK_1());
        assertFalse(socketThread.isConnected());
    }
}
