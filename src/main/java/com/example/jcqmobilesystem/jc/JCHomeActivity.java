/*
 * An empty Activity subclass; all of its behavior comes from the platform.
 */
package com.example.jcqmobilesystem.jc;

import android.app.Activity;

public class JCHomeActivity extends Activity {
}
