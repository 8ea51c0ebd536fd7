/*
 * Collects a monthly salary, a threshold value, an insurance amount and a special deduction,
 * checks them, and opens TaxDetailActivity with the four raw strings as intent extras. onCreate
 * inflates the layout, then setupViews wires the title bar, three help icons and the calculate
 * button. The help icons go through showTip and showAlert, and the button runs isInputValid before
 * it builds the Intent. The static helpers getSelf, isInputValid and showTip let the anonymous
 * listeners reach the instance's private members. View lookups share the lazy getViewById cache,
 * and MobclickAgent gets the pause and resume events.
 */
package com.obnovio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obnovio.util.MessageUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public final class TaxActivity  extends AppCompatActivity {
    private HashMap viewCache;
    /**
     * Holds this same instance. getSelf hands it out as the Context for the Intent built in the
     * calculate listener.
     */
    private final TaxActivity self = this;

    public static final TaxActivity getSelf(TaxActivity activity) {
        return activity.self;
    }

    /**
     * Checks salary, then insurance, then special deduction, and stops at the first failure with a
     * single message through MessageUtils. The numbers are parsed only after all three fields are
     * non-empty, so an empty field never reaches Double.parseDouble.
     */
    private final boolean validateInput() {
        EditText totalEdit = (EditText)this.getViewById(com.obnovio.R.id.tax_total_edit);
        String total = totalEdit.getText().toString();
        if(TextUtils.isEmpty(total)) {
            MessageUtils.show(this, "税前工资不能为空");
            return false;
        } else {
            EditText edit = (EditText)this.getViewById(com.obnovio.R.id.tax_insurance_edit);
            String insurance = edit.getText().toString();
            if(TextUtils.isEmpty(insurance)) {
                MessageUtils.show(this, "五险一金不能为空");
                return false;
            } else {
                edit = (EditText)this.getViewById(com.obnovio.R.id.tax_specially_edit);
                String specially = edit.getText().toString();
                if(TextUtils.isEmpty(specially)) {
                    MessageUtils.show(this, "专项扣除不能为空");
                    return false;
                } else if(Double.parseDouble(total) - Double.parseDouble(insurance) - Double.parseDouble(specially) <= 0) {
                    MessageUtils.show(this, "五险一金与专项扣总和不能大于每月工资");
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    private final void setupViews() {
        ImageView backView = (ImageView)this.getViewById(com.obnovio.R.id.title_bar_back);
        // The back arrow is shown and finishes this screen.
        backView.setVisibility(View.VISIBLE);
        ((ImageView)this.getViewById(com.obnovio.R.id.title_bar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TaxActivity.this.finish();
            }


        });
        TextView titleView = (TextView)this.getViewById(com.obnovio.R.id.title_bar_title);
        titleView.setText("个税计算");
        View otherView = this.getViewById(com.obnovio.R.id.title_bar_other);
        // The title bar's extra text takes no space here.
        otherView.setVisibility(View.GONE);
        ((ImageView)this.getViewById(com.obnovio.R.id.tax_minimum_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Each help icon opens the same kind of alert with its own text. The click only
                // shows the dialog and changes no input.
                TaxActivity.showTip(TaxActivity.this, "2018年10月开始，起征点调整为5000");
            }

        });
        ((ImageView)this.getViewById(com.obnovio.R.id.tax_insurance_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TaxActivity.showTip(TaxActivity.this, "部分人缴纳的是三险一金，计算方式一样");
            }

        });
        ((ImageView)this.getViewById(com.obnovio.R.id.tax_specially_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TaxActivity.showTip(TaxActivity.this, "专项扣除主要包括：\n1，子女教育支出\n2，继续教育支出\n3,大病医疗支出\n4,住房贷款利息\n5,住房租金\n6,赡养老人费用");
            }
        });
        ((TextView)this.getViewById(com.obnovio.R.id.tax_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // No field is read and no screen opens unless validation passes, so a failed check
                // leaves the user on this screen with the message shown.
                if (TaxActivity.isInputValid(TaxActivity.this)) {
                    // The four strings are sent unparsed. TaxDetailActivity reads them back under
                    // the same keys and parses them there, so any key change must be made in both
                    // classes.
                    EditText edit = (EditText)TaxActivity.this.getViewById(com.obnovio.R.id.tax_total_edit);
                    String taxTotalEdit = edit.getText().toString();
                    edit = (EditText)TaxActivity.this.getViewById(com.obnovio.R.id.tax_minimum_edit);
                    String taxMinimumEdit = edit.getText().toString();
                    edit = (EditText)TaxActivity.this.getViewById(com.obnovio.R.id.tax_insurance_edit);
                    String taxInsuranceEdit = edit.getText().toString();
                    edit = (EditText)TaxActivity.this.getViewById(com.obnovio.R.id.tax_specially_edit);
                    String taxSpeciallyEdit = edit.getText().toString();
                    Intent intent = new Intent();
                    // getSelf returns the same object as TaxActivity.this, which serves as the
                    // Context for the explicit target class.
                    intent.setClass(TaxActivity.getSelf(TaxActivity.this), TaxDetailActivity.class);
                    intent.putExtra("tax_total_edit", taxTotalEdit);
                    intent.putExtra("tax_minimum_edit", taxMinimumEdit);
                    intent.putExtra("tax_insurance_edit", taxInsuranceEdit);
                    intent.putExtra("tax_specially_edit", taxSpeciallyEdit);
                    TaxActivity.this.startActivity(intent);
                }

            }

        });
    }

    /**
     * Static bridge that the calculate listener uses to run the private validateInput on the given
     * activity.
     */
    public static final boolean isInputValid(TaxActivity activity) {
        return activity.validateInput();
    }

    /**
     * Static bridge that the help-icon listeners use to reach the private showAlert.
     */
    public static final void showTip(TaxActivity activity, String tip) {
        activity.showAlert(tip);
    }

    /**
     * Builds a dialog with a fixed title, the given message and one positive button. The single
     * shared ConfirmListener instance serves every such dialog, so nothing runs beyond closing it.
     */
    private final void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", ConfirmListener.INSTANCE);
        builder.show();
    }

    /**
     * Works like the tab screen's lookup: the first call for an id runs findViewById and caches
     * the view, and later calls reuse it.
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

    /**
     * setupViews needs the inflated layout, so it must follow setContentView.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.obnovio.R.layout.activity_tax);
        this.setupViews();
    }

    /**
     * Each pause is paired with the resume report below, so the analytics sessions open and close
     * with the screen.
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
