/*
 * Fills a detail screen for one ObnovioBean. The header fields and colours depend on bean.type:
 * types 1 and 2 share one layout of labels, and types 3 and 4 share another. The period unit comes
 * from calcKind. Below the header, a RecyclerView lists the CalcResult rows that
 * ObnovioPresenter.calculate returns. Instances come from create, which stores the bean under the
 * "time" argument. bindData reads that argument in onActivityCreated, after onCreateView has
 * inflated the views it writes to. Numbers are parsed with DateUtil.parse and shown with
 * DateUtil.formatNumber.
 */
package com.obnovio.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.obnovio.R
import com.obnovio.util.ObnovioPresenter
import com.obnovio.util.DateUtil
import com.obnovio.model.CalcResult
import com.obnovio.model.ObnovioBean
import kotlinx.android.synthetic.main.fragment_detail.*

class DetailFragment : Fragment() {

    private var bean: ObnovioBean? = null

    // This is the adapter's backing list. bindData clears and refills it, so a repeated bind does
    // not duplicate rows.
    private val detailList = ArrayList<CalcResult>()

    private val calculator = ObnovioPresenter()

    companion object {
        // Must be used to build the fragment, because bindData depends on the "time" argument it
        // sets.
        fun create(obnovioBean: ObnovioBean): DetailFragment {
            val fragment = DetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("time", obnovioBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun bindData(){
        // The cast throws if the arguments are missing or hold no ObnovioBean.
        bean = this.arguments?.getSerializable("time") as ObnovioBean
        var date: String?

        var dateUnit: String? = "日"
        var dateType: String?
        when (bean?.type) {
            1, 2 -> {
                if (bean?.type == 1) {
                    detail_title.text = "复利"
                    detail_title.setBackgroundResource(R.drawable.fornt_single_ction_color_shape)
                    detail_item_root.setBackgroundResource(R.color.fornt_single_ction_color_light)
                } else if (bean?.type == 2) {
                    detail_title.text = "本金"
                    detail_title.setBackgroundResource(R.drawable.fornt_simple_ction_color_shape)
                    detail_item_root.setBackgroundResource(R.color.fornt_simple_ction_color_light)
                }
                detail_principal_txt.text = "复利本金:"
                detail_principal_value.text = bean?.principal

                detail_date_txt.text = "投资期限:"
                date = bean?.term

                // calcKind 1 means years, 2 months and 3 days. Any other value blanks both the
                // unit and the type text. For example, term "5" with calcKind 1 gives "5年" and the
                // label "年利率：".
                val type = bean?.calcKind
                if (type == 1) {
                    date += "年"
                    dateUnit = "年"
                    dateType = "按年"
                } else if (type == 2) {
                    date += "月"
                    dateType = "按月"
                    dateUnit = "月"
                } else if (type == 3) {
                    date += "日"
                    dateType = "按日"
                } else {
                    dateType = ""
                    dateUnit = ""
                }

                detail_date_value.text = date
                detail_interest_txt.text = dateUnit + "利率："
                detail_interest_value.text = DateUtil.formatNumber(DateUtil.parse(bean?.rate)) + "%"
                detail_date_type_value.text = dateType

                // Interest is the final value minus the principal. For example, finalValue "1100"
                // and principal "1000" show 100.
                val value = DateUtil.parse(bean?.finalValue) - DateUtil.parse(bean?.principal)
                detail_interest_total.text = DateUtil.formatNumber(value)
                detail_total.text = bean?.finalValue

                detail_interest_total_txt.text = "复利利息:"
                detail_total_txt.text = "复利终值:"
            }
            // Both types share these labels and the unit logic. Their values differ below.
            3, 4 -> {
                detail_principal_txt.text = "每次定投:"
                detail_interest_total_txt.text = "定投利息:"
                detail_total_txt.text = "定投终值:"
                detail_date_txt.text = "投资期限:"
                date = bean?.term
                val type = bean?.calcKind
                if (type == 1) {
                    date += "年"
                    dateUnit = "年"
                    dateType = "按年"
                } else if (type == 2) {
                    date += "月"
                    dateUnit = "月"
                    dateType = "按月"
                } else if (type == 3) {
                    date += "日"
                    dateUnit = "日"
                    dateType = "按日"
                } else {
                    dateType = ""
                    dateUnit = ""
                }

                detail_date_value.text = date
                detail_interest_txt.text = dateUnit + "利率："
                detail_interest_value.text = DateUtil.formatNumber(DateUtil.parse(bean?.rate)) + "%"
                detail_date_type_value.text = dateType

                if (bean?.type == 3) {
                    detail_title.text = "定投"
                    detail_title.setBackgroundResource(R.drawable.pink_ction_color_shape)
                    detail_item_root.setBackgroundResource(R.color.pink_ction_color_light)

                    detail_total.text = bean?.finalValue
                    detail_principal_value.text = bean?.principal
                    // Example: principal 100 per period, term 12 and finalValue 1300 give 1300 −
                    // 100 × 12 = 100.
                    var value = DateUtil.parse(bean?.finalValue)
                    var amount = DateUtil.parse(bean?.principal)
                    var term = DateUtil.parse(bean?.term)
                    // 利息 = 终值 - 每次定投 × 期数
                    var interest = value - amount * term
                    detail_interest_total.text = DateUtil.formatNumber(interest)
                } else if (bean?.type == 4) {
                    detail_title.text = "本利"
                    detail_title.setBackgroundResource(R.drawable.green_ction_color_shape)
                    detail_item_root.setBackgroundResource(R.color.green_ction_color_light)

                    // Type 4 swaps the fields: the principal line shows finalValue and the total
                    // line shows principal.
                    detail_principal_value.text = bean?.finalValue
                    detail_total.text = bean?.principal
                    var amount = DateUtil.parse(bean?.principal)
                    var value = DateUtil.parse(bean?.finalValue)
                    var term = DateUtil.parse(bean?.term)
                    // 利息 = 终值 - 每次投入 × 期数
                    value = value * term
                    var interest = amount - value
                    detail_interest_total.text = DateUtil.formatNumber(interest)
                }
            }
        }

        detailList.clear()
        // The presenter receives the same bean, including the null or unknown types skipped above.
        detailList.addAll(calculator.calculate(bean))

        detail_recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // A new adapter is built on each bind, showing detailList as it is at that moment.
        detail_recycler.adapter = object : CommonAdapter<CalcResult>(context, R.layout.item_detail, detailList) {
            override fun convert(holder: ViewHolder, detailBean: CalcResult, pos: Int) {
                // Rows are striped by term parity: even terms are grey, odd terms white.
                holder.setBackgroundColor(R.id.bg_layout, Color.parseColor(if(detailBean.term % 2 == 0) "#eeeeee" else "#FFFFFF"))
                holder.setText(R.id.term_value, detailBean.term.toString())
                holder.setText(R.id.rate_value, detailBean.rate.toString() + "%")
                holder.setText(R.id.amount_value, detailBean.amount.toString())
                holder.setText(R.id.tags_value, detailBean.label)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The views exist at this point because onCreateView has already returned the inflated
        // layout.
        bindData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching. The fragment manager adds the view to the container itself.
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }
}
