package com.obnovio.activity;

import android.content.DialogInterface;

/**
 * A shared instance with no state; the dialog closes itself.
 */
final class ConfirmListener implements DialogInterface.OnClickListener {
    public static final ConfirmListener INSTANCE = new ConfirmListener();

    // Nothing to do; the dialog closes on its own.
    @Override
    public final void onClick(DialogInterface dialog, int id) {
    }
}
