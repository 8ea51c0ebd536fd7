/*
 * Shows the result of a tax calculation for the four values TaxActivity sends as string extras.
 * setupContent parses them to doubles and passes them to TaxCalculator.calculate. It uses the
 * returned Summary rows both for yearly totals in the header and as the backing list of a
 * RecyclerView. Yearly figures are the monthly inputs times 12, tax is the sum of the rows' tax,
 * and net is yearly salary less yearly insurance and tax. Each row shows month, tax and net pay on
 * alternating backgrounds.
 */
package com.obnovio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnovio.model.Summary;
import com.obnovio.util.DividerDecoration;
import com.obnovio.util.TaxCalculator;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TaxDetailActivity  extends AppCompatActivity {
    private HashMap viewCache;
    /**
     * Backing list handed to the adapter. setupContent clears it and refills it with calculate's
     * rows before the adapter is created over it.
     */
    private final ArrayList<Summary> taxItems = new ArrayList();
    private CommonAdapter<Summary> adapter;

    /**
     * Lazy per-id cache: findViewById runs on the first call for an id, and later calls reuse the
     * stored view.
     */
    public View getViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.obnovio.R.layout.activity_tax_detail);
        this.setupContent();
    }

    private final void setupContent() {
        // These keys must match the ones TaxActivity puts into the Intent. All four values arrive
        // as text and are parsed further down.
        String total = this.getIntent().getStringExtra("tax_total_edit");
        String minimum = this.getIntent().getStringExtra("tax_minimum_edit");
        String insurance = this.getIntent().getStringExtra("tax_insurance_edit");
        String specially = this.getIntent().getStringExtra("tax_specially_edit");

        ImageView backView = (ImageView)this.getViewById(com.obnovio.R.id.title_bar_back);
        backView.setVisibility(View.VISIBLE);
        ((ImageView)this.getViewById(com.obnovio.R.id.title_bar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TaxDetailActivity.this.finish();
            }
        });

        TextView titleView = (TextView)this.getViewById(com.obnovio.R.id.title_bar_title);
        titleView.setText("个税详情");
        TextView otherView = (TextView)this.getViewById(com.obnovio.R.id.title_bar_other);
        otherView.setVisibility(View.GONE);
        // The four monthly values go to TaxCalculator.calculate in the order salary, threshold,
        // insurance, special deduction. The list it returns drives both the summed tax and the
        // table rows.
        double totalFormat = Double.parseDouble(total);
        double minimumFormat = Double.parseDouble(minimum);
        double insuranceFormat = Double.parseDouble(insurance);
        double specialFormat = Double.parseDouble(specially);
        ArrayList<Summary> taxes = TaxCalculator.calculate(totalFormat, minimumFormat, insuranceFormat, specialFormat);

        // Yearly figures are twelve times the monthly input. For example, a salary of 10000 gives
        // 120000.0, and String.valueOf later shows it with the trailing .0.
        double totalYear = totalFormat * 12.0D;
        double insuranceYear = insuranceFormat * 12.0D;
        double speciallyYear = specialFormat * 12.0D;
        Iterator<Summary> iterator = taxes.iterator();

        // The loop body is empty because the sum happens in the update clause. It adds the tax of
        // every returned row, and an empty list gives 0.0.
        double totalTax;
        for(totalTax = 0.0D; iterator.hasNext(); totalTax += iterator.next().tax) {
        }

        // Net pay subtracts insurance and tax; the special deduction only lowers the taxable
        // income. For example, 120000 - 24000 - 1000 = 95000.0.
        double netYear = totalYear - insuranceYear - totalTax;
        // Five header values are filled in turn: yearly salary, summed tax, yearly insurance,
        // yearly special deduction and net pay.
        TextView valueView = (TextView)this.getViewById(com.obnovio.R.id.tax_money_value);
        valueView.setText(String.valueOf(totalYear));
        valueView = (TextView)this.getViewById(com.obnovio.R.id.tax_tax_money_value);
        valueView.setText(String.valueOf(totalTax));
        valueView = (TextView)this.getViewById(com.obnovio.R.id.tax_wx_money_value);
        valueView.setText(String.valueOf(insuranceYear));
        valueView = (TextView)this.getViewById(com.obnovio.R.id.tax_zx_money_value);
        valueView.setText(String.valueOf(speciallyYear));
        valueView = (TextView)this.getViewById(com.obnovio.R.id.tax_sh_money_value);
        valueView.setText(String.valueOf(netYear));
        // Clearing first keeps rows from an earlier fill from staying in the list. The adapter
        // then sees exactly the rows of this calculation.
        this.taxItems.clear();
        this.taxItems.addAll(taxes);
        RecyclerView recycler = (RecyclerView)this.getViewById(com.obnovio.R.id.tex_recycler);
        // Rows stack vertically in list order, first month at the top, with DividerDecoration
        // drawing the separators.
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView)this.getViewById(com.obnovio.R.id.tex_recycler)).addItemDecoration(new DividerDecoration(this));
        // The adapter inflates item_tax for each Summary in taxItems and fills it in convert.
        this.adapter = new CommonAdapter<Summary>(this, com.obnovio.R.layout.item_tax, this.taxItems) {
            @Override
            protected void convert(ViewHolder holder, Summary bean, int pos) {
                int rowViewId = com.obnovio.R.id.item_ll;
                String text;
                // Even positions get light gray and odd ones white. For example, row 0 is #eeeeee,
                // row 1 is #FFFFFF and row 2 is gray again.
                if(pos % 2 == 0) {
                    text = "#eeeeee";
                } else {
                    text = "#FFFFFF";
                }

                holder.setBackgroundColor(rowViewId, Color.parseColor(text));
                int viewId = com.obnovio.R.id.month_value;
                // The row's month, tax and net pay fill the month, tax and net columns in that
                // order.
                text = String.valueOf(bean.month);
                holder.setText(viewId, text);
                viewId = com.obnovio.R.id.tax_value;
                text = String.valueOf(bean.tax);
                holder.setText(viewId, text);
                viewId = com.obnovio.R.id.net_value;
                text = String.valueOf(bean.netPay);
                holder.setText(viewId, text);
            }
        };
        RecyclerView recyclerView = (RecyclerView)this.getViewById(com.obnovio.R.id.tex_recycler);
        CommonAdapter<Summary> currentAdapter = this.adapter;

        // The adapter is attached last, after the layout manager and divider are set and taxItems
        // holds the current rows.
        recyclerView.setAdapter(currentAdapter);

    }


}
