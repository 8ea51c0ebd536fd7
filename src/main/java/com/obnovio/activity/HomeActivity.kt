/*
 * Runs a four-mode savings calculator screen: compound final value, compound principal,
 * monthly-deposit final value and monthly-deposit amount. Picking a radio button sets mode and
 * relabels the shared input fields. The calculate and detail buttons first run validateInput for
 * that mode, then calculate, which reads the fields, asks ObnovioPresenter for the result and
 * fills a new ObnovioBean. That bean is the state the other actions share: save hands it to
 * RecordStore and detail passes it to DetailActivity, so both depend on calculate having run.
 * Views are found through a lazily built cache keyed by id.
 */
package com.obnovio.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.obnovio.R
import com.obnovio.ResourceIds.Id.ction_calculate
import com.obnovio.ResourceIds.Id.ction_clear
import com.obnovio.ResourceIds.Id.ction_date_edit
import com.obnovio.ResourceIds.Id.ction_date_txt
import com.obnovio.ResourceIds.Id.ction_detail
import com.obnovio.ResourceIds.Id.ction_interest_edit
import com.obnovio.ResourceIds.Id.ction_interest_txt
import com.obnovio.ResourceIds.Id.ction_number_edit
import com.obnovio.ResourceIds.Id.ction_number_layout
import com.obnovio.ResourceIds.Id.ction_number_txt
import com.obnovio.ResourceIds.Id.ction_option
import com.obnovio.ResourceIds.Id.ction_principal_edit
import com.obnovio.ResourceIds.Id.ction_principal_txt
import com.obnovio.ResourceIds.Id.ction_record
import com.obnovio.ResourceIds.Id.ction_result
import com.obnovio.ResourceIds.Id.ction_save
import com.obnovio.util.RecordStore
import com.obnovio.util.ObnovioPresenter
import com.obnovio.util.IdGenerator
import com.obnovio.util.DateUtil
import com.obnovio.model.ObnovioBean

import java.util.HashMap

class HomeActivity : AppCompatActivity(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Kept so code inside apply blocks, where this is the Intent or Bundle, can still pass the
     * activity as a Context.
     */
    private val activity = this
    private val presenter = ObnovioPresenter()
    /**
     * Holds the last calculation. Save and detail see the values from the latest calculate, not
     * the current text of the fields.
     */
    private var bean = ObnovioBean()
    /**
     * Stays null until the first findCachedView call creates it.
     */
    private var viewCache: HashMap<Int, View>? = null
    // 1 = compound final value, 2 = compound principal, 3 = regular final value, 4 = regular principal
    private var mode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_main)
        initViews()
    }

    // Looks a view up once and keeps it for later calls
    fun <T : View> findCachedView(rid: Int): T? {
        // Creates the map on first use and keeps it in viewCache. Ids are resolved against the
        // content view set in onCreate, so cached views are only valid while that layout stays.
        val cache = viewCache ?: HashMap<Int, View>()
        viewCache = cache
        var v = cache[rid]
        // A view missing from the layout leaves null in the map, so the lookup runs again on the
        // next call for that id.
        if (v == null) {
            v = findViewById(rid)
            cache[rid] = v
        }
        // T is not reified, so this cast is unchecked; the view's real type is only checked where
        // the caller uses it as T.
        @Suppress("UNCHECKED_CAST")
        return v as? T
    }

    private fun initViews() {
        // Wires the five buttons to onClick and the mode radio group to onCheckedChanged; both
        // dispatch on view id.
        findCachedView<TextView>(ction_clear)?.setOnClickListener(this)
        findCachedView<TextView>(ction_save)?.setOnClickListener(this)
        findCachedView<TextView>(ction_detail)?.setOnClickListener(this)
        findCachedView<TextView>(ction_record)?.setOnClickListener(this)
        findCachedView<TextView>(ction_calculate)?.setOnClickListener(this)
        findCachedView<RadioGroup>(ction_option)?.setOnCheckedChangeListener(this)
    }

    /**
     * Runs only when the selection changes, so mode keeps its initial 1 until the user picks
     * another button. Each branch sets mode first, then relabels the four shared inputs and the
     * result hint, because the same EditTexts mean different things in each mode.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.ction_compound -> {
                mode = 1

                findCachedView<TextView>(ction_result)?.hint = "复利结果"

                findCachedView<TextView>(ction_principal_txt)?.text = "存入本金"
                findCachedView<EditText>(ction_principal_edit)?.hint = "输入本金"

                findCachedView<TextView>(ction_date_txt)?.text = "存入年限"
                findCachedView<EditText>(ction_date_edit)?.hint = "输入年限"

                findCachedView<TextView>(ction_interest_txt)?.text = "年利率(%)"
                findCachedView<EditText>(ction_interest_edit)?.hint = "输入年利率"

                findCachedView<TextView>(ction_number_txt)?.text = "年复利次数"
                findCachedView<EditText>(ction_number_edit)?.hint = "输入复利次数"

                // The yearly compounding count only applies to modes 1 and 2; modes 3 and 4 hide
                // its row, and validateInput does not require it for them.
                findCachedView<android.widget.LinearLayout>(ction_number_layout)?.visibility = View.VISIBLE
            }
            R.id.ction_surely -> {
                // The compounding-count label is left as it is here, since its row is hidden in
                // this mode.
                mode = 3

                findCachedView<TextView>(ction_result)?.hint = "定投结果"

                findCachedView<TextView>(ction_principal_txt)?.text = "每月定投"
                findCachedView<EditText>(ction_principal_edit)?.hint = "输入定投"

                findCachedView<TextView>(ction_date_txt)?.text = "定投年限"
                findCachedView<EditText>(ction_date_edit)?.hint = "输入定投年限"

                findCachedView<TextView>(ction_interest_txt)?.text = "年利率(%)"
                findCachedView<EditText>(ction_interest_edit)?.hint = "输入年利率"

                findCachedView<android.widget.LinearLayout>(ction_number_layout)?.visibility = View.GONE
            }
            R.id.ction_interest -> {
                mode = 4

                findCachedView<TextView>(ction_result)?.hint = "每月定投金额"

                // Mode 4 inverts mode 3: the principal field takes the target final value and the
                // result is the monthly deposit.
                findCachedView<TextView>(ction_principal_txt)?.text = "定投终值"
                findCachedView<EditText>(ction_principal_edit)?.hint = "输入终值"

                findCachedView<TextView>(ction_date_txt)?.text = "定投年限"
                findCachedView<EditText>(ction_date_edit)?.hint = "输入定投年限"

                findCachedView<TextView>(ction_interest_txt)?.text = "年利率(%)"
                findCachedView<EditText>(ction_interest_edit)?.hint = "输入年利率"

                findCachedView<android.widget.LinearLayout>(ction_number_layout)?.visibility = View.GONE
            }
            R.id.ction_principal -> {
                mode = 2

                findCachedView<TextView>(ction_result)?.hint = "复利本金"

                // Mode 2 inverts mode 1: the principal field takes the wanted final value and the
                // result is the principal needed.
                findCachedView<TextView>(ction_principal_txt)?.text = "复利终值"
                findCachedView<EditText>(ction_principal_edit)?.hint = "输入终值"

                findCachedView<TextView>(ction_date_txt)?.text = "存入年限"
                findCachedView<EditText>(ction_date_edit)?.hint = "输入年限"

                findCachedView<TextView>(ction_interest_txt)?.text = "年利率(%)"
                findCachedView<EditText>(ction_interest_edit)?.hint = "输入年利率"

                findCachedView<TextView>(ction_number_txt)?.text = "年复利次数"
                findCachedView<EditText>(ction_number_edit)?.hint = "输入复利次数"

                findCachedView<android.widget.LinearLayout>(ction_number_layout)?.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ction_calculate -> {
                // Calculation runs only when every field the current mode needs is non-empty;
                // otherwise validateInput shows a toast.
                if (validateInput()) {
                    calculate()
                }
            }
            R.id.ction_save -> {
                val result = findCachedView<TextView>(ction_result)
                // An empty result text, as after clear or before any calculation, blocks saving.
                // Otherwise the bean from the last calculate is stored, even if the fields were
                // edited since then.
                val message = if (result?.text.isNullOrEmpty()) "请先计算" else {
                    RecordStore.save(activity, bean)
                    "保存成功"
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            R.id.ction_clear -> {
                // Emptying the result is what makes a later save refuse until the next calculate;
                // bean itself is left unchanged.
                findCachedView<TextView>(ction_result)?.text = ""

                findCachedView<EditText>(ction_principal_edit)?.setText("")
                findCachedView<EditText>(ction_date_edit)?.setText("")
                findCachedView<EditText>(ction_interest_edit)?.setText("")
                findCachedView<EditText>(ction_number_edit)?.setText("")
            }
            R.id.ction_detail -> {
                if (validateInput()) {
                    // Recalculates before opening so the bean passed on matches the current
                    // fields.
                    calculate()
                    openDetail()
                }
            }
            R.id.ction_record -> {
                openRecordList()
            }
        }
    }

    private fun openDetail() {
        val intent = Intent().apply { setClass(activity, DetailActivity::class.java) }
        // ObnovioBean goes through putSerializable, so it must stay Serializable; the detail
        // screen receives it under the key "data".
        val bundle = Bundle().apply { putSerializable("data", bean) }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun openRecordList() {
        val intent = Intent().apply { setClass(activity, RecordListActivity::class.java) }
        startActivity(intent)
    }

    private fun validateInput(): Boolean {
        // Trimmed text, so input made only of spaces counts as empty.
        val principalRes = findCachedView<EditText>(ction_principal_edit)?.text?.toString()?.trim()
        val dateRes = findCachedView<EditText>(ction_date_edit)?.text?.toString()?.trim()
        val interestRes = findCachedView<EditText>(ction_interest_edit)?.text?.toString()?.trim()
        val numberRes = findCachedView<EditText>(ction_number_edit)?.text?.toString()?.trim()
        // Checks the fields in on-screen order and reports only the first empty one. Only
        // emptiness is checked; text that is not a number passes on to calculate.
        val message = when (mode) {
            1 -> when {
                principalRes.isNullOrEmpty() -> "请输入本金"
                dateRes.isNullOrEmpty() -> "请输入年限"
                interestRes.isNullOrEmpty() -> "请输入年利率"
                numberRes.isNullOrEmpty() -> "请输入复利次数"
                else -> return true
            }
            3 -> when {
                principalRes.isNullOrEmpty() -> "请输入每月定投金额"
                dateRes.isNullOrEmpty() -> "请输入定投年限"
                interestRes.isNullOrEmpty() -> "请输入年利率"
                else -> return true
            }
            4 -> when {
                principalRes.isNullOrEmpty() -> "请输入定投终值"
                dateRes.isNullOrEmpty() -> "请输入定投年限"
                interestRes.isNullOrEmpty() -> "请输入年利率"
                else -> return true
            }
            2 -> when {
                principalRes.isNullOrEmpty() -> "请输入复利终值"
                dateRes.isNullOrEmpty() -> "请输入年限"
                interestRes.isNullOrEmpty() -> "请输入年利率"
                numberRes.isNullOrEmpty() -> "请输入复利次数"
                else -> return true
            }
            else -> return true
        }
        // Reached only when a branch produced a message, since every passing branch returns true
        // directly.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        return false
    }

    private fun calculate() {
        var result = ""
        // A fresh bean for each calculation, so fields set in a previous mode do not carry over.
        bean = ObnovioBean()
        // Reads untrimmed text, unlike validateInput; a missing view would make ?.text.toString()
        // give "null".
        val p = findCachedView<EditText>(ction_principal_edit)?.text.toString()
        val d = findCachedView<EditText>(ction_date_edit)?.text.toString()
        val i = findCachedView<EditText>(ction_interest_edit)?.text.toString()
        val n = findCachedView<EditText>(ction_number_edit)?.text.toString()

        // The id is derived from the current time in milliseconds through IdGenerator.
        bean.id = IdGenerator.generate(System.currentTimeMillis().toString())
        bean.term = d
        bean.rate = i
        bean.number = n
        bean.date = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
        // type records the mode so the saved bean and the detail screen can tell how principal and
        // finalValue were filled.
        bean.type = mode

        when (mode) {
            1 -> {
                result = presenter.compoundFinalValue(p, i, d, n)
                bean.principal = p
                bean.finalValue = result
            }
            2 -> {
                // Mode 2 swaps roles: the entered final value goes to finalValue and the computed
                // amount to principal.
                result = presenter.compoundPrincipal(p, i, d, n)
                bean.principal = result
                bean.finalValue = p
            }
            3 -> {
                result = presenter.regularFinalValue(p, i, d)
                bean.principal = p
                bean.finalValue = result
            }
            4 -> {
                // As the detail reads type 4: the entered final value in principal and the
                // computed monthly amount in finalValue.
                result = presenter.regularPrincipal(p, i, d)
                bean.principal = p
                bean.finalValue = result
            }
        }
        // Modes 3 and 4 invest monthly: the detail reads the term in months and the rate a month.
        if (mode > 2) {
            bean.calcKind = 2
            bean.term = (d.toDouble() * 12).toString()
            bean.rate = (i.toDouble() / 12).toString()
        }

        // The result text also serves as the flag that save checks before storing the bean.
        findCachedView<TextView>(ction_result)?.text = result
    }
}
