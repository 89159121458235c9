/*
 * Opened by the management screen's rlSB entry; adds nothing to Activity.
 */
package com.example.jcqmobilesystem.jc;

import android.app.Activity;

public class JCSBHome extends Activity {
}
