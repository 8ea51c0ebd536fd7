/*
 * Robolectric tests drive the house-loan calculator, its detail screen and its saved-loan list
 * through their real views, and check what a user would see. Each test starts with the RecordDao
 * store emptied. calculate taps the button and either checks the toast or pulls the SavedCalc out
 * of the intent that starts HouseDetailActivity. detail then opens that screen and advances the
 * main looper 500 ms, so work posted in that span has run. The detail tests compare the totals
 * with annuity and equal-principal figures worked by hand in the comments. The list test saves
 * three loans, opens one and then clears them all.
 */
package com.obnovio.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obnovio.R;
import com.obnovio.model.SavedCalc;
import com.obnovio.util.DateUtil;
import com.obnovio.util.RecordDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HouseScreensTest {
    /**
     * Empties the saved house loans before every test, so counts such as the single saved item in
     * the detail test and the three list rows start from zero.
     */
    @Before
    public void clearLoans() {
        RecordDao.clear(RuntimeEnvironment.getApplication());
    }

    /**
     * Walks the input checks in the order the calculate button reports them: price, then rate,
     * then term, then the one-year minimum. Each failing tap must toast and start nothing.
     */
    @Test
    public void calculatorChecksInputsAndPassesEachKind() {
        HouseActivity a = Robolectric.buildActivity(HouseActivity.class).setup().get();
        // The spinner holds seven ratios from 8成 at position 0 to 2成 at position 6, and it starts
        // on 7成, which is why the first derived amount is 70.0.
        Spinner ratio = a.findViewById(R.id.house_poor_spinner);
        assertEquals("7 8成 2成 7成", ratio.getCount() + " " + ratio.getItemAtPosition(0) + " "
                + ratio.getItemAtPosition(6) + " " + ratio.getSelectedItem());
        assertEquals("s", shownKinds(a));
        calculate(a, "请输入房子总价");
        // Typing the price alone fills the commercial amount from price × selected ratio.
        type(a, R.id.house_total_edit, "100");
        assertEquals("70.0", texts(a, R.id.house_s_menoy_edit)); // 100 × 7成
        ratio.setSelection(0);
        // The looper is idled so the selection change is delivered before the amount is read
        // again.
        shadowOf(getMainLooper()).idle();
        assertEquals("80.0", texts(a, R.id.house_s_menoy_edit)); // 100 × 8成
        calculate(a, "请输入商业贷款利率");
        type(a, R.id.house_s_interest_edit, "6");
        calculate(a, "请输入贷款年限");
        // A term of 0 passes the empty check but fails the minimum of one year.
        type(a, R.id.house_s_time_edit, "0");
        calculate(a, "贷款年限必须大于等于1");
        type(a, R.id.house_s_time_edit, "20");
        // kind, years, price, ratio, commercial %, fund %, commercial and fund amounts
        assertEquals("1 20 100.0 0.8 6.0 0.0 80.0 0.0", fields(calculate(a, null)));

        // After the switch the commercial block is hidden, and the fund amount already reads 80.0
        // because price and ratio carry over.
        tab(a, R.id.house_tab, 1); // 公积金房贷
        assertEquals("g", shownKinds(a));
        assertEquals("80.0", texts(a, R.id.house_g_menoy_edit));
        calculate(a, "请输入公积金贷款利率");
        type(a, R.id.house_g_interest_edit, "3.25");
        // The commercial rate of 6 typed earlier is passed as 0.0 for kind 2, and the commercial
        // amount as well, so only the fund fields carry values.
        assertEquals("2 20 100.0 0.8 0.0 3.25 0.0 80.0", fields(calculate(a, null)));

        tab(a, R.id.house_tab, 2); // 组合房贷: the user types both amounts
        assertEquals("sg", shownKinds(a));
        // In combined mode the commercial amount can be typed instead of being derived from the
        // ratio.
        assertTrue(a.findViewById(R.id.house_s_menoy_edit).isEnabled());
        calculate(a, "请输入商业贷款金额");
        type(a, R.id.house_s_menoy_edit, "50");
        calculate(a, "请输入公积金贷款金额");
        type(a, R.id.house_g_menoy_edit, "30.01"); // 80.01 > 100 × 0.8
        calculate(a, "您的商业贷款+公积金贷款总和超过了按揭总额了");
        type(a, R.id.house_g_menoy_edit, "30"); // 80, the cap itself, is taken
        // The fund rate is cleared only after the sum passes. This shows that in combined mode the
        // rate check comes after the amount checks.
        type(a, R.id.house_g_interest_edit, "");
        calculate(a, "请输入公积金贷款利率");
        type(a, R.id.house_g_interest_edit, "3.25");
        // Both typed amounts and both rates are passed, while price and ratio still travel with
        // the loan.
        assertEquals("3 20 100.0 0.8 6.0 3.25 50.0 30.0", fields(calculate(a, null)));

        // tips and says are paired by index. Each icon opens an alert dialog, and the latest
        // dialog is read after each tap.
        int[] tips = {R.id.house_s_interest_image, R.id.house_g_interest_image, R.id.house_s_time_image};
        String[] says = {"15年10月24日商业贷款基准利率为:4.9%", "15年10月24日公积金贷款基准利率为:3.25%", "目前最高还款期限为30年(360期)"};
        for (int i = 0; i < 3; i++) {
            a.findViewById(tips[i]).performClick();
            assertEquals(says[i], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    @Test
    public void detailShowsBothPlansAndSaves() {
        // 140万 at 5成: 70万 down, 700000 lent over 1 year at 6 % (the fund's 3 % must not count)
        SavedCalc loan = loan(1, 0.5f, 1, 0, 0);
        loan.principal = 140;
        HouseDetailActivity d = detail(loan);
        // The price is shown unformatted, while the down payment and the loan are shown in 万 to
        // two places: 140 × 0.5 = 70.00 each.
        assertEquals("140.0 70.00 70.00", texts(d, R.id.house_detail_total, R.id.house_detail_first, R.id.house_detail_loan));
        // r = 0.005: 700000 × 0.005 × 1.005^12 / (1.005^12 - 1) = 60246.50 a month, × 12 = 722958.01;
        // month 1: interest 3500, balance 700000 - 56746.50 = 643253.50
        assertSummary(d, "22958.01 722958.01 12 60246.50");
        // The row's four cells are the month number, the payment, the interest and the balance
        // left.
        assertEquals("1 60246.50 3500.00 643253.50", scheduleRow(d, 0));
        // 58333.33 + 3500 = 61833.33 first, 291.67 less each month; interest 0.005 × 58333.33 × 78
        tab(d, R.id.house_detail_tab, 1);
        // Here 78 is 12 + 11 + … + 1, the months of principal still owed, summed. The monthly cell
        // holds the first payment with the monthly decrease in brackets.
        assertSummary(d, "22750.00 722750.00 12 61833.33(每月减291.67)");

        // Before saving, the title-bar button reads 保存. After a save it reads 记录, and its next tap
        // opens HouseListActivity instead of saving again.
        assertEquals("保存", texts(d, R.id.title_bar_other));
        d.findViewById(R.id.title_bar_other).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("记录", texts(d, R.id.title_bar_other));
        // Exactly one loan is stored, and its note is today's date in yyyy-MM-dd form.
        assertEquals(1, RecordDao.load(d).items.size());
        SavedCalc saved = RecordDao.load(d).items.get(0);
        assertEquals(DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd"), saved.note);
        d.findViewById(R.id.title_bar_other).performClick();
        assertEquals(HouseListActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // Opening the stored copy shows 记录 straight away.
        assertEquals("记录", texts(detail(saved), R.id.title_bar_other));
    }

    @Test
    public void detailOfFundAndCombinedLoans() {
        // fund 3 %: 100万 at 5成 = 500000 over 24 months, r = 0.0025:
        // 500000 × 0.0025 × 1.0025^24 / (1.0025^24 - 1) = 21490.61, × 24 = 515774.54
        HouseDetailActivity d = detail(loan(2, 0.5f, 2, 0, 0));
        assertEquals("50.00", texts(d, R.id.house_detail_loan));
        assertSummary(d, "15774.54 515774.54 24 21490.61");
        // 20833.33 + 1250 = 22083.33 first, 52.08 less each month; interest 0.0025 × 20833.33 × 300
        tab(d, R.id.house_detail_tab, 1);
        // Here 300 is 24 + 23 + … + 1, the months of principal still owed, summed.
        assertSummary(d, "15625.00 515625.00 24 22083.33(每月减52.08)");

        // 1 year, 50万 at 6 % (43033.22 a month) + 20万 at 3 % (200000 × 0.0025 × 1.0025^12
        // / (1.0025^12 - 1) = 16938.73) = 59971.95, × 12 = 719663.46
        d = detail(loan(3, 0.7f, 1, 50, 20));
        assertSummary(d, "19663.46 719663.46 12 59971.95");
        // 41666.67 + 2500 + 16666.67 + 500 = 61333.33 first, 208.33 + 41.67 = 250 less each month;
        // interest 0.005 × 41666.67 × 78 + 0.0025 × 16666.67 × 78 = 16250 + 3250
        tab(d, R.id.house_detail_tab, 1);
        assertSummary(d, "19500.00 719500.00 12 61333.33(每月减250.00)");
        // The first row sums both parts: interest 2500 + 500 = 3000, and balance 700000 − 41666.67
        // − 16666.67 = 641666.67.
        assertEquals("1 61333.33 3000.00 641666.67", scheduleRow(d, 0));
    }

    @Test
    public void tabSwitchedBeforeTheScheduleFillsStillShowsOneRowAMonth() {
        // This builds the screen without the 500 ms idle that detail does, so the tab is switched
        // before work posted at start has run. The schedule must still end with exactly 24 rows.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class)
                .putExtra("time", loan(2, 0.5f, 2, 0, 0));
        HouseDetailActivity d = Robolectric.buildActivity(HouseDetailActivity.class, i).setup().get();
        tab(d, R.id.house_detail_tab, 1); // within the first 500 ms
        assertSummary(d, "15625.00 515625.00 24 22083.33(每月减52.08)");
    }

    @Test
    public void listShowsSavedLoansOpensOneAndClears() {
        // One loan of each kind, with a name and a dated note, so each row can be matched to its
        // loan.
        SavedCalc[] all = {loan(1, 0.7f, 30, 0, 0), loan(2, 0.5f, 2, 0, 0), loan(3, 0.8f, 10, 50, 30)};
        for (int i = 0; i < 3; i++) {
            all[i].name = "n" + i;
            all[i].note = "2024-05-0" + (i + 1);
            RecordDao.save(RuntimeEnvironment.getApplication(), all[i]);
        }
        HouseListActivity l = Robolectric.buildActivity(HouseListActivity.class).setup().get();
        assertEquals("清空", texts(l, R.id.title_bar_other));
        // With records present, the empty view is hidden.
        assertEquals(View.GONE, l.findViewById(R.id.record_item_empty).getVisibility());
        RecyclerView list = l.findViewById(R.id.record_list_recycler);
        assertEquals(3, list.getAdapter().getItemCount());
        // 100 × 0.7 = 70万 over 30 × 12 months; 100 × 0.5 = 50万, 24; 100 × 0.8 = 80万, 120
        String[] rows = {"商业贷 贷款金额：70.00万元 月还期数：360月 记录时间：2024-05-01",
                "公积金 贷款金额：50.00万元 月还期数：24月 记录时间：2024-05-02",
                "组合贷 贷款金额：80.00万元 月还期数：120月 记录时间：2024-05-03"};
        // Each kind has its own row background colour, compared as ARGB ints.
        int[] colours = {0xFFF57C00, 0xFF43A047, 0xFF8E24AA};
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            assertEquals(rows[i], texts(row, R.id.record_item_title, R.id.record_item_principal,
                    R.id.record_item_result, R.id.record_item_time));
            assertEquals(colours[i], ((ColorDrawable) row.findViewById(R.id.record_item_layout).getBackground()).getColor());
        }

        // Tapping the combined loan opens its detail: 50 + 30 = 80.00 lent, with 记录 shown in place
        // of 保存.
        row(list, 2).performClick();
        Intent open = shadowOf(l).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), open.getComponent().getClassName());
        HouseDetailActivity d = Robolectric.buildActivity(HouseDetailActivity.class, open).setup().get();
        assertEquals("80.00 记录", texts(d, R.id.house_detail_loan, R.id.title_bar_other));

        // Clearing asks for confirmation first. The looper is idled after the positive tap so the
        // clear has finished before the store and the adapter are checked.
        l.findViewById(R.id.title_bar_other).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要清空所有记录吗", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, RecordDao.load(l).items.size());
        assertEquals(View.VISIBLE, l.findViewById(R.id.record_item_empty).getVisibility());
        // With nothing left, the clear button itself is hidden.
        assertEquals(View.GONE, l.findViewById(R.id.title_bar_other).getVisibility());
    }

    /** Price 100万; kinds 1 and 2 lend price × ratio, kind 3 the two amounts; commercial 6 %, fund 3 %. */
    private static SavedCalc loan(int kind, float ratio, int years, double commercial, double fund) {
        // The kind is stored in years, the ratio in rate, the term in type, the commercial rate in
        // totalInterest and the fund rate in tax. fields reads them back with the same mapping.
        SavedCalc c = new SavedCalc();
        c.years = kind;
        c.rate = ratio;
        c.type = years;
        c.principal = 100;
        c.totalInterest = 6;
        c.tax = 3;
        c.commercialAmount = commercial;
        c.fundAmount = fund;
        return c;
    }

    /**
     * Joins the fields in the order of the expected strings, so each check is a single string
     * compare. Doubles and floats print in Java's default form, such as 100.0 and 0.8.
     */
    private static String fields(SavedCalc c) {
        return c.years + " " + c.type + " " + c.principal + " " + c.rate + " " + c.totalInterest + " " + c.tax
                + " " + c.commercialAmount + " " + c.fundAmount;
    }

    /**
     * Passes the loan under the extra key time, the same key calculate reads, then advances the
     * looper 500 ms so posted work has run before any check.
     */
    private static HouseDetailActivity detail(SavedCalc c) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class).putExtra("time", c);
        HouseDetailActivity d = Robolectric.buildActivity(HouseDetailActivity.class, i).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        return d;
    }

    /**
     * Besides the four summary texts, this checks that the schedule has one row per month. The
     * month count is the third word of shown, so "… 12 …" requires 12 adapter items.
     */
    private static void assertSummary(HouseDetailActivity d, String shown) {
        assertEquals(shown, texts(d, R.id.house_interest, R.id.house_detail_menoy, R.id.house_detail_time,
                R.id.house_detail_month_menoy));
        RecyclerView schedule = d.findViewById(R.id.house_recycler);
        assertEquals(Integer.parseInt(shown.split(" ")[2]), schedule.getAdapter().getItemCount());
    }

    private static String scheduleRow(HouseDetailActivity d, int i) {
        return texts(row(d.findViewById(R.id.house_recycler), i), R.id.detail_item_date, R.id.detail_item_interest,
                R.id.detail_item_interest_total, R.id.detail_item_total);
    }

    /**
     * Returns s, g or sg according to which of the commercial and fund input blocks are visible,
     * so a tab switch can be checked with one compare.
     */
    private static String shownKinds(Activity a) {
        return (a.findViewById(R.id.house_s_layout).getVisibility() == View.VISIBLE ? "s" : "")
                + (a.findViewById(R.id.house_g_layout).getVisibility() == View.VISIBLE ? "g" : "");
    }

    /** Taps a tab of a SegmentTabLayout as a user does: its tab views sit in its first child. */
    private static void tab(Activity a, int id, int i) {
        ((ViewGroup) ((ViewGroup) a.findViewById(id)).getChildAt(0)).getChildAt(i).performClick();
        // Waits 500 ms so that any delayed work posted by the tab change is settled before the
        // caller reads views.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Measures the list and lays it out at 1080 × 1920 so view holders exist. A RecyclerView that
     * has not been laid out returns null from findViewHolderForAdapterPosition.
     */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String texts(Activity a, int... ids) {
        // Searches from the decor view, the root of the window, so title-bar views are found along
        // with the content.
        return texts(a.getWindow().getDecorView(), ids);
    }

    /**
     * Joins the texts of the given views with single spaces, in argument order. Each id must name
     * a TextView under v.
     */
    private static String texts(View v, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(s.length() == 0 ? "" : " ").append(((TextView) v.findViewById(id)).getText());
        }
        return s.toString();
    }

    /** Taps 计算: checks the toast, or returns the loan passed on. */
    private static SavedCalc calculate(HouseActivity a, String toast) {
        // The reset keeps a toast from an earlier tap from satisfying this check.
        ShadowToast.reset();
        a.findViewById(R.id.house_calculate).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap is judged on its own.
        Intent next = shadowOf(a).getNextStartedActivity();
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertNull(next);
            return null;
        }
        assertEquals(HouseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The loan travels as a Serializable extra under the key time.
        return (SavedCalc) next.getSerializableExtra("time");
    }
}
