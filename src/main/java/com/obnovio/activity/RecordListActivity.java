/*
 * Shows the stored calculation records in a vertical list, with a title bar holding a back button
 * and a clear button. onCreate builds the views and an adapter bound to a single list, and
 * onResume fills that list from RecordStore before telling the adapter to redraw. Tapping a row
 * opens DetailActivity with that row's bean. The clear button asks for confirmation, then empties
 * the store and reloads the now empty list. View lookups go through a per-activity cache keyed by
 * id.
 */
package com.obnovio.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.obnovio.R;
import com.obnovio.ResourceIds;
import com.obnovio.model.ObnovioBean;
import com.obnovio.util.RecordStore;

import java.util.ArrayList;
import java.util.HashMap;

public final class RecordListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Self reference used as the Context by the static helpers and the anonymous listeners below.
     */
    private final RecordListActivity activity = this;
    private ArrayList<ObnovioBean> records;
    private CommonAdapter<ObnovioBean> adapter;

    // get activity.
    public static final RecordListActivity getActivity(RecordListActivity owner) {
        return owner.activity;
    }

    // reload the record list of the given activity.
    public static final void refreshRecords(RecordListActivity owner) {
        // Lets the anonymous dialog listener trigger the private reload.
        owner.loadRecords();
    }

    // init views.
    private final void initViews() {
        TextView title = (TextView) this.findView(ResourceIds.IdRes.title_bar_title);
        title.setText("记录");
        TextView other = (TextView) this.findView(ResourceIds.IdRes.title_bar_other);
        other.setText("清空");
        ImageView back = (ImageView) this.findView(ResourceIds.IdRes.title_bar_back);
        // The back and clear buttons share this activity as their listener, and onClick tells them
        // apart by view id.
        View.OnClickListener listener = this;
        back.setOnClickListener(listener);
        ((TextView) this.findView(ResourceIds.IdRes.title_bar_other)).setOnClickListener(listener);
        // The adapter keeps this same list, and loadRecords changes it in place, so the field must
        // not be reassigned after this point or the adapter would keep drawing the old list.
        this.records = new ArrayList<>();
        RecyclerView recycler = (RecyclerView) this.findView(ResourceIds.IdRes.record_list_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        Context ctx = this.activity;
        // Binds one row per record, with the principal, final value and time as text, and the type
        // choosing the title and background.
        this.adapter = new CommonAdapter<ObnovioBean>(ctx, R.layout.record_item, this.records) {
            @Override
            protected void convert(final ViewHolder holder, final ObnovioBean obnovioBean, final int position) {
                holder.setText(R.id.record_item_principal, "存入本金(元)：" + obnovioBean.principal);
                holder.setText(R.id.record_item_result, "最终值：" + obnovioBean.finalValue);
                holder.setText(R.id.record_item_time, "记录时间：" + obnovioBean.date);
                // Types 1 to 4 each set a title and a color; any other type sets neither, so the
                // row keeps whatever the layout or an earlier binding left there.
                switch (obnovioBean.type) {
                    case 1:
                        holder.setText(R.id.record_item_title, "复利");
                        int colorRes1 = R.color.orange;
                        holder.setBackgroundRes(R.id.record_item_layout, colorRes1);
                        break;
                    case 2:
                        holder.setText(R.id.record_item_title, "本金");
                        int colorRes2 = R.color.blue;
                        holder.setBackgroundRes(R.id.record_item_layout, colorRes2);
                        break;
                    case 3:
                        holder.setText(R.id.record_item_title, "定投");
                        int colorRes3 = R.color.green;
                        holder.setBackgroundRes(R.id.record_item_layout, colorRes3);
                        break;
                    case 4:
                        holder.setText(R.id.record_item_title, "本利");
                        int colorRes4 = R.color.lightgreen;
                        holder.setBackgroundRes(R.id.record_item_layout, colorRes4);
                        break;
                    default:
                        break;
                }
                // A new listener is attached on every bind and captures the bean for this
                // position, so a recycled row opens the record it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Intent intent = new Intent();
                        intent.setClass(RecordListActivity.getActivity(RecordListActivity.this), DetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The detail screen receives the tapped bean under the key "data", so
                        // ObnovioBean must be Serializable.
                        bundle.putSerializable("data", obnovioBean);
                        intent.putExtras(bundle);
                        RecordListActivity.this.startActivity(intent);
                    }
                });
            }
        };
        RecyclerView recycler2 = (RecyclerView) this.findView(ResourceIds.IdRes.record_list_recycler);
        recycler2.setAdapter(this.adapter);
    }

    // reload all records and toggle the empty view.
    private final void loadRecords() {
        // Clear first, then add everything from the store, so the list mirrors the stored rows
        // rather than growing on each resume; the null checks only matter if this runs before
        // initViews.
        ArrayList records = this.records;
        if (records != null) {
            records.clear();
        }
        ArrayList arrayList = this.records;
        if (arrayList != null) {
            arrayList.addAll(RecordStore.load(activity).rows);
        }
        ArrayList list;
        // An empty list shows the empty notice and hides the clear button, since there is nothing
        // to clear; a non-empty list does the reverse.
        if ((list = this.records) != null && list.size() == 0) {
            TextView empty = (TextView) this.findView(ResourceIds.IdRes.record_item_empty);
            empty.setVisibility(View.VISIBLE);
            TextView other = (TextView) this.findView(ResourceIds.IdRes.title_bar_other);
            other.setVisibility(View.GONE);
        } else {
            TextView empty = (TextView) this.findView(ResourceIds.IdRes.record_item_empty);
            empty.setVisibility(View.GONE);
            TextView other = (TextView) this.findView(ResourceIds.IdRes.title_bar_other);
            other.setVisibility(View.VISIBLE);
        }
        CommonAdapter<ObnovioBean> adapter = this.adapter;
        if (adapter != null) {
            // Needed after the in-place change, because the adapter is not told about clear or
            // addAll on its own.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Created lazily by findView and maps view ids to views found in this activity's layout.
     */
    private HashMap viewCache;

    public View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // On the first call for an id the cache misses, so findViewById runs and its result is
        // stored, and later calls return the stored view. A null result is stored too, but it
        // reads as a miss, so the lookup repeats each time.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Ids other than the two title-bar buttons fall through with no effect.
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.title_bar_other:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("确定要清空所有记录吗");
                builder.setNegativeButton("取消", CancelClickListener.INSTANCE);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Clear the persisted records first so the reload that follows finds none,
                        // which shows the empty notice and hides this button.
                        RecordStore.clearAll(RecordListActivity.getActivity(RecordListActivity.this));
                        RecordListActivity.refreshRecords(RecordListActivity.this);
                    }
                });
                builder.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.recordlist_main);
        // Runs before onResume's loadRecords, so the list, adapter and recycler exist when the
        // first reload happens.
        this.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up store changes made while this screen was hidden, for
        // example after coming back from the detail screen.
        this.loadRecords();
    }
}
