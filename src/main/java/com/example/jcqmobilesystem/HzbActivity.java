/*
 * Adds nothing to Activity; it runs with the platform's defaults.
 */
package com.example.jcqmobilesystem;

import android.app.Activity;

public class HzbActivity extends Activity {
}
