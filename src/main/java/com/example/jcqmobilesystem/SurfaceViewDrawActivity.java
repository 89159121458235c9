/*
 * Declares no members, so it behaves exactly as a plain Activity.
 */
package com.example.jcqmobilesystem;

import android.app.Activity;

public class SurfaceViewDrawActivity extends Activity {
}
