/*
 * Keeps saved calculation beans as one Gson JSON text of a PeriodRowList in a private preference
 * file. Every change loads the whole list, edits it in memory and writes it all back through
 * apply, which commits asynchronously. prefs is package-visible so RecordDao shares the same file
 * under another key.
 */
package com.obnovio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obnovio.model.ObnovioBean;
import com.obnovio.model.PeriodRowList;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Saved compound-interest records, kept as one JSON text in SharedPreferences.
 */
public final class RecordStore {
    private static final String PREFS = "obnovio";
    private static final String KEY = "obnovio_records";

    private RecordStore() {
    }

    public static PeriodRowList load(Context context) {
        // A missing key gives null here, and JSON without rows leaves rows null. Both cases become
        // an empty list, so callers can add to it at once.
        PeriodRowList list = new Gson().fromJson(prefs(context).getString(KEY, null), PeriodRowList.class);
        if (list == null) {
            list = new PeriodRowList();
        }
        if (list.rows == null) {
            list.rows = new ArrayList<>();
        }
        return list;
    }

    public static void save(Context context, ObnovioBean bean) {
        PeriodRowList list = load(context);
        list.rows.add(bean);
        write(context, list);
    }

    // 按 id 删除
    public static void delete(Context context, ObnovioBean bean) {
        PeriodRowList list = load(context);
        Iterator<ObnovioBean> iterator = list.rows.iterator();
        while (iterator.hasNext()) {
            // Every row whose id matches is removed, not only the first. The iterator's own remove
            // keeps the loop valid while rows are taken out.
            if (iterator.next().id.equals(bean.id)) {
                iterator.remove();
            }
        }
        write(context, list);
    }

    public static void clearAll(Context context) {
        prefs(context).edit().remove(KEY).apply();
    }

    private static void write(Context context, PeriodRowList list) {
        prefs(context).edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
