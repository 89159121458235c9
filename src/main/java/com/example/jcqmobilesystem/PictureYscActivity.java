/*
 * Started by TopMenuActivity's picture button; no code beyond Activity.
 */
package com.example.jcqmobilesystem;

import android.app.Activity;

public class PictureYscActivity extends Activity {
}
