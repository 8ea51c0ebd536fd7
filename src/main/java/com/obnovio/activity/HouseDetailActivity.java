/*
 * Shows the repayment breakdown of one saved mortgage calculation, received in the intent under
 * the key "time". setupViews reads that record and shows the down payment and loan amount.
 * calculateLoan then picks a calculator from the selected tab and the record's loan kind and
 * stores the output in loanResult, which showSummary renders into summary fields and a list with
 * one row per period. A tab switch reruns calculateLoan and then showSummary, in that order,
 * because the summary reads the result the calculation leaves behind. The title-bar action either
 * saves the record through RecordDao under a fresh name or, once it is saved, opens
 * HouseListActivity.
 */
package com.obnovio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnovio.R;
import com.obnovio.utils.AverageCapitalPlusInterestCalc;
import com.obnovio.utils.CombinationLoanCalc;
import com.obnovio.util.DateUtil;
import com.obnovio.utils.EqualPrincipalCalc;
import com.obnovio.util.IdGenerator;
import com.obnovio.util.RecordDao;
import com.obnovio.model.CompoundResult;
import com.obnovio.model.SavedCalc;
import com.flyco.tablayout.SegmentTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Most state is reached from anonymous listener, adapter and Runnable classes through the public
 * static accessors below rather than directly.
 */
public final class HouseDetailActivity extends AppCompatActivity {

    /**
     * Set from the position the tab bar reports; calculateLoan tests it against 0 and showSummary
     * tests it against 1.
     */
    private int selectedTab;
    /**
     * Created lazily by findCachedView; maps a view id to the View found for it.
     */
    private HashMap viewCache;
    /**
     * Assigned in setupViews before any path reaches showSummary; it renders the items list, so
     * rows change only through items followed by notifyDataSetChanged.
     */
    private CommonAdapter<CompoundResult.PeriodRow> detailAdapter;
    /**
     * Output of the last calculateLoan call that matched a loan kind; null until then.
     */
    private CompoundResult loanResult;
    /**
     * Record taken from the intent extra; stays null when that extra is absent.
     */
    private SavedCalc houseRecord;
    private final String[] tabTitles = new String[]{"等额本息", "等额本金"};

    /**
     * Same list instance handed to detailAdapter; it is final and only ever cleared and refilled,
     * which keeps the adapter's reference valid.
     */
    private final ArrayList<CompoundResult.PeriodRow> items = new ArrayList();
    /**
     * This activity, used wherever a Context is needed, including inside the anonymous classes.
     */
    private final HouseDetailActivity self = this;

    /**
     * Each accessor that returns a nullable field throws UninitializedPropertyAccessException
     * while that field is still null; getItems and getSelf return final fields.
     */
    public static final void recalculateLoan(HouseDetailActivity activity) {
        activity.calculateLoan();
    }

    public static final CommonAdapter getDetailAdapter(HouseDetailActivity activity) {
        CommonAdapter<CompoundResult.PeriodRow> adapter = activity.detailAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter;
    }

    public static final ArrayList getItems(HouseDetailActivity activity) {
        return activity.items;
    }

    public static final HouseDetailActivity getSelf(HouseDetailActivity activity) {
        return activity.self;
    }

    public static final CompoundResult getLoanResult(HouseDetailActivity activity) {
        CompoundResult bean = activity.loanResult;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etcBean");
            throw null;
        }
        return bean;
    }

    public static final SavedCalc getHouseRecord(HouseDetailActivity activity) {
        SavedCalc bean = activity.houseRecord;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("houseBean");
            throw null;
        }
        return bean;
    }

    public static final void setSelectedTab(HouseDetailActivity activity, int tab) {
        activity.selectedTab = tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so MobclickAgent analytics can track this screen's
        // visible session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // Tab 0 is equal installments, tab 1 equal principal. The record's "years" field holds the
    // loan kind: 1 commercial, 2 provident fund, 3 combined. Amounts are in units of 10,000.
    private final void calculateLoan() {
        SavedCalc startDate;
        CompoundResult result;
        // Every branch rereads houseRecord and throws if it is null, so this method must not run
        // before setupViews has stored the record.
        if (this.selectedTab == 0) {
            startDate = this.houseRecord;
            if (startDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                throw null;
            }
            int years = startDate.years;
            // For a loan kind other than 1, 2 or 3 the method returns without touching loanResult;
            // on a first call it stays null, and the following showSummary then throws.
            if (years != 1) {
                if (years != 2) {
                    if (years != 3) {
                        return;
                    }
                    startDate = this.houseRecord;
                    if (startDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                        throw null;
                    }

                    // Combined loans pass the whole record instead of the three values derived in
                    // the other branches.
                    result = CombinationLoanCalc.equalInstallment(startDate);
                } else {
                    startDate = this.houseRecord;
                    if (startDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                        throw null;
                    }
                    // Provident-fund branch: same formula as the commercial one, except that the
                    // second argument comes from tax instead of totalInterest.
                    double businessLoan = startDate.principal;
                    startDate = this.houseRecord;
                    if (startDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                        throw null;
                    }
                    double rate = startDate.rate;
                    double multiplier = 10000;

                    startDate = this.houseRecord;
                    if (startDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                        throw null;
                    }
                    double accumulationLoan = startDate.tax;
                    double divisor = 100;

                    startDate = this.houseRecord;
                    if (startDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                        throw null;
                    }
                    // With principal 100, rate 0.7, tax 3.25 and type 30, the call receives
                    // 700000.0, 0.0325 and 30.
                    result = AverageCapitalPlusInterestCalc.calculate(businessLoan * rate * multiplier, accumulationLoan / divisor, startDate.type);
                }
            } else {
                startDate = this.houseRecord;
                if (startDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                    throw null;
                }
                // Commercial branch: principal * rate is the borrowed share that setupViews shows
                // as the loan amount, scaled here by 10000; totalInterest is divided by 100.
                double businessLoan = startDate.principal;
                startDate = this.houseRecord;
                if (startDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                    throw null;
                }
                double rate = startDate.rate;
                double multiplier = 10000;

                startDate = this.houseRecord;
                if (startDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                    throw null;
                }
                double accumulationLoan = startDate.totalInterest;
                double divisor = 100;

                startDate = this.houseRecord;
                if (startDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                    throw null;
                }
                // With principal 200, rate 0.6 and totalInterest 4.9, the first two arguments are
                // 1200000.0 and 0.049, and type passes through unchanged.
                result = AverageCapitalPlusInterestCalc.calculate(businessLoan * rate * multiplier, accumulationLoan / divisor, startDate.type);
            }
        } else {
            // Any selectedTab other than 0 reaches the equal-principal calculators, which take the
            // same arguments as the equal-installment ones above.
            startDate = this.houseRecord;
            if (startDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                throw null;
            }
            int years = startDate.years;
            if (years != 1) {
                if (years != 2) {
                    if (years != 3) {
                        return;
                    }
                    startDate = this.houseRecord;
                    if (startDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                        throw null;
                    }

                    result = CombinationLoanCalc.equalPrincipal(startDate);
                } else {
                    startDate = this.houseRecord;
                    if (startDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                        throw null;
                    }
                    double businessLoan = startDate.principal;
                    startDate = this.houseRecord;
                    if (startDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                        throw null;
                    }
                    double rate = startDate.rate;
                    double multiplier = 10000;

                    startDate = this.houseRecord;
                    if (startDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                        throw null;
                    }
                    double accumulationLoan = startDate.tax;
                    double divisor = 100;

                    startDate = this.houseRecord;
                    if (startDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                        throw null;
                    }
                    result = EqualPrincipalCalc.calculate(businessLoan * rate * multiplier, accumulationLoan / divisor, startDate.type);
                }
            } else {
                startDate = this.houseRecord;
                if (startDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                    throw null;
                }
                double businessLoan = startDate.principal;
                startDate = this.houseRecord;
                if (startDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                    throw null;
                }
                double rate = startDate.rate;
                double multiplier = 10000;

                startDate = this.houseRecord;
                if (startDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                    throw null;
                }
                double accumulationLoan = startDate.totalInterest;
                double divisor = 100;


                startDate = this.houseRecord;
                if (startDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                    throw null;
                }
                result = EqualPrincipalCalc.calculate(businessLoan * rate * multiplier, accumulationLoan / divisor, startDate.type);
            }
        }

        // Only reached when a calculator ran; the early returns above keep whatever result was
        // stored before.
        this.loanResult = result;
    }

    /**
     * Wires the title bar, tab bar and list first, since these do not need the record, then fills
     * everything record-based only when the "time" extra is present.
     */
    private final void setupViews() {
        ImageView titleBarBack = (ImageView) this.findCachedView(R.id.title_bar_back);
        Intrinsics.checkExpressionValueIsNotNull(titleBarBack, "title_bar_back");
        titleBarBack.setVisibility(View.VISIBLE);

        ((ImageView) this.findCachedView(R.id.title_bar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HouseDetailActivity.this.finish();
            }
        });

        TextView titleBarTitle = (TextView) this.findCachedView(R.id.title_bar_title);
        Intrinsics.checkExpressionValueIsNotNull(titleBarTitle, "title_bar_title");
        titleBarTitle.setText("房贷详情");

        TextView titleBarOther = (TextView) this.findCachedView(R.id.title_bar_other);
        Intrinsics.checkExpressionValueIsNotNull(titleBarOther, "title_bar_other");
        titleBarOther.setText("保存");

        ((SegmentTabLayout) this.findCachedView(R.id.house_detail_tab)).setTabData(this.tabTitles);
        ((SegmentTabLayout) this.findCachedView(R.id.house_detail_tab)).setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {

            // Tapping the already selected tab again triggers no recalculation.
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Order matters: calculateLoan branches on selectedTab and showSummary reads
                // loanResult, so the tab is stored, the result recomputed, and only then
                // displayed.
                HouseDetailActivity.setSelectedTab(HouseDetailActivity.this, position);
                HouseDetailActivity.recalculateLoan(HouseDetailActivity.this);
                HouseDetailActivity.refreshSummary(HouseDetailActivity.this);

            }
        });

        RecyclerView houseRecycler = (RecyclerView) this.findCachedView(R.id.house_recycler);
        Intrinsics.checkExpressionValueIsNotNull(houseRecycler, "house_recycler");
        houseRecycler.setLayoutManager(new LinearLayoutManager(this.self, LinearLayoutManager.VERTICAL, false));

        // The adapter keeps a reference to items rather than a copy, so refilling items and
        // notifying is how the list updates.
        this.detailAdapter = new CommonAdapter<CompoundResult.PeriodRow>(this.self, R.layout.item_house_detail, this.items) {
            @Override
            protected void convert(ViewHolder holder, CompoundResult.PeriodRow row, int position) {
                Intrinsics.checkParameterIsNotNull(holder, "holder");
                Intrinsics.checkParameterIsNotNull(row, "row");
                // Rows alternate colours: position 0 is #eeeeee, position 1 white, position 2 grey
                // again.
                holder.setBackgroundColor(R.id.detail_item_root, Color.parseColor(position % 2 == 0 ? "#eeeeee" : "#FFFFFF"));
                // The detail_item_date view gets the 1-based period number, not a date.
                holder.setText(R.id.detail_item_date, String.valueOf(position + 1));
                // The three amount views receive the row's payment, interest and balance in that
                // order, each through DateUtil.formatNumber.
                holder.setText(R.id.detail_item_interest, String.valueOf(DateUtil.formatNumber(row.payment)));
                holder.setText(R.id.detail_item_interest_total, String.valueOf(DateUtil.formatNumber(row.interest)));
                holder.setText(R.id.detail_item_total, String.valueOf(DateUtil.formatNumber(row.balance)));
            }

        };

        houseRecycler = (RecyclerView) this.findCachedView(R.id.house_recycler);
        Intrinsics.checkExpressionValueIsNotNull(houseRecycler, "house_recycler");
        CommonAdapter<CompoundResult.PeriodRow> adapter = this.detailAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        houseRecycler.setAdapter(adapter);

        // The extra is cast to SavedCalc without a check, so any other Serializable throws
        // ClassCastException; without the extra, no record fields, summary or title-bar click
        // handling is set up.
        Serializable serializableExtra = this.getIntent().getSerializableExtra("time");
        if (serializableExtra != null) {
            this.houseRecord = (SavedCalc) serializableExtra;
            TextView houseDetailTotal = (TextView) this.findCachedView(R.id.house_detail_total);
            Intrinsics.checkExpressionValueIsNotNull(houseDetailTotal, "house_detail_total");

            SavedCalc startDate = this.houseRecord;
            if (startDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                throw null;
            }

            // The total is the raw principal, shown unformatted.
            houseDetailTotal.setText(String.valueOf(startDate.principal));
            TextView houseDetailFirst = (TextView) this.findCachedView(R.id.house_detail_first);
            Intrinsics.checkExpressionValueIsNotNull(houseDetailFirst, "house_detail_first");
            double businessLoan = startDate.principal;
            startDate = this.houseRecord;
            if (startDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                throw null;
            }
            // The down payment is principal * (1 - rate) and the loan is principal * rate: a
            // principal of 100 and a rate of 0.7 show 30 and 70 before formatting.
            double loan = ((float) 1) - startDate.rate;
            houseDetailFirst.setText(String.valueOf(DateUtil.formatNumber(businessLoan * loan)));
            TextView houseDetailLoan = (TextView) this.findCachedView(R.id.house_detail_loan);
            Intrinsics.checkExpressionValueIsNotNull(houseDetailLoan, "house_detail_loan");
            businessLoan = startDate.principal;
            startDate = this.houseRecord;
            if (startDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                throw null;
            }

            loan = startDate.rate;
            houseDetailLoan.setText(String.valueOf(DateUtil.formatNumber(businessLoan * loan)));
            // calculateLoan must come before showSummary, which reads loanResult and throws if it
            // is still null.
            this.calculateLoan();
            this.showSummary();
            // If any stored record has this record's name, the record counts as already saved and
            // the action reads 记录, which later opens the list instead of saving again.
            Iterable records = RecordDao.load(this.self).items;
            if (records != null) {
                Iterator iterator = records.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    SavedCalc it = (SavedCalc) element;
                    String name = it.name;
                    startDate = this.houseRecord;
                    if (startDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("houseBean");
                        throw null;
                    }

                    if (Intrinsics.areEqual(name, startDate.name)) {
                        TextView titleBarOtherSaved = (TextView) this.findCachedView(R.id.title_bar_other);
                        Intrinsics.checkExpressionValueIsNotNull(titleBarOtherSaved, "title_bar_other");
                        titleBarOtherSaved.setText("记录");
                    }
                }
            }

            ((TextView) this.findCachedView(R.id.title_bar_other)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    TextView titleBarOther = (TextView) HouseDetailActivity.this.findCachedView(R.id.title_bar_other);
                    Intrinsics.checkExpressionValueIsNotNull(titleBarOther, "title_bar_other");
                    if (Intrinsics.areEqual(titleBarOther.getText().toString(), "保存")) {
                        TextView titleBarOther2 = (TextView) HouseDetailActivity.this.findCachedView(R.id.title_bar_other);
                        Intrinsics.checkExpressionValueIsNotNull(titleBarOther2, "title_bar_other");
                        // The text is switched before saving, so a second tap goes to the list
                        // rather than storing the record again.
                        titleBarOther2.setText("记录");
                        SavedCalc record = HouseDetailActivity.getHouseRecord(HouseDetailActivity.this);
                        // The record is renamed with an id built from the current time in
                        // milliseconds; this name is what the startup loop above compares against.
                        String id = IdGenerator.generate(String.valueOf(System.currentTimeMillis()));
                        record.name = id;
                        SavedCalc record2 = HouseDetailActivity.getHouseRecord(HouseDetailActivity.this);
                        // note holds the save date as yyyy-MM-dd, which the list screen shows as
                        // the record time.
                        String date = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
                        record2.note = date;
                        // houseRecord is changed in place, so the object passed to RecordDao.save
                        // carries the new name and note.
                        RecordDao.save(HouseDetailActivity.getSelf(HouseDetailActivity.this), HouseDetailActivity.getHouseRecord(HouseDetailActivity.this));
                        Toast.makeText(HouseDetailActivity.getSelf(HouseDetailActivity.this), "保存成功", Toast.LENGTH_SHORT).show();
                    } else {
                        HouseDetailActivity.openHouseList(HouseDetailActivity.this);
                    }
                }
            });
        }
    }

    public static final void refreshSummary(HouseDetailActivity activity) {
        activity.showSummary();
    }

    /**
     * Fills the summary fields from loanResult and then rebuilds the period list; loanResult must
     * already be set, or the first read throws.
     */
    private final void showSummary() {
        TextView houseInterest = (TextView) this.findCachedView(R.id.house_interest);
        Intrinsics.checkExpressionValueIsNotNull(houseInterest, "house_interest");
        CompoundResult bean = this.loanResult;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etcBean");
            throw null;
        }
        houseInterest.setText(String.valueOf(DateUtil.formatNumber(bean.totalInterest)));
        TextView houseDetailMenoy = (TextView) this.findCachedView(R.id.house_detail_menoy);
        Intrinsics.checkExpressionValueIsNotNull(houseDetailMenoy, "house_detail_menoy");
        bean = this.loanResult;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etcBean");
            throw null;
        }
        houseDetailMenoy.setText(String.valueOf(DateUtil.formatNumber(bean.totalRepayment)));
        TextView houseDetailTime = (TextView) this.findCachedView(R.id.house_detail_time);
        Intrinsics.checkExpressionValueIsNotNull(houseDetailTime, "house_detail_time");
        bean = this.loanResult;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etcBean");
            throw null;
        }
        // months is shown unformatted, as the period count.
        houseDetailTime.setText(String.valueOf(bean.months));
        TextView houseDetailFirst;
        String string;
        // Equal-principal tab: monthlyPayment is appended unformatted, followed by the formatted
        // monthlyDecrease inside the 每月减 parentheses.
        if (this.selectedTab == 1) {
            houseDetailFirst = (TextView) this.findCachedView(R.id.house_detail_month_menoy);
            Intrinsics.checkExpressionValueIsNotNull(houseDetailFirst, "house_detail_month_menoy");
            StringBuilder sb = new StringBuilder();
            bean = this.loanResult;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etcBean");
                throw null;
            }

            StringBuilder sb1 = sb.append(bean.monthlyPayment).append("(每月减");
            bean = this.loanResult;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etcBean");
                throw null;
            }

            string = sb1.append(DateUtil.formatNumber(bean.monthlyDecrease)).append(')').toString();
        } else {
            houseDetailFirst = (TextView) this.findCachedView(R.id.house_detail_month_menoy);
            Intrinsics.checkExpressionValueIsNotNull(houseDetailFirst, "house_detail_month_menoy");
            bean = this.loanResult;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etcBean");
                throw null;
            }

            // Any tab value other than 1 shows only the formatted monthlyPayment.
            string = String.valueOf(DateUtil.formatNumber(bean.monthlyPayment));
        }

        houseDetailFirst.setText(string);
        // The list is emptied at once but refilled 500 ms later on this thread's looper. The
        // runnable reads loanResult when it runs, not when it was posted, and empties the list
        // again first, so a tab switch within the 500 ms does not leave the rows twice.
        this.items.clear();
        // detailAdapter is read here without the null check that the accessor uses; setupViews
        // assigns it before either call path reaches this line.
        this.detailAdapter.notifyDataSetChanged();
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                HouseDetailActivity.getItems(HouseDetailActivity.this).clear();
                // The row objects are added to items, so later changes to the rows list itself do
                // not reach the adapter.
                HouseDetailActivity.getItems(HouseDetailActivity.this).addAll(HouseDetailActivity.getLoanResult(HouseDetailActivity.this).rows);
                HouseDetailActivity.getDetailAdapter(HouseDetailActivity.this).notifyDataSetChanged();
            }
        }, 500L);
    }

    public static final void openHouseList(HouseDetailActivity activity) {
        activity.navigateToList();
    }

    /**
     * Starts HouseListActivity on top of this screen without finishing it, so pressing back
     * returns here.
     */
    private final void navigateToList() {
        Intent intent = new Intent();
        intent.setClass(this.self, HouseListActivity.class);
        this.startActivity(intent);
    }

    /**
     * Caches findViewById results by id; a null lookup is stored too, but HashMap.get then returns
     * null again, so the lookup is retried on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
