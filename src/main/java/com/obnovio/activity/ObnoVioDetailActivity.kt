/*
 * Shows one saved calculation record, passed in the "time" extra, as a single DetailFragment page
 * inside a view pager. The user can store the record with RecordStore or open RecordListActivity.
 * The right title-bar button's label acts as the only saved-state flag. initViews sets the label
 * by scanning the stored rows for a matching id, and onClick reads it back to choose between
 * saving and navigating. MobclickAgent is told about every resume and pause.
 */
package com.obnovio.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obnovio.R
import com.obnovio.adapter.DetailPagerAdapter
import com.obnovio.util.RecordStore
import com.obnovio.detail.DetailFragment
import com.obnovio.model.ObnovioBean
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_ction_detail.*

class ObnoVioDetailActivity : AppCompatActivity(), View.OnClickListener {

    // Set once in initViews and then reused by onClick to save this exact bean.
    private var selectedBean: ObnovioBean? = null

    private var fragments: ArrayList<Fragment>? = null

    private var pagerAdapter : DetailPagerAdapter? = null

    private val activity = this

    private fun initViews() {
        // The "time" extra must hold a ObnovioBean. The cast throws if it is missing or of another
        // type.
        selectedBean = intent.getSerializableExtra("time") as ObnovioBean

        title_bar_other.text = "保存"
        // 已保存过的记录显示为“记录”
        val list = RecordStore.load(activity).rows
        // With no stored rows the label stays "保存". Several matching rows still give "记录".
        if (list != null) {
            for (i in list) {
                // A record matches this bean by its id field alone.
                if (i.id == selectedBean?.id) {
                    title_bar_other.text = "记录"
                }
            }
        }
        title_bar_title.text = "详情"
        title_bar_back.setOnClickListener(this)
        title_bar_other.setOnClickListener(this)

        fragments = ArrayList()
        if (fragments != null) {
            // The pager only ever holds this one fragment, built from the same bean.
            fragments!!.add(DetailFragment.create(selectedBean!!))
        }
        pagerAdapter = DetailPagerAdapter(supportFragmentManager, fragments)

        this.ction_detail_viewpager.adapter = pagerAdapter
    }

    private fun openCompoundList() {
        val intent = Intent()
        intent.setClass(activity, RecordListActivity::class.java)
        startActivity(intent)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.title_bar_back -> {
                finish()
            }
            R.id.title_bar_other -> {
                // The decision depends only on the label text, so the strings here must stay
                // identical to those in initViews.
                if (title_bar_other.text.toString() == "保存") {
                    // The label flips before saving, so a second tap opens the list instead of
                    // storing a duplicate.
                    title_bar_other.text = "记录"
                    RecordStore.save(activity, selectedBean)
                    Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
                } else {
                    openCompoundList()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this);
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ction_detail)
        // Runs after setContentView because initViews reads the synthetic views of that layout.
        initViews()
    }
}
