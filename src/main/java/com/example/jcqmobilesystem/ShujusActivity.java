/*
 * Lists the raw rows the server returns for one commission and pile. It keeps them in a static
 * list, so WriteSjFile can later write them to a file under external storage without this screen
 * at hand.
 */
package com.example.jcqmobilesystem;

import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 原始数据: the raw data rows of one pile (lsh, zh), kept for WriteSjFile.
 */
public class ShujusActivity extends BaseActivity {
    /**
     * Because this is static, each new screen replaces the list, and the file written always holds
     * the rows of the last screen created.
     */
    private static List<String> rows = new ArrayList<String>();//当前桩的原始数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        List<String> lines = showList("sj," + bundle.getString("lsh") + "," + bundle.getString("zh"), null);
        // An unreachable server leaves an empty list, so a later file is empty.
        rows = lines != null ? lines : new ArrayList<String>();
    }

    /**
     * The folder of the data files, external storage + /jdq/sjwj/, made when missing.
     */
    public static String GetNFilepath(int type) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jdq/sjwj/";
        new File(path).mkdirs();
        return path;
    }

    /**
     * Writes the rows of the pile shown, one a line, into GetNFilepath(1) under fileName.
     */
    public static void WriteSjFile(String fileName) throws IOException {
        PrintWriter writer = new PrintWriter(GetNFilepath(1) + fileName, "UTF-8");
        for (String row : rows) {
            writer.println(row);
        }
        writer.close();
        // PrintWriter hides write errors; checkError() after close() reports them, with the file
        // name as the message.
        if (writer.checkError()) throw new IOException(fileName);
    }
}
