/*
 * Checks TopMenuActivity's share action, fengXiang(). It writes the pile's rows to a file named
 * after lsh and zh, then starts a chooser around an ACTION_SEND of that file. When the names hold
 * characters that getString() strips, it first asks in a dialog.
 */
package com.example.jcqmobilesystem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends ServerTest {

    private static void assertShared(Activity activity, String name, String... rows) throws Exception {
        File file = new File(ShujusActivity.GetNFilepath(1) + name);
        assertEquals(Arrays.asList(rows), Files.readAllLines(file.toPath()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Idling the main looper runs the work that the click posts, such as the listener and the
     * dismissal.
     */
    private static AlertDialog answer(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void shareWritesThePileFileAndStartsTheChooser() throws Exception {
        TopMenuActivity top = PileTest.open("L1", "Z1", "0", "0");
        top.fengXiang(null);
        // Only the two Z1 rows of L1, in rows.txt order.
        assertShared(top, "L1-Z1.jcq", "L1,Z1,320100,1.5", "L1,Z1,320100,3.5");
    }

    @Test
    public void specialCharactersAskBeforeSharingUnderTheCleanedName() throws Exception {
        TopMenuActivity top = PileTest.open("A/1", "B?2", "0", "0");
        top.fengXiang(null);
        // Cancel closes the dialog, writes no file and starts nothing.
        assertFalse(answer(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(new File(ShujusActivity.GetNFilepath(1) + "A1-B2.jcq").exists());
        assertNull(nextStarted(top));

        top.fengXiang(null);
        assertFalse(answer(DialogInterface.BUTTON_POSITIVE).isShowing());
        // A/1 and B?2 become A1-B2 in the file name, but the row keeps its original text.
        assertShared(top, "A1-B2.jcq", "A/1,B?2,320100,4.5");
    }

    @Test
    public void getStringDropsExactlyTheNamesSpecialCharacters() {
        // Dropped: backslash, / * # < > ? : and |. Kept: letters, digits, '-', '.', '_', the space
        // and 中.
        assertEquals("aB1-._ 中", TopMenuActivity.getString("\\a/B*1#<->?.:_| 中"));
        assertEquals("", TopMenuActivity.getString(""));
    }
}
