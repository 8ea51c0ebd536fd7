/*
 * Shared do-nothing listener for dialog buttons, so one instance serves every dialog without a
 * click action.
 */
package com.obnovio.activity;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
