/*
 * Stores saved loan calculations as one Gson-serialised SavedCalcList under its own key in the
 * preference file that RecordStore.prefs opens. save loads the whole list, appends one entry and
 * writes the whole list back.
 */
package com.obnovio.util;

import android.content.Context;

import com.google.gson.Gson;
import com.obnovio.model.SavedCalc;
import com.obnovio.model.SavedCalcList;

import java.util.ArrayList;

/**
 * Saved house loans, kept as one JSON text in SharedPreferences.
 */
public final class RecordDao {
    private static final String KEY = "house_records";

    private RecordDao() {
    }

    public static SavedCalcList load(Context context) {
        // With no stored text, fromJson returns null, so the empty list below is used instead.
        SavedCalcList list = new Gson().fromJson(RecordStore.prefs(context).getString(KEY, null), SavedCalcList.class);
        if (list == null) {
            list = new SavedCalcList();
        }
        if (list.items == null) {
            list.items = new ArrayList<>();
        }
        return list;
    }

    public static void save(Context context, SavedCalc calc) {
        SavedCalcList list = load(context);
        list.items.add(calc);
        RecordStore.prefs(context).edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    public static void clear(Context context) {
        RecordStore.prefs(context).edit().remove(KEY).apply();
    }
}
