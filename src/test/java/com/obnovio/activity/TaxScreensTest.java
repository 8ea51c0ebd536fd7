/*
 * Drives the pre-tax pay calculator screen and its detail screen under Robolectric. The first test
 * walks the calculator's empty-field and over-deduction toasts, reads each info icon's tip dialog,
 * and checks the extras sent to the detail screen once the input passes. The second test starts
 * the detail screen directly with those extras and checks the yearly totals and the twelve monthly
 * rows. Small helpers type into fields, read text views, open and close tip dialogs, and read one
 * recycler row as month, tax and net texts.
 */
package com.obnovio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnovio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaxScreensTest {

    @Test
    public void calculatorChecksEachFieldShowsTipsAndOpensTheDetail() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // clicks on them run the listeners.
        TaxActivity activity = Robolectric.buildActivity(TaxActivity.class).setup().get();
        View calculate = activity.findViewById(R.id.tax_calculate);

        // Each click checks the fields in a fixed order (pre-tax pay, insurance, special
        // deduction) and toasts the first empty one, so filling them one at a time walks through
        // the three messages.
        calculate.performClick();
        assertEquals("税前工资不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.tax_total_edit, "8000");
        calculate.performClick();
        assertEquals("五险一金不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.tax_insurance_edit, "5000");
        calculate.performClick();
        assertEquals("专项扣除不能为空", ShadowToast.getTextOfLatestToast());
        // 5000 + 3000 = the whole pay of 8000: refused
        type(activity, R.id.tax_specially_edit, "3000");
        calculate.performClick();
        assertEquals("五险一金与专项扣总和不能大于每月工资", ShadowToast.getTextOfLatestToast());
        // The refused input must stop before the detail screen is started, so no intent is queued
        // yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Each tip icon opens a dialog; tipOf closes it and returns its message, so the three
        // checks run one after another without dialogs piling up.
        assertEquals("2018年10月开始，起征点调整为5000", tipOf(activity, R.id.tax_minimum_image));
        assertEquals("部分人缴纳的是三险一金，计算方式一样", tipOf(activity, R.id.tax_insurance_image));
        assertEquals("专项扣除主要包括：\n1，子女教育支出\n2，继续教育支出\n3,大病医疗支出\n4,住房贷款利息\n5,住房租金\n6,赡养老人费用",
                tipOf(activity, R.id.tax_specially_image));

        // 5000 + 1000 = 6000 is below the pay of 8000, so this click passes every check and starts
        // the detail screen.
        type(activity, R.id.tax_specially_edit, "1000");
        calculate.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaxDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8000", next.getStringExtra("tax_total_edit"));
        // The threshold field is never typed, yet its extra reads 5000, so the screen presets that
        // value.
        assertEquals("5000", next.getStringExtra("tax_minimum_edit"));
        assertEquals("5000", next.getStringExtra("tax_insurance_edit"));
        assertEquals("1000", next.getStringExtra("tax_specially_edit"));
    }

    @Test
    public void detailShowsTheYearAndTwelveMonthsThatAddUpToIt() {
        // Building the intent by hand tests the detail screen alone, with the same string extras
        // under the same keys the calculator sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaxDetailActivity.class)
                .putExtra("tax_total_edit", "20000")
                .putExtra("tax_minimum_edit", "5000")
                .putExtra("tax_insurance_edit", "2000")
                .putExtra("tax_specially_edit", "1000");
        TaxDetailActivity activity = Robolectric.buildActivity(TaxDetailActivity.class, intent).setup().get();

        // taxable 20000 - 5000 - 2000 - 1000 = 12000 a month, 144000 a year:
        // months 1-3 at 3 %: 360 each (36000 × 3 % = 1080);
        // months 4-12 at 10 %: 12000 × 10 % = 1200 each; year 144000 × 10 % - 2520 = 11880
        assertEquals("240000.0", text(activity, R.id.tax_money_value));
        assertEquals("11880.0", text(activity, R.id.tax_tax_money_value));
        // 2000 insurance × 12 months; the line below is 1000 special deduction × 12.
        assertEquals("24000.0", text(activity, R.id.tax_wx_money_value));
        assertEquals("12000.0", text(activity, R.id.tax_zx_money_value));
        // net pay: 240000 - 24000 - 11880; the special deduction is not taken from it
        assertEquals("204120.0", text(activity, R.id.tax_sh_money_value));

        RecyclerView recycler = activity.findViewById(R.id.tex_recycler);
        // The list is measured and laid out at an exact, tall size so that all twelve rows get
        // view holders; a row that is not laid out would give a null holder in row().
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 5000);
        assertEquals(12, recycler.getAdapter().getItemCount());
        // net 20000 - 2000 - 360 = 17640, from month 4 on 18000 - 1200 = 16800
        String[] row = row(recycler, 0);
        assertEquals("1", row[0]);
        assertEquals("360.0", row[1]);
        assertEquals("17640.0", row[2]);
        row = row(recycler, 3);
        assertEquals("4", row[0]);
        assertEquals("1200.0", row[1]);
        assertEquals("16800.0", row[2]);
        // Summing the displayed rows must give the yearly tax and net pay, which holds only if
        // each month withholds on the cumulative income.
        double tax = 0;
        double net = 0;
        for (int i = 0; i < 12; i++) {
            row = row(recycler, i);
            assertEquals(String.valueOf(i + 1), row[0]);
            tax += Double.parseDouble(row[1]);
            net += Double.parseDouble(row[2]);
        }
        assertEquals(11880.0, tax, 1e-6);
        assertEquals(204120.0, net, 1e-6);
    }

    /**
     * The text is set directly; the calculator reads the fields only when calculate is clicked.
     */
    private static void type(TaxActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Asserts the dialog title, then presses the positive button; the message is read from the
     * shadow after the dialog is dismissed.
     */
    private static String tipOf(TaxActivity activity, int imageId) {
        activity.findViewById(imageId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return shadowOf(dialog).getMessage().toString();
    }

    /**
     * Returns the month, tax and net-pay texts of one row; the position must already be laid out,
     * or the holder lookup returns null.
     */
    private static String[] row(RecyclerView recycler, int position) {
        View item = recycler.findViewHolderForAdapterPosition(position).itemView;
        return new String[]{
                ((TextView) item.findViewById(R.id.month_value)).getText().toString(),
                ((TextView) item.findViewById(R.id.tax_value)).getText().toString(),
                ((TextView) item.findViewById(R.id.net_value)).getText().toString()};
    }
}
