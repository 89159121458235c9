package com.example.jcqmobilesystem;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Sends a file to another app through the system's share chooser.
 */
public class ShareUtil {
    private Activity activity;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * title (the chooser's) and text (sent beside the file) may be null.
     */
    public void shareImg(String title, String text, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard type lets any app that accepts a send be offered.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
