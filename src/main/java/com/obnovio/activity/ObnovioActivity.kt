/*
 * Runs a savings calculator screen with three modes: compound growth of a principal, the principal
 * needed to reach a target final value, and fixed periodic investment by year or by month. The
 * radio groups set calcType and timePosition and relabel the three input fields. The Calculate
 * button validates the fields, has ObnovioPresenter compute a result string and shows it. Each
 * calculation rebuilds the shared record bean, which the detail row then sends to
 * ObnoVioDetailActivity, so calculate must run before openDetail. The Clear action in the title
 * bar empties the fields and hides the detail row again.
 */
package com.obnovio.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.obnovio.R
import com.obnovio.util.ObnovioPresenter
import com.obnovio.util.DateUtil
import com.obnovio.util.IdGenerator
import com.obnovio.model.ObnovioBean
import com.umeng.analytics.MobclickAgent

/**
 * 复利计算界面
 */
class ObnovioActivity: AppCompatActivity(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Lets the Toasts and intents in this class name the activity as their context.
     */
    private val self = this
    private var presenter: ObnovioPresenter = ObnovioPresenter()
    /**
     * Holds the latest calculation. calculate replaces it on every call and openDetail reads it,
     * so it only reflects the inputs at the most recent calculation.
     */
    private var record = ObnovioBean()

    // 1: 复利, 2: 本金, 3: 定投
    private var calcType = 1
    // 1: 按年, 2: 按月
    private var timePosition = 1
    /**
     * Unit word inserted into the fixed-investment labels and toasts. It changes together with
     * timePosition and keeps its last value when the mode is switched away and back.
     */
    private var timeUnitText = "年"

    /**
     * The activity itself handles the Calculate button, the Clear title action, the detail row and
     * both radio groups, and it sorts them by view id in onClick and onCheckedChanged.
     */
    private fun initViews() {
        findViewById<ImageView>(R.id.title_bar_back).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.title_bar_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_bar_title).text = "复利计算"
        findViewById<TextView>(R.id.title_bar_other).text = "清空"

        findViewById<TextView>(R.id.ction_calculate).setOnClickListener(this)
        findViewById<TextView>(R.id.title_bar_other).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ction_detial).setOnClickListener(this)

        findViewById<RadioGroup>(R.id.ction_time).setOnCheckedChangeListener(this)
        findViewById<RadioGroup>(R.id.ction_option).setOnCheckedChangeListener(this)
    }

    /**
     * Passes the current record as an extra under the key "time". putSerializable requires
     * ObnovioBean to be Serializable.
     */
    private fun openDetail() {
        var intent = Intent()
        intent.setClass(self, ObnoVioDetailActivity::class.java)
        var bundle = Bundle()
        bundle.putSerializable("time", record)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Checks the amount, term and rate fields in that order and stops at the first one that is
     * empty or only whitespace. It then shows a toast worded for the current mode and returns
     * false. Only blankness is checked here; the text is not parsed.
     */
    private fun validateInput(): Boolean {
        when(calcType) {
            1 -> {
                if (findViewById<EditText>(R.id.ction_principal_edit).text == null
                        || findViewById<EditText>(R.id.ction_principal_edit).text.toString().trim().isEmpty()) {
                    Toast.makeText(self, "请输入本金", Toast.LENGTH_SHORT).show()
                    return false
                }
                if (findViewById<EditText>(R.id.ction_date_edit).text == null
                        || findViewById<EditText>(R.id.ction_date_edit).text.toString().trim().isEmpty()) {
                    Toast.makeText(self, "请输入年限", Toast.LENGTH_SHORT).show()
                    return false
                }
                if (findViewById<EditText>(R.id.ction_interest_edit).text == null
                        || findViewById<EditText>(R.id.ction_interest_edit).text.toString().trim().isEmpty()) {
                    Toast.makeText(self, "请输入年利率", Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            2 -> {
                if (findViewById<EditText>(R.id.ction_principal_edit).text == null
                        || findViewById<EditText>(R.id.ction_principal_edit).text.toString().trim().isEmpty()) {
                    Toast.makeText(self, "请输入复利终值", Toast.LENGTH_SHORT).show()
                    return false
                }
                if (findViewById<EditText>(R.id.ction_date_edit).text == null
                        || findViewById<EditText>(R.id.ction_date_edit).text.toString().trim().isEmpty()) {
                    Toast.makeText(self, "请输入年限", Toast.LENGTH_SHORT).show()
                    return false
                }
                if (findViewById<EditText>(R.id.ction_interest_edit).text == null
                        || findViewById<EditText>(R.id.ction_interest_edit).text.toString().trim().isEmpty()) {
                    Toast.makeText(self, "请输入年利率", Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            // In fixed-investment mode the messages use timeUnitText, so they say per year or per
            // month to match the selected period.
            3 -> {
                if (findViewById<EditText>(R.id.ction_principal_edit).text == null
                        || findViewById<EditText>(R.id.ction_principal_edit).text.toString().trim().isEmpty()) {
                    Toast.makeText(self, "请输入每${timeUnitText}定投金额", Toast.LENGTH_SHORT).show()
                    return false
                }
                if (findViewById<EditText>(R.id.ction_date_edit).text == null
                        || findViewById<EditText>(R.id.ction_date_edit).text.toString().trim().isEmpty()) {
                    Toast.makeText(self, "请输入定投${timeUnitText}限", Toast.LENGTH_SHORT).show()
                    return false
                }
                if (findViewById<EditText>(R.id.ction_interest_edit).text == null
                        || findViewById<EditText>(R.id.ction_interest_edit).text.toString().trim().isEmpty()) {
                    Toast.makeText(self, "请输入年利率", Toast.LENGTH_SHORT).show()
                    return false
                }
            }
        }
        return true
    }

    /**
     * Reads the raw field text and fills a fresh record with an id, the term, the rate, today's
     * date formatted as yyyy-MM-dd and the mode. It then asks the presenter for the result string
     * of the current mode.
     */
    private fun calculate() {
        var result = ""
        record = ObnovioBean()

        var pr = findViewById<EditText>(R.id.ction_principal_edit).text.toString()
        var date =findViewById<EditText>(R.id.ction_date_edit).text.toString()
        var interest = findViewById<EditText>(R.id.ction_interest_edit).text.toString()

        record.id = IdGenerator.generate(System.currentTimeMillis().toString())
        record.term = date
        record.rate = interest
        record.date = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
        record.type = calcType

        when(calcType) {
            1 -> {
                result = presenter.calculateCompound(pr, interest, date)
                record.principal = pr
                record.finalValue = result
            }
            // In this mode the first field holds the target final value. The presenter's result is
            // therefore stored as principal and the entered value as finalValue.
            2 -> {
                result = presenter.calculatePrincipal(pr, interest, date)
                record.principal = result
                record.finalValue = pr
            }
            3 -> {
                // Only this mode passes timePosition to the presenter. calcKind keeps it in the
                // bean, 1 for yearly and 2 for monthly.
                result = presenter.calcSurely(pr, interest, date, timePosition)
                record.calcKind = timePosition
                // The detail reads the rate of one step: a month's is i / 12, as calcSurely uses.
                if (timePosition == 2) record.rate = (interest.toDouble() / 12).toString()
                record.principal = pr
                record.finalValue = result
            }
        }

        // The presenter's string is shown as returned, with no further formatting.
        findViewById<TextView>(R.id.ction_result).text = result
    }

    /**
     * Each mode button relabels the inputs and the result hint and sets calcType, and only fixed
     * investment shows the year/month selector. The year and month buttons change only
     * timePosition, timeUnitText and the three labels that mention the unit.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when(checkedId) {
            R.id.ction_compound -> {
                findViewById<TextView>(R.id.ction_result).hint = "复利结果"
                findViewById<TextView>(R.id.ction_principal_txt).text = "存入本金"
                findViewById<EditText>(R.id.ction_principal_edit).hint = "输入本金"
                findViewById<TextView>(R.id.ction_date_txt).text = "存入年限"
                findViewById<EditText>(R.id.ction_date_edit).hint = "输入年限"
                findViewById<TextView>(R.id.ction_interest_txt).text = "年利率(%)"
                findViewById<EditText>(R.id.ction_interest_edit).hint = "输入年利率"
                findViewById<LinearLayout>(R.id.ction_time_layout).visibility = View.GONE
                calcType = 1
            }
            R.id.ction_principal-> {
                findViewById<TextView>(R.id.ction_result).hint = "复利本金"
                findViewById<TextView>(R.id.ction_principal_txt).text = "复利终值"
                findViewById<EditText>(R.id.ction_principal_edit).hint = "输入终值"
                findViewById<TextView>(R.id.ction_date_txt).text = "存入年限"
                findViewById<EditText>(R.id.ction_date_edit).hint = "输入年限"
                findViewById<TextView>(R.id.ction_interest_txt).text = "年利率(%)"
                findViewById<EditText>(R.id.ction_interest_edit).hint = "输入年利率"
                findViewById<LinearLayout>(R.id.ction_time_layout).visibility = View.GONE
                calcType = 2
            }
            // The labels use the current timeUnitText, so coming back to this mode keeps the
            // period picked earlier.
            R.id.ction_surely -> {
                findViewById<TextView>(R.id.ction_result).hint = "定投结果"
                findViewById<TextView>(R.id.ction_principal_txt).text = "每${timeUnitText}定投"
                findViewById<EditText>(R.id.ction_principal_edit).hint = "输入定投"
                findViewById<TextView>(R.id.ction_date_txt).text = "定投${timeUnitText}限"
                findViewById<EditText>(R.id.ction_date_edit).hint = "输入定投${timeUnitText}限"
                findViewById<TextView>(R.id.ction_interest_txt).text = "年利率(%)"
                findViewById<EditText>(R.id.ction_interest_edit).hint = "输入年利率"
                findViewById<LinearLayout>(R.id.ction_time_layout).visibility = View.VISIBLE
                calcType = 3
            }
            R.id.ction_time_year -> {
                timePosition = 1
                timeUnitText = "年"
                findViewById<TextView>(R.id.ction_principal_txt).text = "每${timeUnitText}定投"
                findViewById<TextView>(R.id.ction_date_txt).text = "定投${timeUnitText}限"
                findViewById<EditText>(R.id.ction_date_edit).hint = "输入定投${timeUnitText}限"
            }
            R.id.ction_time_month -> {
                timePosition = 2
                timeUnitText = "月"
                findViewById<TextView>(R.id.ction_principal_txt).text = "每${timeUnitText}定投"
                findViewById<TextView>(R.id.ction_date_txt).text = "定投${timeUnitText}限"
                findViewById<EditText>(R.id.ction_date_edit).hint = "输入定投${timeUnitText}限"
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.ction_calculate -> {
                if (validateInput()) {
                    // The detail row appears only after a calculation that passes validation.
                    // Clear sets it to INVISIBLE, and an invisible view receives no touches, so
                    // the row cannot be tapped again until the next calculation.
                    findViewById<LinearLayout>(R.id.ction_detial).visibility = View.VISIBLE
                    calculate()
                }
            }
            // Clear empties the fields and the result but leaves calcType, timePosition and record
            // unchanged.
            R.id.title_bar_other -> {
                findViewById<TextView>(R.id.ction_result).text = ""
                findViewById<EditText>(R.id.ction_principal_edit).setText("")
                findViewById<EditText>(R.id.ction_date_edit).setText("")
                findViewById<EditText>(R.id.ction_interest_edit).setText("")
                findViewById<LinearLayout>(R.id.ction_detial).visibility = View.INVISIBLE
            }
            // Recomputes from the current fields before opening the details, so edits made after
            // the last Calculate are included in the record that is sent.
            R.id.ction_detial -> {
                if (validateInput()) {
                    calculate()
                    openDetail()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews looks up views by id, so it has to run after the layout is set.
        setContentView(R.layout.obnovio_page_main)

        initViews()
    }

    override fun onPause() {
        super.onPause()
        // The analytics agent's pause and resume calls are paired with the activity's own onPause
        // and onResume.
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
}
