/*
 * Drives the compound-interest screens under Robolectric. ObnovioNewActivity, HomeActivity and
 * ObnovioActivity are filled in by setting view texts and clicking buttons. Results are read back
 * from toasts, view texts, started intents and RecordStore. Every click or spinner choice is
 * followed by idling the main looper, so posted work finishes before the assertions. Detail
 * screens are rebuilt from the captured intents, and their table rows are bound by hand through
 * the RecyclerView adapter.
 */
package com.obnovio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnovio.R;
import com.obnovio.model.ObnovioBean;
import com.obnovio.util.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.StringJoiner;

@RunWith(RobolectricTestRunner.class)
public class CompoundScreensTest {
    /**
     * These ids are shared by several screens: the amount, period and rate inputs, the calculate
     * button, and the title-bar action. That action clears on the calculators and saves or opens
     * the records on the detail screen.
     */
    private static final int MONEY = R.id.obnovio_investment_money_value, PERIOD = R.id.obnovio_investment_date_value,
            RATE = R.id.obnovio_rate_edit, CALC = R.id.ction_calculate, OTHER = R.id.title_bar_other;

    @Before
    public void clearRecords() {
        // Saved records stay in the application's preferences between tests, so the save-once and
        // first-row checks need an empty store at the start.
        RecordStore.clearAll(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newCalculatorModesResultsClearAndDetail() {
        Activity a = Robolectric.buildActivity(ObnovioNewActivity.class).setup().get();
        tap(a, CALC);
        assertEquals("请输入复利现值", toast());
        type(a, MONEY, "2000");
        tap(a, CALC);
        assertEquals("请输入投资期限", toast());
        type(a, PERIOD, "3");
        tap(a, CALC);
        assertEquals("请输入利率", toast());
        // 复利 按年 5 %, 3 years: 2000 × 1.157625 = 2315.25
        type(a, RATE, "5");
        tap(a, CALC);
        // results joins the invested amount and the final value with '|'. Here the amount is
        // echoed as typed, without decimals.
        assertEquals("2000|2315.25", results(a));
        assertEquals(View.VISIBLE, shown(a, R.id.obnovio_detail));
        // 本金: 2315.25 / 1.157625 = 2000.00
        tap(a, R.id.obnovio_bj);
        assertEquals("本金|复利终值", texts(a, R.id.obnovio_title, R.id.obnovio_investment_money_str));
        type(a, MONEY, "2315.25");
        tap(a, CALC);
        assertEquals("2000.00|2315.25", results(a));
        // 定投 100 a year for 3 years at 10 %: 100 × 1.1 × (1.331 - 1) / 0.1 = 364.10
        tap(a, R.id.obnovio_dt);
        assertEquals("定投现值|每次定投|定投方式", texts(a, R.id.obnovio_investment_money_str, R.id.obnovio_money_str, R.id.obnovio_investment_ways));
        assertEquals("按年定投", ((Spinner) a.findViewById(R.id.obnovio_ways)).getSelectedItem());
        type(a, MONEY, "100");
        type(a, RATE, "10");
        tap(a, CALC);
        assertEquals("100|364.10", results(a));
        // 定投本金: 364.10 / 3.641 = 100.00 a year
        tap(a, R.id.obnovio_dt_bj);
        assertEquals("定投终值", text(a, R.id.obnovio_investment_money_str));
        type(a, MONEY, "364.10");
        tap(a, CALC);
        assertEquals("100.00|364.10", results(a));

        // The bean sent to the detail screen follows the last mode. For type 4 it holds the typed
        // final value in principal and the computed amount per step in finalValue.
        tap(a, R.id.obnovio_detail);
        ObnovioBean bean = (ObnovioBean) started(a, ObnoVioDetailActivity.class).getSerializableExtra("time");
        assertEquals("4|364.10|100.00|3|10", bean.type + "|" + bean.principal + "|" + bean.finalValue + "|" + bean.term + "|" + bean.rate);
        // Clearing masks both results with asterisks, empties the three inputs and hides the
        // detail link.
        tap(a, OTHER);
        assertEquals("*****|*****|||", texts(a, R.id.obnovio_money_value, R.id.obnovio_totle_value, MONEY, PERIOD, RATE));
        assertEquals(View.GONE, shown(a, R.id.obnovio_detail));
    }

    @Test
    public void newCalculatorWaysConvertRateAndPeriodToTheirStep() {
        // The worked comments imply that position 0 means year, 1 month and 2 day, for the way,
        // period and rate spinners alike. Compound periods are rounded up to whole steps.
        Activity a = Robolectric.buildActivity(ObnovioNewActivity.class).setup().get();
        // 按年复利: 0.5 % a month = 6 % a year, 18 months = ceil(1.5) = 2 years: 1000 × 1.06^2 = 1123.60
        assertEquals("1123.60", newCalc(a, 0, "1000", "18", 1, "0.5", 1));
        // 按月复利: 0.1 % a day × 30 = 3 % a month, 45 days = ceil(1.5) = 2 months: 1000 × 1.03^2 = 1060.90
        assertEquals("1060.90", newCalc(a, 1, "1000", "45", 2, "0.1", 2));
        // 按日复利: 3.65 % a year / 365 = 0.01 % a day, 3 months = 90 days: 1000 × 1.0001^90 = 1009.04
        assertEquals("1009.04", newCalc(a, 2, "1000", "3", 1, "3.65", 0));
        // In 定投 mode the spinners keep their meaning, but a partial step is dropped rather than
        // rounded up, as the 45-day case shows.
        tap(a, R.id.obnovio_dt);
        // 按月定投: 45 days = 45 / 30 = 1 whole month, 1 % a month: 100 × 1.01 = 101.00
        assertEquals("101.00", newCalc(a, 1, "100", "45", 2, "1", 1));
        // 按年定投: 24 months = 2 years, 10 % a year: 100 × 1.1 × (1.21 - 1) / 0.1 = 231.00
        assertEquals("231.00", newCalc(a, 0, "100", "24", 1, "10", 0));
    }

    @Test
    public void detailShowsSummaryAndRowsAndSavesOnce() {
        Activity calc = Robolectric.buildActivity(ObnovioNewActivity.class).setup().get();
        newCalc(calc, 0, "1000", "3", 0, "5", 0);
        tap(calc, R.id.obnovio_detail);
        Intent intent = shadowOf(calc).getNextStartedActivity();
        // detail(intent) picks the activity class from the intent's component and builds it with
        // that same intent, so the screen reads the bean the calculator sent.
        Activity a = detail(intent);
        // 1000 × 1.05^3 = 1157.625 → 1157.63, interest 157.63
        assertEquals("复利|复利本金:|1000|1157.63|157.63", summary(a));
        assertEquals("3年|年利率：|5.00%|按年", texts(a, R.id.detail_date_value, R.id.detail_interest_txt,
                R.id.detail_interest_value, R.id.detail_date_type_value));
        // The header drawable and root colour depend on the record type. Type 1 uses the
        // fornt_single_ction pair.
        assertEquals(R.drawable.fornt_single_ction_color_shape,
                shadowOf(a.findViewById(R.id.detail_title).getBackground()).getCreatedFromResId());
        assertEquals(a.getColor(R.color.fornt_single_ction_color_light), rootColor(a));
        // rows: 1000 × 1.05 = 1050, × 1.05 = 1102.5, × 1.05 = 1157.63
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.detail_recycler)).getAdapter().getItemCount());
        // The amount column prints a plain double, 1050.0, while the interest column always has
        // two decimals, 50.00.
        assertEquals("1|5.0%|1050.0|50.00", row(a, 0));
        assertEquals("3|5.0%|1157.63|157.63", row(a, 2));

        // On the detail screen the title-bar action saves once and then turns into a link to the
        // record list. The second tap must not add a duplicate row.
        assertEquals("保存", text(a, OTHER));
        tap(a, OTHER);
        assertEquals("保存成功", toast());
        assertEquals("记录", text(a, OTHER));
        assertEquals(((ObnovioBean) intent.getSerializableExtra("time")).id, RecordStore.load(a).rows.get(0).id);
        tap(a, OTHER);
        assertEquals(1, RecordStore.load(a).rows.size());
        started(a, RecordListActivity.class);
        // A new detail screen for the already-saved bean starts with 记录, so the saved state does
        // not live only in the first activity instance.
        assertEquals("记录", text(detail(intent), OTHER));
    }

    @Test
    public void detailSummaryFollowsTheOtherTypes() {
        // 定投 100 a month, 3 months at 10 %, final 364.10: interest 364.10 - 100 × 3 = 64.10
        Activity a = detail(bean(3, "100", "364.10", 2));
        assertEquals("定投|每次定投:|100|364.10|64.10", summary(a));
        // calcKind 2 shows the term in months and labels the rate as monthly.
        assertEquals("3月|月利率：|按月", texts(a, R.id.detail_date_value, R.id.detail_interest_txt, R.id.detail_date_type_value));
        assertEquals(a.getColor(R.color.pink_ction_color_light), rootColor(a));
        // 定投本金: final value 364.10 is the principal field, 100.00 a day the final-value field
        a = detail(bean(4, "364.10", "100.00", 3));
        assertEquals("本利|每次定投:|100.00|364.10|64.10", summary(a));
        assertEquals(a.getColor(R.color.green_ction_color_light), rootColor(a));
        // The last row of a type 4 record reproduces the stored final value, 364.1, and 64.10
        // interest over 3 × 100 invested.
        assertEquals("3|10.0%|364.1|64.10", row(a, 2));
    }

    @Test
    public void homeCalculatorModesSaveDetailAndRecords() {
        Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Saving before any calculation is refused with a toast.
        tap(a, R.id.ction_save);
        assertEquals("请先计算", toast());
        tap(a, CALC);
        assertEquals("请输入本金", toast());
        // With the amount, years and rate set, the compounding count is the last required field.
        home(a, "1000", "2", "12");
        tap(a, CALC);
        assertEquals("请输入复利次数", toast());
        // 12 % compounded 4 times a year, 2 years: 1000 × 1.03^8 = 1266.77
        type(a, R.id.ction_number_edit, "4");
        tap(a, CALC);
        assertEquals("1266.77", text(a, R.id.ction_result));
        // Saving stores the computed result as the record's finalValue.
        tap(a, R.id.ction_save);
        assertEquals("保存成功", toast());
        assertEquals("1266.77", RecordStore.load(a).rows.get(0).finalValue);
        // This detail link opens DetailActivity with the bean under the "data" extra. The other
        // calculators use "time".
        tap(a, R.id.ction_detail);
        ObnovioBean bean = (ObnovioBean) started(a, DetailActivity.class).getSerializableExtra("data");
        assertEquals("1|1000|1266.77|4", bean.type + "|" + bean.principal + "|" + bean.finalValue + "|" + bean.number);
        tap(a, R.id.ction_record);
        started(a, RecordListActivity.class);

        // 本金: 1266.77 / 1.03^8 = 1000.00
        tap(a, R.id.ction_principal);
        assertEquals("复利终值", text(a, R.id.ction_principal_txt));
        type(a, R.id.ction_principal_edit, "1266.77");
        tap(a, CALC);
        assertEquals("1000.00", text(a, R.id.ction_result));
        // 定投 100 a month, 1 year at 1 % a month: 100 × 1.01 × (1.01^12 - 1) / 0.01 = 1280.93
        tap(a, R.id.ction_surely);
        assertEquals("每月定投", text(a, R.id.ction_principal_txt));
        // The compounding-count row is hidden in fixed-investment mode.
        assertEquals(View.GONE, shown(a, R.id.ction_number_layout));
        home(a, "100", "1", "12");
        tap(a, CALC);
        assertEquals("1280.93", text(a, R.id.ction_result));
        // 定投本金: 1280.93 / 12.8093 = 100.00 a month
        tap(a, R.id.ction_interest);
        type(a, R.id.ction_principal_edit, "1280.93");
        tap(a, CALC);
        assertEquals("100.00", text(a, R.id.ction_result));

        // Clearing also drops the last result, so saving is refused again.
        tap(a, R.id.ction_clear);
        assertEquals("||", texts(a, R.id.ction_result, R.id.ction_principal_edit, R.id.ction_date_edit));
        tap(a, R.id.ction_save);
        assertEquals("请先计算", toast());
    }

    @Test
    public void homeFixedInvestmentDetailMatchesTheResult() {
        Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(a, R.id.ction_surely);
        home(a, "100", "1", "12");
        // No calculate tap comes before this detail link, yet the detail below shows the full
        // result for the typed inputs.
        tap(a, R.id.ction_detail);
        // 12 payments of 100 at 1 % a month = 1280.93; interest 1280.93 - 1200 = 80.93
        Activity d = detail(shadowOf(a).getNextStartedActivity());
        assertEquals("定投|每次定投:|100|1280.93|80.93", summary(d));
        assertEquals(12, ((RecyclerView) d.findViewById(R.id.detail_recycler)).getAdapter().getItemCount());
        tap(a, R.id.ction_interest);
        type(a, R.id.ction_principal_edit, "1280.93");
        // The principal mode's detail shows the derived 100.00 per month against the typed final
        // value of 1280.93.
        tap(a, R.id.ction_detail);
        d = detail(shadowOf(a).getNextStartedActivity());
        assertEquals("本利|每次定投:|100.00|1280.93|80.93", summary(d));
    }

    @Test
    public void oldCalculatorModesResultsClearAndDetail() {
        Activity a = Robolectric.buildActivity(ObnovioActivity.class).setup().get();
        // On this screen validation starts with the principal.
        tap(a, CALC);
        assertEquals("请输入本金", toast());
        // 复利: 2000 × 1.05^3 = 2315.25
        home(a, "2000", "3", "5");
        tap(a, CALC);
        assertEquals("2315.25", text(a, R.id.ction_result));
        // After a result the detail link is visible. Clearing later sets it to INVISIBLE, not
        // GONE.
        assertEquals(View.VISIBLE, shown(a, R.id.ction_detial));
        // 本金: 2315.25 / 1.05^3 = 2000.00
        tap(a, R.id.ction_principal);
        type(a, R.id.ction_principal_edit, "2315.25");
        tap(a, CALC);
        assertEquals("2000.00", text(a, R.id.ction_result));
        // 定投 按年: 100 × 1.1 × (1.1^3 - 1) / 0.1 = 364.10
        tap(a, R.id.ction_surely);
        assertEquals("每年定投", text(a, R.id.ction_principal_txt));
        home(a, "100", "3", "10");
        tap(a, CALC);
        assertEquals("364.10", text(a, R.id.ction_result));
        // 按月: 6 % a year = 0.5 % a month, 3 months: 100 × 1.005 × (1.005^3 - 1) / 0.005 = 303.01
        tap(a, R.id.ction_time_month);
        assertEquals("每月定投|定投月限", texts(a, R.id.ction_principal_txt, R.id.ction_date_txt));
        // Switching to monthly keeps the amount and the period of 3. Only the rate is retyped, and
        // the yearly 6 % becomes 0.5 % per month.
        type(a, R.id.ction_interest_edit, "6");
        tap(a, CALC);
        assertEquals("303.01", text(a, R.id.ction_result));
        tap(a, R.id.ction_detial);
        ObnovioBean bean = (ObnovioBean) started(a, ObnoVioDetailActivity.class).getSerializableExtra("time");
        // calcKind 2 marks the monthly mode in the bean sent to ObnoVioDetailActivity.
        assertEquals("3|2|100|303.01", bean.type + "|" + bean.calcKind + "|" + bean.principal + "|" + bean.finalValue);

        tap(a, OTHER);
        assertEquals("||", texts(a, R.id.ction_result, R.id.ction_principal_edit, R.id.ction_interest_edit));
        assertEquals(View.INVISIBLE, shown(a, R.id.ction_detial));
    }

    @Test
    public void oldCalculatorMonthlyDetailShowsTheMonthlyRate() {
        Activity a = Robolectric.buildActivity(ObnovioActivity.class).setup().get();
        tap(a, R.id.ction_surely);
        tap(a, R.id.ction_time_month);
        home(a, "100", "3", "6");
        tap(a, R.id.ction_detial);
        // 6 % a year is 0.5 % a month; the last of the 3 rows is the result 303.01, interest 3.01
        Activity d = detail(shadowOf(a).getNextStartedActivity());
        // The rate field shows the monthly rate with two decimals, while the row below shows it as
        // a plain double, 0.5%.
        assertEquals("0.50%", text(d, R.id.detail_interest_value));
        assertEquals("3|0.5%|303.01|3.01", row(d, 2));
    }

    // Spinner positions: way, period unit, rate unit
    private static String newCalc(Activity a, int way, String money, String period, int cycle, String rate, int rateUnit) {
        // Texts are set before the spinners are chosen. Each choice idles the looper, and the
        // total is read only after the calculate tap.
        type(a, MONEY, money);
        type(a, PERIOD, period);
        type(a, RATE, rate);
        choose(a, R.id.obnovio_ways, way);
        choose(a, R.id.obnovio_cycle, cycle);
        choose(a, R.id.obnovio_rate, rateUnit);
        tap(a, CALC);
        return text(a, R.id.obnovio_totle_value);
    }

    // Amount, years and rate of HomeActivity and ObnovioActivity
    private static void home(Activity a, String amount, String years, String rate) {
        type(a, R.id.ction_principal_edit, amount);
        type(a, R.id.ction_date_edit, years);
        type(a, R.id.ction_interest_edit, rate);
    }

    // A record of 3 steps at 10 %
    private static Activity detail(ObnovioBean bean) {
        // The id depends only on the type, so beans of different types stay distinct. The term is
        // always 3 and the rate always 10.
        bean.id = "b" + bean.type;
        bean.term = "3";
        bean.rate = "10";
        return detail(new Intent(RuntimeEnvironment.getApplication(), ObnoVioDetailActivity.class).putExtra("time", bean));
    }

    private static ObnovioBean bean(int type, String principal, String finalValue, int calcKind) {
        ObnovioBean bean = new ObnovioBean();
        bean.type = type;
        bean.principal = principal;
        bean.finalValue = finalValue;
        bean.calcKind = calcKind;
        return bean;
    }

    // Opens the detail screen the intent names (ObnoVioDetailActivity or DetailActivity)
    private static Activity detail(Intent intent) {
        // Any component other than DetailActivity is opened as ObnoVioDetailActivity.
        Class<? extends Activity> screen = intent.getComponent().getClassName().equals(DetailActivity.class.getName())
                ? DetailActivity.class : ObnoVioDetailActivity.class;
        Activity d = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    private static String summary(Activity a) {
        return texts(a, R.id.detail_title, R.id.detail_principal_txt, R.id.detail_principal_value,
                R.id.detail_total, R.id.detail_interest_total);
    }

    private static int rootColor(Activity a) {
        // The root background must be a ColorDrawable, or the cast fails.
        return ((ColorDrawable) a.findViewById(R.id.detail_item_root).getBackground()).getColor();
    }

    // One table row as the screen's adapter binds it: term | rate | amount | interest
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String row(Activity a, int position) {
        RecyclerView recycler = a.findViewById(R.id.detail_recycler);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // A holder is created and bound directly, so a row can be read even when it is not laid
        // out on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return texts(holder.itemView, R.id.term_value, R.id.rate_value, R.id.amount_value, R.id.tags_value);
    }

    /**
     * The text is set directly on the view, with no key events.
     */
    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static void tap(Activity a, int id) {
        // performClick runs the click listener at once. The idle then flushes anything it posted
        // to the main looper.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void choose(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // Idling lets any posted selection callback run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity a, Class<?> screen) {
        // Each call removes one recorded launch from the queue. The class check makes a launch to
        // the wrong screen fail here.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String toast() {
        // This is the latest toast overall, so if no new toast appears the previous one is the one
        // checked.
        return ShadowToast.getTextOfLatestToast();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static String results(Activity a) {
        return texts(a, R.id.obnovio_money_value, R.id.obnovio_totle_value);
    }

    private static String text(Activity a, int id) {
        // The search starts from the decor view, so any view in the window can be found.
        return texts(a.getWindow().getDecorView(), id);
    }

    private static String texts(Activity a, int... ids) {
        return texts(a.getWindow().getDecorView(), ids);
    }

    private static String texts(View root, int... ids) {
        StringJoiner s = new StringJoiner("|");
        for (int id : ids) {
            // Each id must name a TextView under root, or the cast or the null lookup throws.
            s.add(((TextView) root.findViewById(id)).getText());
        }
        return s.toString();
    }
}
