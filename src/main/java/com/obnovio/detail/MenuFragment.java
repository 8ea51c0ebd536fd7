/*
 * Shows a three-column grid of calculator entries under a title bar whose back and extra controls
 * are hidden, and starts the matching calculator screen when an entry is tapped. onCreateView
 * inflates the layout, and onActivityCreated runs initViews, which sets the title, fills the items
 * list and attaches the adapter to the RecyclerView. View lookups go through findCachedView, whose
 * id-to-view map is cleared in onDestroyView so a recreated layout is searched afresh.
 */
package com.obnovio.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.obnovio.R;
import com.obnovio.activity.ObnovioNewActivity;
import com.obnovio.activity.HouseActivity;
import com.obnovio.activity.TaxActivity;
import com.obnovio.util.GridDividerDecoration;
import com.obnovio.model.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class MenuFragment extends Fragment {
    private final ArrayList<MenuItem> items = new ArrayList();
    private CommonAdapter<MenuItem> adapter;
    private HashMap viewCache;

    private final void initViews() {
        ImageView imageView = (ImageView) this.findCachedView(R.id.title_bar_back);
        imageView.setVisibility(View.GONE);
        TextView textView = (TextView) this.findCachedView(R.id.title_bar_other);
        textView.setVisibility(View.GONE);
        textView = (TextView) this.findCachedView(R.id.title_bar_title);
        textView.setText("计算工具");
        // Cleared first because onActivityCreated runs again when the view is recreated, and the
        // list would otherwise hold the three entries twice.
        this.items.clear();
        this.items.add(new MenuItem(R.drawable.menu_compound, "复利"));
        this.items.add(new MenuItem(R.drawable.menu_house, "房贷"));
        this.items.add(new MenuItem(R.drawable.menu_tax, "个税"));
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.obnovio_recycler);
        // Three spans, so the three entries fill exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        ((RecyclerView) this.findCachedView(R.id.obnovio_recycler)).addItemDecoration(new GridDividerDecoration(this.getContext()));
        this.adapter = new CommonAdapter<MenuItem>(this.getContext(), R.layout.item_menu, this.items) {
            @Override
            protected void convert(ViewHolder holder, MenuItem item, int position) {
                holder.setImageResource(R.id.item_image, item.iconRes);
                holder.setText(R.id.item_name, item.title);
                // A new listener per bind captures the bound item, so a recycled cell launches the
                // screen for its current title.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (item.title != null) {
                            Fragment fragment;
                            Intent intent;
                            // Picks the activity class by title; a title with no case returns
                            // without starting anything, and a null title is caught before the
                            // switch, which would otherwise throw NullPointerException on a null
                            // string.
                            switch (item.title) {
                                case "复利": {
                                    fragment = MenuFragment.this;
                                    intent = new Intent(MenuFragment.this.getContext(), ObnovioNewActivity.class);
                                    break;
                                }
                                case "房贷": {
                                    fragment = MenuFragment.this;
                                    intent = new Intent(MenuFragment.this.getContext(), HouseActivity.class);
                                    break;
                                }
                                case "汇率": {
                                    fragment = MenuFragment.this;
                                    intent = new Intent(MenuFragment.this.getContext(), ObnovioNewActivity.class);
                                    break;
                                }
                                case "个税": {
                                    fragment = MenuFragment.this;
                                    intent = new Intent(MenuFragment.this.getContext(), TaxActivity.class);
                                    break;
                                }
                                default: {
                                    return;
                                }
                            }
                            // Reached only after a case has set both fragment and intent.
                            fragment.startActivity(intent);
                        }
                    }
                });
            }
        };
        recyclerView = (RecyclerView) this.findCachedView(R.id.obnovio_recycler);
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_menu, container, false);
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
            // Before onCreateView has returned a view, or after that view is destroyed, getView is
            // null and nothing is cached.
            view = this.getView();
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
