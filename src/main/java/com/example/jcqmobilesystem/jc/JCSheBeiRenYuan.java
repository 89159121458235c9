package com.example.jcqmobilesystem.jc;

import android.app.Activity;

/**
 * No members of its own, so it runs as a plain Activity.
 */
public class JCSheBeiRenYuan extends Activity {
}
