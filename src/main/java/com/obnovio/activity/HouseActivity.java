/*
 * Collects the inputs for a home-loan calculation. The user picks commercial, fund or combined
 * mode on a tab strip, picks from a spinner the share of the total price that is lent, and enters
 * the total, loan amounts, rates and term. The tab listener sets the shared mode field and shows
 * the matching input groups. A text watcher and the spinner listener recompute the auto-filled
 * amount as total times that share. The calculate button runs isInputValid for the current mode,
 * packs the values into a SavedCalc and starts HouseDetailActivity. All views come through
 * findCachedView, which reuses findViewById results once onCreate has set the layout.
 */
package com.obnovio.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obnovio.R;
import com.obnovio.util.DateUtil;
import com.obnovio.util.MessageUtils;
import com.obnovio.model.SavedCalc;
import com.flyco.tablayout.SegmentTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Screen state lives in three fields: mode is the current tab, discount is the lent share of the
 * total, and viewCache holds the views. Every listener reads and writes these fields from UI
 * callbacks.
 */
public final class HouseActivity extends AppCompatActivity {

    /**
     * Tab order must stay commercial, fund, combined, because the tab position becomes mode and
     * calc.years is mode + 1 (1..3).
     */
    private final String[] loanTypes = new String[]{"商业房贷", "公积金房贷", "组合房贷"};

    /**
     * Position i of these labels maps to a discount of 0.8 - 0.1 * i in onItemSelected, from 0.8
     * at position 0 down to 0.2 at position 6. Keep the labels and that switch in the same order.
     */
    private final String[] discountLabels = new String[]{"8成", "7成", "6成", "5成", "4成", "3成", "2成"};

    /**
     * Share of the total price that becomes the loan amount. The start value 0.7 matches the
     * spinner's initial selection at position 1. Because the field is a float, 0.7F widens to
     * about 0.69999999 when multiplied by a double, and each product goes through DateUtil.round
     * before it is shown or compared.
     */
    private float discount = 0.7F;

    /**
     * Loan type: 0 is commercial, 1 is fund and 2 is combined. Only the tab listener writes it;
     * validation, the amount auto-fill and the calculate button read it.
     */
    private int mode;

    /**
     * Raw map from boxed view id to View, created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Runs the checks for the current mode and stops at the first failure. It shows that one
     * message through MessageUtils and returns false, and returns true with no message when every
     * check passes.
     */
    private final boolean isInputValid() {
        String errorMsg = null;
        EditText house_total_edit = (EditText) this.findCachedView(R.id.house_total_edit);
        String total = house_total_edit.getText().toString();
        // An empty total skips every other check, because the auto-filled amounts and the combined
        // limit both depend on it.
        if (TextUtils.isEmpty(total)) {
            errorMsg = "请输入房子总价";
        } else {
            // All four amount and rate texts are read up front, even though each mode uses only
            // some of them.
            EditText house_s_menoy_edit = (EditText) this.findCachedView(R.id.house_s_menoy_edit);
            String sMoney = house_s_menoy_edit.getText().toString();
            EditText house_s_interest_edit = (EditText) this.findCachedView(R.id.house_s_interest_edit);
            String sInterest = house_s_interest_edit.getText().toString();
            EditText house_g_menoy_edit = (EditText) this.findCachedView(R.id.house_g_menoy_edit);
            String gMoney = house_g_menoy_edit.getText().toString();
            EditText house_g_interest_edit = (EditText) this.findCachedView(R.id.house_g_interest_edit);
            String gInterest = house_g_interest_edit.getText().toString();
            // The single-loan modes check only their rate, since their amount field is disabled
            // and filled from the total.
            switch (this.mode) {
                case 0:
                    if (TextUtils.isEmpty(sInterest)) {
                        errorMsg = "请输入商业贷款利率";
                    }
                    break;
                case 1:
                    if (TextUtils.isEmpty(gInterest)) {
                        errorMsg = "请输入公积金贷款利率";
                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(sInterest)) {
                        errorMsg = "请输入商业贷款利率";
                    } else if (TextUtils.isEmpty(gInterest)) {
                        errorMsg = "请输入公积金贷款利率";
                    } else if (TextUtils.isEmpty(sMoney)) {
                        errorMsg = "请输入商业贷款金额";
                    } else if (TextUtils.isEmpty(gMoney)) {
                        errorMsg = "请输入公积金贷款金额";
                    } else {
                        // In combined mode the two typed amounts may not exceed the lendable part
                        // of the total. Example: a total of 100 with discount 0.7 gives a limit of
                        // round(about 70); amounts 40 + 35 = 75 fail, while 40 + 30 = 70 pass.
                        double sMoneyDouble = Double.parseDouble(sMoney);
                        double gMoneyDouble = Double.parseDouble(gMoney);
                        double totalMoneyDouble = Double.parseDouble(total);
                        if (sMoneyDouble + gMoneyDouble > DateUtil.round(totalMoneyDouble * this.discount)) {
                            errorMsg = "您的商业贷款+公积金贷款总和超过了按揭总额了";
                        }
                    }
                    break;
                default:
                    break;
            }

            // The term is checked in every mode, but only after the mode checks pass, so the user
            // sees a single message.
            if (errorMsg == null) {
                EditText house_s_time_edit = (EditText) this.findCachedView(R.id.house_s_time_edit);
                String sTime = house_s_time_edit.getText().toString();
                if (TextUtils.isEmpty(sTime)) {
                    errorMsg = "请输入贷款年限";
                } else if (Integer.parseInt(sTime) < 1) {
                    errorMsg = "贷款年限必须大于等于1";
                }
            }
        }
        boolean isValid;
        // A non-null errorMsg is the only failure signal, so each check above must set it rather
        // than return early.
        if (errorMsg != null) {
            MessageUtils.show(this, errorMsg);
            isValid = false;
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Wires up the title bar, tab strip, total watcher, ratio spinner, calculate button and three
     * help icons. It must run after setContentView, because every lookup goes through
     * findCachedView.
     */
    private final void setupViews() {
        // The back arrow is made visible, and tapping it just closes this screen.
        ImageView title_bar_back = (ImageView) this.findCachedView(R.id.title_bar_back);
        title_bar_back.setVisibility(View.VISIBLE);
        ((ImageView) this.findCachedView(R.id.title_bar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View universal) {
                HouseActivity.this.finish();
            }
        });
        TextView title_bar_title = (TextView) this.findCachedView(R.id.title_bar_title);
        title_bar_title.setText("房贷计算");
        // The right-hand title action gets a label but is then hidden, so only the back arrow and
        // the title show.
        TextView title_bar_other = (TextView) this.findCachedView(R.id.title_bar_other);
        title_bar_other.setText("设置");
        TextView title_bar_other_ = (TextView) this.findCachedView(R.id.title_bar_other);
        title_bar_other_.setVisibility(View.GONE);
        ((SegmentTabLayout) this.findCachedView(R.id.house_tab)).setTabData(loanTypes);
        ((SegmentTabLayout) this.findCachedView(R.id.house_tab)).setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            // Reselecting the current tab changes nothing, since the mode and visible inputs
            // already match it.
            @Override
            public void onTabReselect(int position) {

            }

            // Called when a tab is selected: switches the loan mode and updates the visible inputs
            @Override
            public void onTabSelect(int position) {
                // Every branch sets mode and toggles the commercial and fund groups. The
                // single-loan tabs also disable their amount field and fill it from the total,
                // while an empty total leaves that field as it was.
                EditText text;
                double totalDouble;
                double sMoneyDouble;
                switch (position) {
                    case 0:
                        mode = 0;
                        LinearLayout house_s_layout = (LinearLayout) HouseActivity.this.findCachedView(R.id.house_s_layout);
                        house_s_layout.setVisibility(View.VISIBLE);
                        LinearLayout house_g_layout = (LinearLayout) HouseActivity.this.findCachedView(R.id.house_g_layout);
                        house_g_layout.setVisibility(View.GONE);
                        // The commercial amount becomes read-only here; only the combined tab
                        // enables it again.
                        text = (EditText) HouseActivity.this.findCachedView(R.id.house_s_menoy_edit);
                        text.setEnabled(false);
                        EditText house_total_edit = (EditText) HouseActivity.this.findCachedView(R.id.house_total_edit);
                        String total = house_total_edit.getText().toString();
                        if (TextUtils.isEmpty(total)) {
                            break;
                        } else {
                            // Example: a total of 200 with discount 0.7 writes
                            // String.valueOf(DateUtil.round(about 140)) into the commercial amount
                            // field.
                            totalDouble = DateUtil.parse(total);
                            double discount = HouseActivity.this.discount;
                            sMoneyDouble = totalDouble * discount;
                            text = (EditText) HouseActivity.this.findCachedView(R.id.house_s_menoy_edit);
                            text.setText(String.valueOf(DateUtil.round(sMoneyDouble)));
                            return;
                        }
                    default:
                        // Tabs 1 and 2 reach this nested switch through the outer default. A break
                        // here leaves only the inner switch, and the method then ends.
                        switch (position) {
                            // The fund tab mirrors the commercial one but shows, disables and
                            // fills the fund amount field instead.
                            case 1:
                                mode = 1;
                                LinearLayout house_s_layout2 = (LinearLayout) HouseActivity.this.findCachedView(R.id.house_s_layout);
                                house_s_layout2.setVisibility(View.GONE);
                                LinearLayout house_g_layout2 = (LinearLayout) HouseActivity.this.findCachedView(R.id.house_g_layout);
                                house_g_layout2.setVisibility(View.VISIBLE);
                                EditText house_g_menoy_edit = (EditText) HouseActivity.this.findCachedView(R.id.house_g_menoy_edit);
                                house_g_menoy_edit.setEnabled(false);
                                EditText house_total_edit2 = (EditText) HouseActivity.this.findCachedView(R.id.house_total_edit);
                                String total2 = house_total_edit2.getText().toString();
                                if (TextUtils.isEmpty(total2)) {
                                    break;
                                } else {
                                    totalDouble = DateUtil.parse(total2);
                                    sMoneyDouble = totalDouble * discount;
                                    text = (EditText) HouseActivity.this.findCachedView(R.id.house_g_menoy_edit);
                                    text.setText(String.valueOf(DateUtil.round(sMoneyDouble)));
                                    return;
                                }
                            case 2:
                                // The combined tab shows both groups, clears both amounts and
                                // enables them, so the user splits the loan by hand. While mode is
                                // 2, the total watcher and the spinner stop overwriting these
                                // fields.
                                mode = 2;
                                LinearLayout house_s_layout3 = (LinearLayout) HouseActivity.this.findCachedView(R.id.house_s_layout);
                                house_s_layout3.setVisibility(View.VISIBLE);
                                LinearLayout house_g_layout3 = (LinearLayout) HouseActivity.this.findCachedView(R.id.house_g_layout);
                                house_g_layout3.setVisibility(View.VISIBLE);
                                ((EditText) HouseActivity.this.findCachedView(R.id.house_s_menoy_edit)).setText("");
                                ((EditText) HouseActivity.this.findCachedView(R.id.house_g_menoy_edit)).setText("");
                                EditText house_s_menoy_edit = (EditText) HouseActivity.this.findCachedView(R.id.house_s_menoy_edit);
                                house_s_menoy_edit.setEnabled(true);
                                EditText house_g_menoy_edit2 = (EditText) HouseActivity.this.findCachedView(R.id.house_g_menoy_edit);
                                house_g_menoy_edit2.setEnabled(true);
                            // Positions other than 0 to 2 change nothing.
                            default:
                        }
                }
            }
        });
        ((EditText) this.findCachedView(R.id.house_total_edit)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only this callback acts; the other two exist because TextWatcher requires them.
            public void onTextChanged(CharSequence
                                              s, int start, int before,
                                      int count) {
                // In the single-loan modes, both amount fields are refilled from the new total, so
                // a switch between tabs 0 and 1 finds the other field already current. In combined
                // mode the typed amounts are left alone, and an empty total changes nothing.
                String total = String.valueOf(s);
                double totalDouble;
                double sMoneyDouble;
                if (!TextUtils.isEmpty(total)) {
                    totalDouble = DateUtil.parse(total);
                    if (mode < 2) {
                        sMoneyDouble = discount;
                        ((EditText) findCachedView(R.id.house_s_menoy_edit)).setText(String.valueOf(DateUtil.round(sMoneyDouble * totalDouble)));
                        sMoneyDouble = discount;
                        ((EditText) findCachedView(R.id.house_g_menoy_edit)).setText(String.valueOf(DateUtil.round(totalDouble * sMoneyDouble)));
                    }
                }
            }
        });
        // The spinner shows discountLabels in the item_spinner layout. Selection 1 matches the
        // field's start value of 0.7.
        ArrayAdapter adapter = new ArrayAdapter(HouseActivity.this, R.layout.item_spinner, discountLabels);
        Spinner house_poor_spinner = (Spinner) this.findCachedView(R.id.house_poor_spinner);
        house_poor_spinner.setAdapter(adapter);
        ((Spinner) this.findCachedView(R.id.house_poor_spinner)).setSelection(1);
        Spinner house_poor_spinner2 = (Spinner) this.findCachedView(R.id.house_poor_spinner);
        house_poor_spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Maps the position to a ratio and then, like the total watcher, refills both amount
            // fields when the mode is not combined.
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                switch (position) {
                    case 0:
                        discount = 0.8F;
                        break;
                    case 1:
                        discount = 0.7F;
                        break;
                    case 2:
                        discount = 0.6F;
                        break;
                    case 3:
                        discount = 0.5F;
                        break;
                    case 4:
                        discount = 0.4F;
                        break;
                    case 5:
                        discount = 0.3F;
                        break;
                    case 6:
                        discount = 0.2F;
                }

                EditText house_total_edit = (EditText) findCachedView(R.id.house_total_edit);
                String total = house_total_edit.getText().toString();
                double totalDouble;
                double sMoneyDouble;
                // With an empty total only the ratio changes, and the next edit of the total
                // applies it.
                if (!TextUtils.isEmpty(total)) {
                    totalDouble = DateUtil.parse(total);
                    // In combined mode a new ratio changes only the limit that isInputValid
                    // enforces, not the typed amounts.
                    if (mode < 2) {
                        sMoneyDouble = discount;
                        ((EditText) findCachedView(R.id.house_s_menoy_edit)).setText(String.valueOf(DateUtil.round(sMoneyDouble * totalDouble)));
                        sMoneyDouble = discount;
                        ((EditText) findCachedView(R.id.house_g_menoy_edit)).setText(String.valueOf(DateUtil.round(totalDouble * sMoneyDouble)));
                    }
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ((TextView) this.findCachedView(R.id.house_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View universal) {
                // When a check fails, nothing is built or launched; the error message has already
                // been shown.
                boolean isValid = isInputValid();
                if (isValid) {
                    Intent intent = new Intent(HouseActivity.this, HouseDetailActivity.class);
                    HouseActivity activity = HouseActivity.this;
                    SavedCalc calc = new SavedCalc();
                    // years takes mode + 1, so tab 0 gives 1 and tab 2 gives 3.
                    calc.years = mode + 1;
                    EditText house_s_time_edit = (EditText) activity.findCachedView(R.id.house_s_time_edit);
                    // type takes the typed term as an integer, principal takes the total price and
                    // rate takes the current ratio.
                    calc.type = Integer.parseInt(house_s_time_edit.getText().toString());
                    EditText house_total_edit = (EditText) activity.findCachedView(R.id.house_total_edit);
                    calc.principal = Double.parseDouble(house_total_edit.getText().toString());
                    calc.rate = discount;
                    String sMoney;
                    EditText interestEdit;
                    // Each mode sets only the fields of the loans it uses. The commercial amount
                    // and rate go to commercialAmount and totalInterest, and the fund amount and
                    // rate go to fundAmount and tax. Combined mode sets all four, and fields of an
                    // unused loan keep SavedCalc's initial values.
                    switch (mode) {
                        case 0:
                            EditText house_s_menoy_edit = (EditText) activity.findCachedView(R.id.house_s_menoy_edit);
                            sMoney = house_s_menoy_edit.getText().toString();
                            EditText house_s_interest_edit = (EditText) activity.findCachedView(R.id.house_s_interest_edit);
                            interestEdit = house_s_interest_edit;
                            double sMoneyDouble = Double.parseDouble(sMoney);
                            calc.commercialAmount = sMoneyDouble;
                            double sInterestDouble = Double.parseDouble(interestEdit.getText().toString());
                            calc.totalInterest = sInterestDouble;
                            break;
                        case 1:
                            EditText house_g_menoy_edit = (EditText) activity.findCachedView(R.id.house_g_menoy_edit);
                            sMoney = house_g_menoy_edit.getText().toString();
                            interestEdit = (EditText) activity.findCachedView(R.id.house_g_interest_edit);
                            EditText gInterestEdit = interestEdit;
                            // In fund mode the amount comes from the fund field, which was
                            // auto-filled from the total when the tab was selected or the total
                            // changed.
                            calc.fundAmount = Double.parseDouble(sMoney);
                            double gInterestDouble = Double.parseDouble(gInterestEdit.getText().toString());
                            calc.tax = gInterestDouble;
                            break;
                        case 2:
                            EditText house_s_menoy_edit2 = (EditText) activity.findCachedView(R.id.house_s_menoy_edit);
                            sMoney = house_s_menoy_edit2.getText().toString();
                            EditText house_s_interest_edit2 = (EditText) activity.findCachedView(R.id.house_s_interest_edit);
                            EditText sInterestEdit = house_s_interest_edit2;
                            EditText house_g_menoy_edit2 = (EditText) activity.findCachedView(R.id.house_g_menoy_edit);
                            EditText gMoneyEdit = house_g_menoy_edit2;
                            EditText house_g_interest_edit2 = (EditText) activity.findCachedView(R.id.house_g_interest_edit);
                            EditText gInterestEdit2 = house_g_interest_edit2;
                            calc.commercialAmount = Double.parseDouble(sMoney);
                            calc.totalInterest = Double.parseDouble(sInterestEdit.getText().toString());
                            calc.fundAmount = Double.parseDouble(gMoneyEdit.getText().toString());
                            calc.tax = Double.parseDouble(gInterestEdit2.getText().toString());
                    }

                    // The calculation travels as a Serializable extra under the key "time", so the
                    // detail screen has to read it with the same key.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("time", calc);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        });
        ((ImageView) this.findCachedView(R.id.house_s_interest_image)).setOnClickListener(new View.OnClickListener() {
            // Each help icon opens an information dialog with fixed text for its field.
            @Override
            public final void onClick(View universal) {
                showDialog("15年10月24日商业贷款基准利率为:4.9%");
            }
        });
        ((ImageView) this.findCachedView(R.id.house_g_interest_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View universal) {
                showDialog("15年10月24日公积金贷款基准利率为:3.25%");
            }
        });
        ((ImageView) this.findCachedView(R.id.house_s_time_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View universal) {
                showDialog("目前最高还款期限为30年(360期)");
            }
        });
    }

    /**
     * Builds and shows a prompt with a fixed title, the given message and one confirm button.
     */
    private final void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        // The no-op listener leaves closing to the dialog's default button handling, so no
        // per-dialog listener is needed.
        DialogInterface.OnClickListener listener = EmptyClickListener.INSTANCE;
        builder.setPositiveButton("确定", listener);
        builder.show();
    }

    /**
     * Returns the view for an id, calling findViewById only when the cache has no view for it. A
     * null result is stored too, but get then returns null again, so missing ids are searched on
     * every call. Cached views are not refreshed if the content view is replaced.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is autoboxed to Integer here and in put, so lookups and stores use equal
        // keys.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, or every findCachedView lookup finds nothing.
        setContentView(R.layout.activity_house);
        setupViews();
    }

    /**
     * Reports the pause to the analytics agent; keep it paired with the resume call in onResume.
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Reports the resume to the analytics agent, matching the pause call in onPause.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
