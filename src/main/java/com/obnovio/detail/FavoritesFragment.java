/*
 * Shows a vertical list of two saved-record categories, each with an icon, a title and a count,
 * and starts an activity chosen by the row's title when it is tapped. onCreateView inflates the
 * layout, onActivityCreated builds the RecyclerView and its adapter over items, and onResume
 * refills items with counts from RecordStore and RecordDao before notifying the adapter. The map
 * behind findCachedView is cleared in onDestroyView, so a recreated layout is searched afresh.
 */
package com.obnovio.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.obnovio.R;
import com.obnovio.activity.RecordListActivity;
import com.obnovio.activity.HouseListActivity;
import com.obnovio.util.DividerDecoration;
import com.obnovio.util.RecordDao;
import com.obnovio.util.RecordStore;
import com.obnovio.model.FavoriteItem;
import com.obnovio.model.PeriodRowList;
import com.obnovio.model.SavedCalcList;

import java.util.ArrayList;
import java.util.HashMap;

public final class FavoritesFragment extends Fragment {
    /**
     * The adapter holds this same list, so onResume can clear and refill it in place and then only
     * needs to notify the adapter.
     */
    private final ArrayList<FavoriteItem> items = new ArrayList();
    private CommonAdapter<FavoriteItem> adapter;
    private HashMap viewCache;

    /**
     * Needs the fragment's view to exist, since every lookup goes through findCachedView, which
     * returns null without it; onActivityCreated runs it after onCreateView.
     */
    private final void initViews() {
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.user_recyler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) this.findCachedView(R.id.user_recyler)).addItemDecoration(new DividerDecoration(this.getContext()));
        this.adapter = new CommonAdapter<FavoriteItem>(this.getContext(), R.layout.item_user, this.items) {
            @Override
            protected void convert(ViewHolder holder, FavoriteItem item, int position) {
                holder.setVisible(R.id.user_item_spacing, item.visible);
                holder.setText(R.id.user_item_name, item.title);
                String count = item.count;
                String countText;
                // 数量为空或为 "0" 时不显示
                if (!TextUtils.isEmpty(count) && !TextUtils.equals(item.count, "0")) {
                    countText = item.count;
                } else {
                    countText = "";
                }

                // The blank string is set rather than skipping the call, so a recycled row never
                // keeps an earlier row's count.
                holder.setText(R.id.user_item_other, countText);
                holder.setImageResource(R.id.user_item_image, item.iconRes);
                // A listener is attached on every bind and captures this row's item, so a recycled
                // row starts the activity for its current title.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Fragment fragment;
                        Intent intent;
                        if (item.title != null) {
                            // Switches on the title's hash and then confirms with equals; a null
                            // title, or any other title, starts nothing.
                            switch (item.title.hashCode()) {
                                case 784852017:
                                    if (item.title.equals("房贷收藏")) {
                                        fragment = FavoritesFragment.this;
                                        intent = new Intent(FavoritesFragment.this.getContext(), HouseListActivity.class);
                                        fragment.startActivity(intent);
                                    }
                                    break;
                                case 1096121839:
                                    if (item.title.equals("计算收藏")) {
                                        fragment = FavoritesFragment.this;
                                        intent = new Intent(FavoritesFragment.this.getContext(), RecordListActivity.class);
                                        fragment.startActivity(intent);
                                    }
                            }
                        }

                    }
                });
            }
        };
        recyclerView = (RecyclerView) this.findCachedView(R.id.user_recyler);
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here keeps findCachedView from returning views of the destroyed
        // layout when the view is created again.
        this.clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // 按 id 查找视图并缓存结果
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A cached null (id not found) is treated as a miss, so the lookup is repeated on the next
        // call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.getView();
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.items.clear();
        PeriodRowList obnovioList = RecordStore.load(this.getContext());
        SavedCalcList planList = RecordDao.load(this.getContext());
        // The count for "计算收藏" is the number of RecordStore rows and the count for "房贷收藏" is the
        // number of RecordDao items; each count is turned into a string for the row.
        int obnovio = obnovioList.rows.size();
        int plan = planList.items.size();
        this.items.add(new FavoriteItem(false, "计算收藏", R.drawable.user_calc, String.valueOf(obnovio)));
        this.items.add(new FavoriteItem(false, "房贷收藏", R.drawable.user_house, String.valueOf(plan)));
        // Requires initViews to have created the adapter; onActivityCreated runs before onResume
        // in the fragment lifecycle.
        this.adapter.notifyDataSetChanged();
    }
}
