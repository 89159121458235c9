/*
 * A bare Activity subclass that adds no behavior of its own.
 */
package com.example.jcqmobilesystem;

import android.app.Activity;

public class DingWeiTuPianActivity extends Activity {
}
