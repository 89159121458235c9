/*
 * Screens extend this to reach the server: ask() opens a new SocketThread, sends one request line,
 * collects every reply line until the stream ends and then closes the connection. showList() puts
 * those lines into a ListView that becomes the whole screen. Nothing is kept between calls.
 */
package com.example.jcqmobilesystem;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.jcqmobilesystem.utils.Entity;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. ask() is the one exchange with the server: a request line, then
 * the reply lines until the server closes the connection.
 */
public class BaseActivity extends Activity {

    /**
     * Returns null, after a toast, when the server at ip and port can't be reached.
     */
    protected List<String> ask(String ip, String port, String request) {
        SocketThread socketThread = new SocketThread();
        try {
            socketThread.SocketStart(ip, port);
            // When the connection failed, control falls through to the toast and null below.
            if (socketThread.isConnected()) {
                socketThread.getPrintWriter().println(request);
                BufferedReader reader = socketThread.getBufferedReader();
                List<String> lines = new ArrayList<String>();
                // readLine() returns null only at end of stream, so the reply ends when the server
                // closes. A reply with no lines gives an empty list, which callers tell apart from
                // null.
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    lines.add(line);
                }
                socketThread.AllClose();
                return lines;
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached when not connected, or after either exception.
        Toast.makeText(this, "无法连接服务器！", Toast.LENGTH_SHORT).show();
        return null;
    }

    /**
     * Shows as this screen's list what the server held on the application answers to request.
     */
    protected List<String> showList(String request, AdapterView.OnItemClickListener listener) {
        Entity app = (Entity) getApplication();
        List<String> lines = ask(app.getStrIP_1(), app.getStrDK_1(), request);
        ListView listView = new ListView(this);
        if (lines != null) {
            // On null the list stays empty, but the listener and content view are still set.
            listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));
        }
        listView.setOnItemClickListener(listener);
        setContentView(listView);
        return lines;
    }
}
