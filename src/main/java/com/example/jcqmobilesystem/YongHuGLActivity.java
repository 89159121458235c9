/*
 * Opened by the management screen's rlYh entry; adds nothing to Activity.
 */
package com.example.jcqmobilesystem;

import android.app.Activity;

public class YongHuGLActivity extends Activity {
}
