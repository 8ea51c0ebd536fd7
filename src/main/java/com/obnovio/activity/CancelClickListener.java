/*
 * Provides one shared button listener that does nothing on click, used where a dialog button only
 * needs to dismiss.
 */
package com.obnovio.activity;

import android.content.DialogInterface;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
