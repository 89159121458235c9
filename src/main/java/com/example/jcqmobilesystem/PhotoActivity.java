/*
 * Started by TopMenuActivity's selectPhoto(); it adds nothing to Activity.
 */
package com.example.jcqmobilesystem;

import android.app.Activity;

public class PhotoActivity extends Activity {
}
