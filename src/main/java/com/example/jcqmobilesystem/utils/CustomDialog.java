/*
 * Builds an AlertDialog step by step. The Builder creates one CustomDialog at once, and each
 * setter applies straight to it and returns the Builder for chaining. create() hands back that
 * same instance.
 */
package com.example.jcqmobilesystem.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog with a title, a message and two buttons; each button calls its listener with
 * BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public class CustomDialog extends AlertDialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * There is one dialog per Builder: calling create() twice returns the same object, and
         * setters called after create() still change it.
         */
        private CustomDialog dialog;

        public Builder(Context context) {
            dialog = new CustomDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            // Setting the same button again replaces the earlier text and listener.
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public CustomDialog create() {
            return dialog;
        }
    }
}
