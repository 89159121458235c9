/*
 * An Activity subclass with no members, so only defaults apply.
 */
package com.example.jcqmobilesystem;

import android.app.Activity;

public class OtherActivity extends Activity {
}
