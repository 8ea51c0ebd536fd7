/*
 * Robolectric tests cover saved compound-calculator records: their list screen, their detail
 * screen, and clearing or deleting them. Records are stored the way a user stores them, by opening
 * ObnoVioDetailActivity with a bean and tapping its title-bar button. Each test starts with
 * RecordStore emptied. The list test checks each row's title, colour and texts per type, then
 * checks that a row opens DetailActivity with that bean and that only the positive dialog button
 * clears. The detail test opens a record from a paused list, deletes it, and resumes the list to
 * see only the other record remain.
 */
package com.obnovio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obnovio.R;
import com.obnovio.model.ObnovioBean;
import com.obnovio.util.IdGenerator;
import com.obnovio.util.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {

    /**
     * The four fixtures differ in type, 1 to 4, and in the millis passed to IdGenerator. The list
     * shows them in the order they are saved and dated here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // 复利 10000 at 5 % a year for 2 years: 10000 × 1.05² = 11025
    private final ObnovioBean compound = bean("1700000000001", 1, "10000", "11025.00", "5", "2", "2024-05-01");
    // 本金 for 11025 at 5 % over 2 years: 11025 / 1.1025 = 10000
    private final ObnovioBean principal = bean("1700000000002", 2, "10000.00", "11025", "5", "2", "2024-05-02");
    // 定投 1000 at the start of 2 years at 10 %: 1000 × 1.1 × (1.21 - 1) / 0.1 = 2310
    private final ObnovioBean fixed = bean("1700000000003", 3, "1000", "2310.00", "10", "2", "2024-05-03");
    // 本利: 2310 wanted, 2310 / 2.31 = 1000 a year
    private final ObnovioBean fixedPrincipal = bean("1700000000004", 4, "2310", "1000.00", "10", "2", "2024-05-04");

    /**
     * Emptying the store first makes counts such as 4, and 2 then 1, exact.
     */
    @Before
    public void clearRecords() {
        RecordStore.clearAll(context);
    }

    @Test
    public void listShowsEachRecordOpensItAndIsEmptiedByClear() {
        save(compound);
        save(principal);
        save(fixed);
        save(fixedPrincipal);
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        // With records present, the empty view is hidden and the title-bar button offers 清空.
        assertEquals(View.GONE, list.findViewById(R.id.record_item_empty).getVisibility());
        TextView clear = list.findViewById(R.id.title_bar_other);
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals("清空", clear.getText().toString());

        RecyclerView recycler = laidOut(list);
        assertEquals(4, recycler.getAdapter().getItemCount());
        // Each type has its own title and background colour. Principal and final value are shown
        // as the stored strings: 10000 stays 10000 and 10000.00 stays 10000.00.
        assertRow(recycler, 0, "复利", "#FB8C00", "存入本金(元)：10000", "最终值：11025.00", "记录时间：2024-05-01");
        assertRow(recycler, 1, "本金", "#1E88E5", "存入本金(元)：10000.00", "最终值：11025", "记录时间：2024-05-02");
        assertRow(recycler, 2, "定投", "#43A047", "存入本金(元)：1000", "最终值：2310.00", "记录时间：2024-05-03");
        assertRow(recycler, 3, "本利", "#689F38", "存入本金(元)：2310", "最终值：1000.00", "记录时间：2024-05-04");

        // Tapping the third row must pass the 定投 bean under the extra key data; its id ties it to
        // the fixture.
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fixed.id, ((ObnovioBean) next.getSerializableExtra("data")).id);

        // 取消 keeps everything
        answer(clear, DialogInterface.BUTTON_NEGATIVE);
        // After 取消, both the store and the adapter still hold all four records.
        assertEquals(4, RecordStore.load(context).rows.size());
        assertEquals(4, recycler.getAdapter().getItemCount());

        AlertDialog dialog = answer(clear, DialogInterface.BUTTON_POSITIVE);
        assertEquals("确定要清空所有记录吗", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The store, the adapter, the empty view and the clear button all change once the positive
        // button is pressed.
        assertEquals(0, RecordStore.load(context).rows.size());
        assertEquals(0, recycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.record_item_empty).getVisibility());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void detailShowsTheRecordAndDeletesOnlyIt() {
        save(compound);
        save(fixed);
        ActivityController<RecordListActivity> listController = Robolectric.buildActivity(RecordListActivity.class).setup();
        RecordListActivity list = listController.get();
        // Opens the first row, the compound record, and keeps the intent the list sent.
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The list is paused while the detail screen is in front, so its later resume can be
        // checked.
        listController.pause();

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("详情", text(detail, R.id.title_bar_title));
        assertEquals("复利", text(detail, R.id.detail_title));
        assertEquals("10000", text(detail, R.id.detail_principal_value));
        // The term 2 is shown with the unit 年, and the period type as 按年.
        assertEquals("2年", text(detail, R.id.detail_date_value));
        assertEquals("年利率：", text(detail, R.id.detail_interest_txt));
        // The stored rate 5 is shown with two decimal places and a percent sign.
        assertEquals("5.00%", text(detail, R.id.detail_interest_value));
        assertEquals("按年", text(detail, R.id.detail_date_type_value));
        // 11025 - 10000
        assertEquals("1025.00", text(detail, R.id.detail_interest_total));
        assertEquals("11025.00", text(detail, R.id.detail_total));

        TextView delete = detail.findViewById(R.id.title_bar_other);
        assertEquals("删除", delete.getText().toString());
        // With the negative button, the confirm message is checked and both records stay.
        AlertDialog dialog = answer(delete, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("确定要删除吗", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(2, RecordStore.load(context).rows.size());

        // With the positive button, a toast appears, the screen finishes, and only the opened
        // record is removed, leaving the fixed-investment one.
        answer(delete, DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        List<ObnovioBean> left = RecordStore.load(context).rows;
        assertEquals(1, left.size());
        assertEquals(fixed.id, left.get(0).id);

        // Only after the list resumes does it show the single remaining 定投 row.
        listController.resume();
        RecyclerView recycler = laidOut(list);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("定投", rowText(recycler, 0, R.id.record_item_title));
    }

    private static ObnovioBean bean(String millis, int type, String principal, String finalValue,
                                    String rate, String term, String date) {
        // calcKind is 1 for every fixture, so only the type argument differs between the four
        // screen titles.
        ObnovioBean bean = new ObnovioBean();
        bean.id = IdGenerator.generate(millis);
        bean.type = type;
        bean.principal = principal;
        bean.finalValue = finalValue;
        bean.rate = rate;
        bean.term = term;
        bean.date = date;
        bean.calcKind = 1;
        return bean;
    }

    /** Saves as the app does: 保存 on the compound result's detail screen. */
    private void save(ObnovioBean bean) {
        // The bean goes under the extra key time, and tapping the title-bar button stores it in
        // RecordStore.
        Intent intent = new Intent(context, ObnoVioDetailActivity.class).putExtra("time", bean);
        ObnoVioDetailActivity screen = Robolectric.buildActivity(ObnoVioDetailActivity.class, intent).setup().get();
        screen.findViewById(R.id.title_bar_other).performClick();
    }

    /**
     * Taps a button that opens a dialog and presses one of the dialog's buttons. It then idles the
     * looper so the resulting work lands, and returns the dialog for message checks.
     */
    private static AlertDialog answer(View button, int which) {
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Lays the list out 480 wide and 5000 tall so that all four rows get view holders at once.
     * Only rows inside the laid-out area are bound.
     */
    private static RecyclerView laidOut(Activity activity) {
        RecyclerView recycler = activity.findViewById(R.id.record_list_recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 5000);
        return recycler;
    }

    private static void assertRow(RecyclerView recycler, int position, String title, String colour,
                                  String principal, String result, String time) {
        assertEquals(title, rowText(recycler, position, R.id.record_item_title));
        View layout = recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.record_item_layout);
        // The expected colour is parsed from hex so it can be compared as an int with the row's
        // ColorDrawable.
        assertEquals(Color.parseColor(colour), ((ColorDrawable) layout.getBackground()).getColor());
        assertEquals(principal, rowText(recycler, position, R.id.record_item_principal));
        assertEquals(result, rowText(recycler, position, R.id.record_item_result));
        assertEquals(time, rowText(recycler, position, R.id.record_item_time));
    }

    private static String rowText(RecyclerView recycler, int position, int id) {
        return ((TextView) recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
