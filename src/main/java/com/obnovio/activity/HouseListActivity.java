/*
 * Lists every calculation stored by RecordDao, one coloured row per record labelled by loan kind,
 * and opens HouseDetailActivity for a tapped row with that record under the extra "time".
 * initViews creates the records list and hands it to the adapter once. reloadRecords then refills
 * that same list from storage on each onResume, so records saved on the detail screen appear on
 * return. The title-bar action asks for confirmation, clears all records and reloads, and it is
 * hidden whenever the list is empty.
 */
package com.obnovio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnovio.R;
import com.obnovio.util.DateUtil;
import com.obnovio.util.RecordDao;
import com.obnovio.model.SavedCalc;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class HouseListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in initViews and shared with recordAdapter; reloadRecords relies on onCreate having
     * run before onResume so this is set.
     */
    private ArrayList<SavedCalc> records;
    private CommonAdapter<SavedCalc> recordAdapter;
    private HashMap viewCache;
    /**
     * This activity, used as the Context for the adapter, dialog and intents, including inside the
     * anonymous classes.
     */
    private final HouseListActivity self = this;

    /**
     * Lets the anonymous classes below reach the private self field.
     */
    public static final HouseListActivity getSelf(HouseListActivity activity) {
        return activity.self;
    }
    public static final void refreshRecordList(HouseListActivity activity) {
       activity.reloadRecords();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.recordlist_main);
        this.initViews();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than only in onCreate picks up records changed while another
        // screen was on top, such as a save from HouseDetailActivity.
        reloadRecords();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The back arrow and the action are both routed to this activity's onClick, which switches on
     * the view id.
     */
    private void initViews() {
        TextView titleView = (TextView)this.findCachedView(R.id.title_bar_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "title_bar_title");
        titleView.setText("记录");
        titleView = (TextView)this.findCachedView(R.id.title_bar_other);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "title_bar_other");
        titleView.setText("清空");
        ((ImageView)this.findCachedView(R.id.title_bar_back)).setOnClickListener(this);
        ((TextView)this.findCachedView(R.id.title_bar_other)).setOnClickListener(this);
        this.records = new ArrayList();
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.record_list_recycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "record_list_recycler");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.self, LinearLayoutManager.VERTICAL, false));
        HouseListActivity context = this.self;
        ArrayList<SavedCalc> list = this.records;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arraylist");
            throw null;
        } else {
            // The adapter holds the records list itself, which is why reloadRecords clears and
            // refills that instance instead of replacing it.
            this.recordAdapter = new CommonAdapter<SavedCalc>(context, R.layout.record_item, list) {
                @Override
                protected void convert(ViewHolder holder, SavedCalc record, int position) {
                    Intrinsics.checkParameterIsNotNull(holder, "holder");
                    Intrinsics.checkParameterIsNotNull(record, "houseBean");
                    double principal = record.principal;
                    double rate = record.rate;
                    // The loan amount is principal * rate in units of 10,000 yuan: a principal of
                    // 100 and a rate of 0.7 give 70 before formatting.
                    holder.setText(R.id.record_item_principal, "贷款金额：" + DateUtil.formatNumber(principal * rate) + "万元");
                    // The multiplication binds tighter than string concatenation, so a type of 30
                    // shows 360月 rather than the text 3012.
                    holder.setText(R.id.record_item_result, "月还期数：" + record.type * 12 + "月");
                    // note is the date set when the record was saved on the detail screen.
                    holder.setText(R.id.record_item_time, "记录时间：" + record.note);
                    // the "years" field holds the loan kind: 1 commercial, 2 provident fund, 3 combined
                    int loanType = record.years;
                    // A kind other than 1, 2 or 3 sets neither the title nor the background in
                    // this bind.
                    if (loanType != 1) {
                        if (loanType != 2) {
                            if (loanType == 3) {
                                holder.setText(R.id.record_item_title, "组合贷");
                                holder.setBackgroundRes(R.id.record_item_layout, R.color.combination_color);
                            }
                        } else {
                            holder.setText(R.id.record_item_title, "公积金");
                            holder.setBackgroundRes(R.id.record_item_layout, R.color.fund_color);
                        }
                    } else {
                        holder.setText(R.id.record_item_title, "商业贷");
                        holder.setBackgroundRes(R.id.record_item_layout, R.color.commercial_color);
                    }

                    // The listener is replaced on every bind so it captures this row's record,
                    // which is passed under the "time" key that HouseDetailActivity reads.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            Intent intent = new Intent();
                            intent.setClass(HouseListActivity.getSelf(HouseListActivity.this), HouseDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("time", record);
                            intent.putExtras(bundle);
                            HouseListActivity.this.startActivity(intent);
                        }
                    });
                }
            };
            recyclerView = (RecyclerView)this.findCachedView(R.id.record_list_recycler);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "record_list_recycler");
            CommonAdapter<SavedCalc> adapter = this.recordAdapter;
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    /**
     * Needs initViews to have created records and recordAdapter, and throws
     * UninitializedPropertyAccessException otherwise. The list is cleared and refilled in place
     * because the adapter holds this same instance.
     */
    private final void reloadRecords() {
        ArrayList<SavedCalc> list = this.records;
        if (list != null) {
            list.clear();
            list = this.records;
            if (list != null) {
                list.addAll(RecordDao.load(this.self).items);
                list = this.records;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("arraylist");
                    throw null;
                }

                // With no records the empty message shows and the clear action is hidden; with one
                // or more records it is the other way round.
                if (list.size() == 0) {
                    TextView emptyView = (TextView)this.findCachedView(R.id.record_item_empty);
                    Intrinsics.checkExpressionValueIsNotNull(emptyView, "record_item_empty");
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView = (TextView)this.findCachedView(R.id.title_bar_other);
                    Intrinsics.checkExpressionValueIsNotNull(emptyView, "title_bar_other");
                    emptyView.setVisibility(View.GONE);
                } else {
                    TextView emptyView = (TextView)this.findCachedView(R.id.record_item_empty);
                    Intrinsics.checkExpressionValueIsNotNull(emptyView, "record_item_empty");
                    emptyView.setVisibility(View.GONE);
                    emptyView = (TextView)this.findCachedView(R.id.title_bar_other);
                    Intrinsics.checkExpressionValueIsNotNull(emptyView, "title_bar_other");
                    emptyView.setVisibility(View.VISIBLE);
                }

                RecyclerView.Adapter adapter = this.recordAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("arraylist");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("arraylist");
            throw null;
        }
    }

    /**
     * Same caching as in HouseDetailActivity: ids map to found views, and a null result is looked
     * up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        View view;
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "view");
        // Ids other than the action and the back arrow fall through to the empty default.
        switch(v.getId()) {
            case R.id.title_bar_other:
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.self);
                builder.setTitle("提示");
                builder.setMessage("确定要清空所有记录吗");
                // Cancel only closes the dialog; the shared listener adds no behaviour of its own.
                builder.setNegativeButton("取消", NoOpCancelListener.INSTANCE);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Records are cleared in storage first and then reloaded, so the list and
                        // the action's visibility follow what RecordDao.load now returns.
                        RecordDao.clear(HouseListActivity.getSelf(HouseListActivity.this));
                        HouseListActivity.refreshRecordList(HouseListActivity.this);
                    }
                });
                builder.show();
                break;
            case R.id.title_bar_back:
                this.finish();
                break;
            default:
        }
    }

}
