/*
 * Builds, but does not show, a dialog holding only a padded text message; the caller shows and
 * dismisses it.
 */
package com.dalmenex.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class LoadDialogUtils {
    /** A dialog that shows the text; the back key still closes it. */
    public static Dialog createLoadingDialog(Context context, String msg) {
        TextView text = new TextView(context);
        text.setText(msg);
        // Padding is in pixels, not dp.
        text.setPadding(48, 48, 48, 48);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text);
        return dialog;
    }
}
