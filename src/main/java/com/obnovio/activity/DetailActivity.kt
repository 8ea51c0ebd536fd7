/*
 * Shows one record's details in a single-page pager and lets the user leave or delete it after
 * confirming. onCreate inflates the layout, then initView reads the record from the launching
 * intent, points both title-bar buttons at this activity and builds the pager. onClick closes the
 * screen on back; the other button opens a confirmation dialog whose positive choice removes the
 * record through RecordStore and then finishes.
 */
package com.obnovio.activity

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.obnovio.R
import com.obnovio.ResourceIds.IdRes
import com.obnovio.adapter.DetailPagerAdapter
import com.obnovio.util.RecordStore
import com.obnovio.model.ObnovioBean
import com.obnovio.detail.DetailFragment

class DetailActivity: AppCompatActivity(), View.OnClickListener{

    /**
     * Nullable, but initView assigns it during onCreate, before any click can reach onClick.
     */
    private var bean: ObnovioBean?=null
    private lateinit var pagerAdapter : DetailPagerAdapter
    private lateinit var fragments : ArrayList<Fragment>
    /**
     * Lets the anonymous dialog listener reach the activity, since `this` inside it refers to the
     * listener.
     */
    private val self: DetailActivity = this

    private  fun  initView(){
        // The launching intent must carry a ObnovioBean under "data"; without it this cast throws.
        bean = intent.getSerializableExtra("data") as ObnovioBean

        val title = findViewById<TextView>(IdRes.title_bar_title)
        title.text = "详情"

        val delete = findViewById<TextView>(IdRes.title_bar_other)
        delete.text = "删除"

        val back =  findViewById<ImageView>(IdRes.title_bar_back)
        back.setOnClickListener(this)
        delete.setOnClickListener(this)

        fragments = ArrayList()
        // The pager holds exactly one page, the detail fragment for this record.
        fragments.add(DetailFragment.create(bean!!))

        pagerAdapter = DetailPagerAdapter(supportFragmentManager, fragments)
        val pager = findViewById<ViewPager>(IdRes.ction_detail_viewpager)
        pager.adapter = pagerAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ction_detail)
        // Must run after setContentView; before the layout is inflated, findViewById finds nothing
        // and setting the text fails.
        initView()
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.title_bar_back->{
                finish()
            }

            R.id.title_bar_other->{
                val  builder = AlertDialog.Builder(self)
                builder.setTitle("提示")
                builder.setMessage("确定要删除吗")
                builder.setNegativeButton("取消", CancelListener())
                builder.setPositiveButton("确定", object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // The record is deleted before the toast and finish, so leaving the screen
                        // always follows the deletion.
                        RecordStore.delete(self,bean)
                        Toast.makeText(self, "删除成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                })
                builder.show()
            }
        }
    }

    /**
     * Does nothing itself; the dialog closes on any button press, so cancelling just dismisses it.
     */
    private class CancelListener: DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {

        }
    }
}
