/*
 * Opened by the management screen's rlRy entry; adds nothing to Activity.
 */
package com.example.jcqmobilesystem.jc;

import android.app.Activity;

public class JCRYList extends Activity {
}
