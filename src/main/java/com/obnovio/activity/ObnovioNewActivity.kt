/*
 * Runs an investment calculator screen that works out compound-interest and fixed-investment
 * results. Four mode tabs choose what the entered amount means, and setMode relabels the form and
 * swaps the method list in the spinner to match. On the calculate button, calculate checks the
 * inputs, converts the rate and term to the chosen compounding period, asks ObnovioPresenter for
 * the result and writes it to the screen and into a fresh ObnovioBean. The detail link then sends
 * that bean to ObnoVioDetailActivity, and the clear button blanks the inputs and hides the link
 * again.
 */
package com.obnovio.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obnovio.R
import com.obnovio.util.ObnovioPresenter
import com.obnovio.util.DateUtil
import com.obnovio.util.IdGenerator
import com.obnovio.model.ObnovioBean
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import kotlin.math.ceil

class ObnovioNewActivity : AppCompatActivity() {
    /**
     * Maps view ids to views already found, so the repeated casts in this class do not search the
     * layout again; findCachedView is the only code that fills it.
     */
    private val viewCache = HashMap<Int, View>()
    /**
     * Alias of this, used as the Context for toasts and for the detail intent.
     */
    private val activity: ObnovioNewActivity = this
    private val presenter = ObnovioPresenter()
    /**
     * Holds the last successful calculation; calculate replaces it on every run, and
     * openDetailPage sends whatever it holds at click time.
     */
    private var bean = ObnovioBean()
    private var waysAdapter: ArrayAdapter<String>? = null
    /**
     * Current tab: 1 compound result from principal, 2 principal back from a compound final value,
     * 3 fixed-investment result, 4 principal back from a fixed-investment final value. It starts
     * at 1 without setMode being called, so the first screen keeps the layout's own labels.
     */
    private var mode = 1
    /**
     * Entries of the spinner's current string array: fl_ways for modes 1 and 2, dt_ways for modes
     * 3 and 4.
     */
    private var ways: Array<String> = arrayOf()

    // 计算结果
    private fun calculate() {
        if (!validateInput()) {
            return
        }

        // A fresh bean keeps calcKind and the unit codes of an earlier method from carrying into
        // this result.
        bean = ObnovioBean()

        // 投资金额
        val money = (findCachedView(R.id.obnovio_investment_money_value) as EditText).text.toString()
        // 计算方式
        val label = (findCachedView(R.id.obnovio_ways) as Spinner).selectedItem.toString()
        // 投资期限
        var time = (findCachedView(R.id.obnovio_investment_date_value) as EditText).text.toString()
        // 投资利率
        var rate = (findCachedView(R.id.obnovio_rate_edit) as EditText).text.toString()
        // 投资利率单位
        val rateType = (findCachedView(R.id.obnovio_rate) as Spinner).selectedItem.toString()
        // 投资期限单位
        val timeType = (findCachedView(R.id.obnovio_cycle) as Spinner).selectedItem.toString()

        // The method label sets calcKind and turns rate and term into the period it compounds
        // over, taking 12 months a year, 30 days a month and 365 days a year. The unit codes 1, 2
        // and 3 record the year, month or day unit the user picked.
        when (label) {
            "按年复利" -> {
                bean.calcKind = 1
                // 根据选择的利率单位，进行利率换算
                rate = when (rateType) {
                    "年利率" -> {
                        bean.rateUnit = 1
                        rate
                    }
                    "月利率" -> {
                        bean.rateUnit = 2
                        (rate.toDouble() * 12).toString()
                    }
                    "日利率" -> {
                        bean.rateUnit = 3
                        (rate.toDouble() * 365).toString()
                    }
                    else -> ""
                }
                // Under yearly compounding, partial years round up: 18 months gives ceil(18 /
                // 12.0) = "2.0", and 400 days gives "2.0". A value in years passes through as
                // typed.
                time = when (timeType) {
                    "年" -> {
                        bean.cycleUnit = 1
                        time
                    }
                    "月" -> {
                        bean.cycleUnit = 2
                        ceil(time.toInt() / 12.toDouble()).toString()
                    }
                    "日" -> {
                        bean.cycleUnit = 3
                        ceil(time.toInt() / 365.toDouble()).toString()
                    }
                    else -> ""
                }.toString()
            }
            "按月复利" -> {
                bean.calcKind = 2
                // For monthly compounding an annual 6 becomes "0.5", and a daily rate is
                // multiplied by 30.
                rate = when (rateType) {
                    "年利率" -> {
                        bean.rateUnit = 1
                        (rate.toDouble() / 12).toString()
                    }
                    "月利率" -> {
                        bean.rateUnit = 2
                        rate
                    }
                    "日利率" -> {
                        bean.rateUnit = 3
                        (rate.toDouble() * 30).toString()
                    }
                    else -> ""
                }
                // For example, 2 years becomes "24", and 45 days becomes ceil(45 / 30.0) = "2.0".
                time = when (timeType) {
                    "年" -> {
                        bean.cycleUnit = 1
                        (time.toInt() * 12).toString()
                    }
                    "月" -> {
                        bean.cycleUnit = 2
                        time
                    }
                    "日" -> {
                        bean.cycleUnit = 3
                        ceil(time.toInt() / 30.toDouble()).toString()
                    }
                    else -> ""
                }.toString()
            }
            "按日复利", "按日定投" -> {
                // Daily compounding and daily fixed investment share calcKind 3 and the same
                // conversions.
                bean.calcKind = 3
                // For example, an annual 3.65 becomes "0.01" and a monthly 0.3 becomes "0.01".
                rate = when (rateType) {
                    "年利率" -> {
                        bean.rateUnit = 1
                        (rate.toDouble() / 365).toString()
                    }
                    "月利率" -> {
                        bean.rateUnit = 2
                        (rate.toDouble() / 30).toString()
                    }
                    "日利率" -> {
                        bean.rateUnit = 3
                        rate
                    }
                    else -> ""
                }
                // A month count is multiplied by 30.0 as a Double, so 2 months becomes "60.0",
                // while 2 years becomes "730".
                time = when (timeType) {
                    "年" -> {
                        bean.cycleUnit = 1
                        (time.toInt() * 365).toString()
                    }
                    "月" -> {
                        bean.cycleUnit = 2
                        (time.toInt() * 30.toDouble()).toString()
                    }
                    "日" -> {
                        bean.cycleUnit = 3
                        time
                    }
                    else -> ""
                }
            }
            "按月定投" -> {
                // Monthly fixed investment uses calcKind 2, like monthly compounding.
                bean.calcKind = 2
                rate = when (rateType) {
                    "年利率" -> {
                        bean.rateUnit = 1
                        (rate.toDouble() / 12).toString()
                    }
                    "月利率" -> {
                        bean.rateUnit = 2
                        rate
                    }
                    "日利率" -> {
                        bean.rateUnit = 3
                        (rate.toDouble() * 30).toString()
                    }
                    else -> ""
                }
                // Here days use integer division, so 45 days becomes "1" and 29 days becomes "0",
                // unlike the rounded-up "2.0" that monthly compounding gives for 45 days.
                time = when (timeType) {
                    "年" -> {
                        bean.cycleUnit = 1
                        (time.toInt() * 12).toString()
                    }
                    "月" -> {
                        bean.cycleUnit = 2
                        time
                    }
                    "日" -> {
                        bean.cycleUnit = 3
                        (time.toInt() / 30).toString()
                    }
                    else -> ""
                }
            }
            "按年定投" -> {
                // Same rate and period conversion as yearly compounding.
                bean.calcKind = 1
                rate = when (rateType) {
                    "年利率" -> {
                        bean.rateUnit = 1
                        rate
                    }
                    "月利率" -> {
                        bean.rateUnit = 2
                        (rate.toDouble() * 12).toString()
                    }
                    "日利率" -> {
                        bean.rateUnit = 3
                        (rate.toDouble() * 365).toString()
                    }
                    else -> ""
                }
                time = when (timeType) {
                    "年" -> {
                        bean.cycleUnit = 1
                        time
                    }
                    "月" -> {
                        bean.cycleUnit = 2
                        ceil(time.toInt() / 12.toDouble()).toString()
                    }
                    "日" -> {
                        bean.cycleUnit = 3
                        ceil(time.toInt() / 365.toDouble()).toString()
                    }
                    else -> ""
                }
            }
            else -> {
                // An unknown label leaves rate and term empty, and the bean's calcKind and unit
                // codes stay as a fresh ObnovioBean sets them.
                rate = ""
                time = ""
            }
        }
        // 基本信息
        bean.id = IdGenerator.generate(System.currentTimeMillis().toString())
        bean.type = mode
        // Term and rate are stored in their converted form; rateUnit and cycleUnit are what record
        // the units the user typed in.
        bean.term = time
        bean.rate = rate
        // The record date is today in yyyy-MM-dd form, taken from the same clock as the id above.
        bean.date = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")

        when (mode) {
            1, 3 -> {
                // Modes 1 and 3 treat the entered amount as the starting sum and the presenter's
                // return as the final value, so both are stored and shown the same way.
                val total = if (mode == 1) {
                    // 复利现值
                    presenter.calculateCompound(money, rate, time)
                } else {
                    // 定投现值
                    presenter.calculateFixedSurplus(money, rate, time)
                }
                bean.principal = money
                bean.finalValue = total
                (findCachedView(R.id.obnovio_money_value) as TextView).text = money
                (findCachedView(R.id.obnovio_totle_value) as TextView).text = total
            }
            // The reverse compound mode passes the entered target through calculatePrincipal with
            // the same converted rate and term.
            2 -> {
                // 复利终值
                val principal = presenter.calculatePrincipal(money, rate, time)
                // In mode 2 the entered amount is the final value, so it is stored as finalValue
                // and the computed principal as principal.
                bean.principal = principal
                bean.finalValue = money
                (findCachedView(R.id.obnovio_money_value) as TextView).text = principal
                (findCachedView(R.id.obnovio_totle_value) as TextView).text = money
            }
            // The reverse fixed-investment mode calls calculateFixedPrincipal with the converted
            // rate and term.
            4 -> {
                // 定投终值
                val principal = presenter.calculateFixedPrincipal(money, rate, time)
                bean.principal = money
                bean.finalValue = principal
                (findCachedView(R.id.obnovio_money_value) as TextView).text = principal
                (findCachedView(R.id.obnovio_totle_value) as TextView).text = money
            }
            else -> {
                (findCachedView(R.id.title_bar_other) as TextView).visibility = View.VISIBLE
                // An unknown mode returns here before the detail link is shown; such a mode passes
                // validateInput, because that method accepts any mode outside 1 to 4.
                return
            }
        }
        (findCachedView(R.id.obnovio_detail) as TextView).visibility = View.VISIBLE
        (findCachedView(R.id.title_bar_other) as TextView).visibility = View.VISIBLE
    }

    private fun validateInput(): Boolean {
        // Each mode has its own prompt for a missing amount; outside modes 1 to 4 no field is
        // checked at all.
        val messageRes = when (mode) {
            1 -> "请输入复利现值"
            2 -> "请输入复利终值"
            3 -> "请输入定投现值"
            4 -> "请输入定投终值"
            else -> return true
        }

        // The safe-call toString lets a null text arrive as null, which isBlankOrNull also counts
        // as blank.
        val moneyInvestedInput = (findCachedView(R.id.obnovio_investment_money_value) as EditText).text?.toString()
        val timeInput = (findCachedView(R.id.obnovio_investment_date_value) as EditText).text?.toString()
        val rateInput = (findCachedView(R.id.obnovio_rate_edit) as EditText).text?.toString()

        // Checks run in the order amount, term, rate, and only the first blank field gets a toast.
        if (moneyInvestedInput.isBlankOrNull()) {
            Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
            return false
        }
        if (timeInput.isBlankOrNull()) {
            Toast.makeText(activity, "请输入投资期限", Toast.LENGTH_SHORT).show()
            return false
        }
        if (rateInput.isBlankOrNull()) {
            Toast.makeText(activity, "请输入利率", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun String?.isBlankOrNull(): Boolean {
        // Text made only of whitespace counts as blank, so "  " is rejected as well.
        return this == null || this.trim().isEmpty()
    }

    /**
     * Clears the form back to its unanswered state: the result fields show the "*****" mask and
     * the detail link is hidden, so a result cannot be opened after clearing. The mode, the
     * spinner choice and the stored bean are left as they were.
     */
    private fun clearInputs() {
        (findCachedView(R.id.obnovio_money_value) as TextView).text = "*****"
        (findCachedView(R.id.obnovio_totle_value) as TextView).text = "*****"
        (findCachedView(R.id.obnovio_investment_money_value) as EditText).text.clear()
        (findCachedView(R.id.obnovio_investment_date_value) as EditText).text.clear()
        (findCachedView(R.id.obnovio_rate_edit) as EditText).text.clear()
        (findCachedView(R.id.obnovio_detail) as TextView).visibility = View.GONE
    }

    /**
     * Sets up the title bar, the method list and every click handler; it must run after
     * setContentView because findCachedView searches the inflated layout.
     */
    private fun initViews() {
        // 设置标题
        (findCachedView(R.id.title_bar_back) as ImageView).visibility = View.VISIBLE
        (findCachedView(R.id.title_bar_back) as ImageView).setOnClickListener { finish() }
        (findCachedView(R.id.title_bar_title) as TextView).text = "复利计算"
        (findCachedView(R.id.title_bar_other) as TextView).text = "清空"
        // Starts with the compound method list, which matches the starting mode of 1.
        ways = resources.getStringArray(R.array.fl_ways)
        waysAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ways)
        (findCachedView(R.id.obnovio_ways) as Spinner).adapter = waysAdapter
        waysAdapter?.notifyDataSetChanged()

        (findCachedView(R.id.title_bar_other) as TextView).setOnClickListener { clearInputs() }

        // 设置详细按钮
        (findCachedView(R.id.obnovio_detail) as TextView).setOnClickListener { openDetailPage() }

        // 设置模式切换
        (findCachedView(R.id.obnovio_fl) as TextView).setOnClickListener { setMode(1) }
        (findCachedView(R.id.obnovio_bj) as TextView).setOnClickListener { setMode(2) }
        (findCachedView(R.id.obnovio_dt) as TextView).setOnClickListener { setMode(3) }
        (findCachedView(R.id.obnovio_dt_bj) as TextView).setOnClickListener { setMode(4) }
        (findCachedView(R.id.ction_calculate) as TextView).setOnClickListener { calculate() }
    }

    /**
     * Opens the detail screen with the bean as it stands at the moment of the click, so a later
     * calculation does not change a screen already opened.
     */
    private fun openDetailPage() {
        val intent = Intent()
        // The receiving activity must read the bean under the key "time", and ObnovioBean must be
        // Serializable to travel in the bundle.
        intent.setClass(this.activity, ObnoVioDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("time", bean)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Stores the mode, then resets all four tabs to theme-colored text on white, and lets the
     * matching branch give the chosen tab white text on the theme color. The clear button stays
     * hidden until the next calculation shows it again.
     */
    private fun setMode(mode: Int) {
        this.mode = mode
        (findCachedView(R.id.obnovio_fl) as TextView).setTextColor(resources.getColor(R.color.theme_color))
        (findCachedView(R.id.obnovio_bj) as TextView).setTextColor(resources.getColor(R.color.theme_color))
        (findCachedView(R.id.obnovio_dt) as TextView).setTextColor(resources.getColor(R.color.theme_color))
        (findCachedView(R.id.obnovio_dt_bj) as TextView).setTextColor(resources.getColor(R.color.theme_color))
        (findCachedView(R.id.obnovio_fl) as TextView).setBackgroundColor(resources.getColor(R.color.white))
        (findCachedView(R.id.obnovio_bj) as TextView).setBackgroundColor(resources.getColor(R.color.white))
        (findCachedView(R.id.obnovio_dt) as TextView).setBackgroundColor(resources.getColor(R.color.white))
        (findCachedView(R.id.obnovio_dt_bj) as TextView).setBackgroundColor(resources.getColor(R.color.white))
        (findCachedView(R.id.title_bar_other) as TextView).visibility = View.GONE

        // Each branch relabels the form for its mode, loads that mode's method array and returns
        // the id of the tab to highlight.
        val selectedViewId = when (mode) {
            1 -> {
                (findCachedView(R.id.obnovio_title) as TextView).text = (findCachedView(R.id.obnovio_fl) as TextView).text
                (findCachedView(R.id.obnovio_sub_title) as TextView).text = "计算收益"
                (findCachedView(R.id.obnovio_investment_money_str) as TextView).text = "复利现值"
                (findCachedView(R.id.obnovio_money_str) as TextView).text = "复利本金"
                (findCachedView(R.id.obnovio_totle_str) as TextView).text = "复利终值"
                (findCachedView(R.id.obnovio_investment_ways) as TextView).text = "复利方式"
                // Giving the spinner a new adapter starts it at the first entry, so any earlier
                // method choice is lost on every tab change.
                ways = resources.getStringArray(R.array.fl_ways)
                waysAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ways)
                (findCachedView(R.id.obnovio_ways) as Spinner).adapter = waysAdapter
                waysAdapter?.notifyDataSetChanged()
                (findCachedView(R.id.obnovio_fl) as TextView).setTextColor(resources.getColor(R.color.white))
                R.id.obnovio_fl
            }
            2 -> {
                (findCachedView(R.id.obnovio_title) as TextView).text = (findCachedView(R.id.obnovio_bj) as TextView).text
                (findCachedView(R.id.obnovio_sub_title) as TextView).text = "反算本金"
                (findCachedView(R.id.obnovio_investment_money_str) as TextView).text = "复利终值"
                (findCachedView(R.id.obnovio_money_str) as TextView).text = "复利本金"
                (findCachedView(R.id.obnovio_totle_str) as TextView).text = "复利终值"
                (findCachedView(R.id.obnovio_investment_ways) as TextView).text = "复利方式"
                ways = resources.getStringArray(R.array.fl_ways)
                waysAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ways)
                (findCachedView(R.id.obnovio_ways) as Spinner).adapter = waysAdapter
                waysAdapter?.notifyDataSetChanged()
                (findCachedView(R.id.obnovio_bj) as TextView).setTextColor(resources.getColor(R.color.white))
                R.id.obnovio_bj
            }
            3 -> {
                (findCachedView(R.id.obnovio_title) as TextView).text = (findCachedView(R.id.obnovio_dt) as TextView).text
                (findCachedView(R.id.obnovio_sub_title) as TextView).text = "计算收益"
                (findCachedView(R.id.obnovio_investment_money_str) as TextView).text = "定投现值"
                (findCachedView(R.id.obnovio_money_str) as TextView).text = "每次定投"
                (findCachedView(R.id.obnovio_totle_str) as TextView).text = "定投终值"
                (findCachedView(R.id.obnovio_investment_ways) as TextView).text = "定投方式"
                // Fixed-investment modes load dt_ways, whose labels are matched against the
                // strings in calculate.
                ways = resources.getStringArray(R.array.dt_ways)
                waysAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ways)
                (findCachedView(R.id.obnovio_ways) as Spinner).adapter = waysAdapter
                waysAdapter?.notifyDataSetChanged()
                (findCachedView(R.id.obnovio_dt) as TextView).setTextColor(resources.getColor(R.color.white))
                R.id.obnovio_dt
            }
            4 -> {
                (findCachedView(R.id.obnovio_title) as TextView).text = (findCachedView(R.id.obnovio_dt_bj) as TextView).text
                (findCachedView(R.id.obnovio_sub_title) as TextView).text = "反算定投本金"
                (findCachedView(R.id.obnovio_investment_money_str) as TextView).text = "定投终值"
                (findCachedView(R.id.obnovio_money_str) as TextView).text = "每次定投"
                (findCachedView(R.id.obnovio_totle_str) as TextView).text = "定投终值"
                (findCachedView(R.id.obnovio_investment_ways) as TextView).text = "定投方式"
                ways = resources.getStringArray(R.array.dt_ways)
                waysAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ways)
                (findCachedView(R.id.obnovio_ways) as Spinner).adapter = waysAdapter
                waysAdapter?.notifyDataSetChanged()
                (findCachedView(R.id.obnovio_dt_bj) as TextView).setTextColor(resources.getColor(R.color.white))
                R.id.obnovio_dt_bj
            }
            else -> return
        }

        (findCachedView(selectedViewId) as TextView).setBackgroundColor(resources.getColor(R.color.theme_color))
    }

    /**
     * Looks up a view in viewCache and falls back to findViewById on a miss, storing the result.
     * An id that is not in the inflated layout makes the !! throw a NullPointerException.
     */
    fun findCachedView(viewId: Int): View {
        var view = viewCache[viewId]
        if (view == null) {
            view = this.findViewById(viewId)
            viewCache[viewId] = view
        }
        return view!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, since every view lookup depends on it.
        setContentView(R.layout.activity_obnovio_new)
        initViews()
    }

    override fun onPause() {
        super.onPause()
        // MobclickAgent's onPause and onResume are called as a pair so the analytics library can
        // time this screen's sessions.
        MobclickAgent.onPause(this)
    }

    public override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
}
