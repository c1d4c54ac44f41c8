/*
 * Wraps a subclass's content in a shared layout that has a top bar (back button, title and menu
 * text) and a loading overlay. onCreate inflates that layout and colours the status bar. A
 * subclass then calls one of the setContentViews overloads; each of them passes its arguments to
 * contentView, which installs the layout, wires the shared click listener, fills the title and
 * menu, and adds the subclass view. The show and hide methods toggle parts of the same binding, so
 * they need onCreate to have run first.
 */
package com.elrelix.iot.poweros_pd.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.databinding.ActivityBaseBinding
import com.elrelix.iot.poweros_pd.statusbar.StatusBarUtils
import kotlin.text.isBlank

open class BaseActivity : AppCompatActivity(),IBaseView {

    /**
     * Taken from the runtime class, so each subclass reports its own simple name through getTAG.
     */
    @JvmField protected val TAG: String = javaClass.simpleName

    /**
     * Assigned in onCreate; any use before super.onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityBaseBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBaseBinding.inflate(layoutInflater)

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.top_color), false)

    }

    fun setContentViews(view: View) {
        contentView(0, null, view, 0, null)
    }


    fun setContentViews(title: CharSequence, view: View, menu: CharSequence) {
        contentView(0, title, view, 0, menu)
    }

    fun setContentViews(titleResId: Int, view: View, menuResId: Int) {
        contentView(titleResId, null, view, menuResId, null)
    }

    fun setContentViews(titleResId: Int, view: View) {
        contentView(titleResId, null, view, 0, null)
    }

    fun setContentViews(title: CharSequence, view: View) {
        contentView(0, title, view, 0, null)
    }

    /**
     * A resource id of 0 means none, and a positive id takes precedence over the matching text, so
     * setContentViews(titleResId, view) yields the string of that id as the title. Each call adds
     * the view to the frame again.
     */
    private fun contentView(titleResId: Int, title: CharSequence?, view: View, menuResId: Int, menu: CharSequence?) {
        setContentView(binding.root)

        binding.top.imBaseBack.setOnClickListener(listner)

        // The parameter is shadowed so that a positive menuResId can replace the text passed in.
        var menu = menu
        if (menuResId > 0) {
            menu = getString(menuResId)
        }
        // A null menu leaves the menu text empty.
        binding.top.tvBaseMenu.text = menu
        // Only a given menu takes taps; menuClick is the subclass's answer to them.
        if (menu != null) binding.top.tvBaseMenu.setOnClickListener(listner)

        // The title is the resource string if titleResId > 0, otherwise "" for a null or blank
        // title such as "  ", otherwise the title as given.
        var name:String
        if (titleResId > 0) {
            name = getString(titleResId)
        }else if(title==null || title.isBlank()){
            name =""
        }else{
            name = title.toString()
        }

        binding.top.tvBaseTitle.text= name

        // addView rejects a view that already has a parent, so the view must not be attached
        // elsewhere.
        binding.baseFrameContent.addView(view)
    }




    /**
     * A single listener serves both the back button and the menu, and it dispatches on the tapped
     * view's id.
     */
    val listner : View.OnClickListener = View.OnClickListener {
        when(it.id){
            R.id.im_base_back //返回事件
            ->onBack(it)
            R.id.tv_base_menu //菜单事件
             ->menuClick()
        }
    }





    /**
     * By default this closes the activity; overriding it lets a subclass intercept the back
     * button.
     */
    open fun onBack(v: View) {
        finish()
    }

    override fun menuClick() {
        TODO("Not yet implemented")
    }

    /**
     * The overlay is shown without the grey background.
     */
    override fun showLoading() {
        showLoading(false)
    }

    /**
     * True gives the overlay a semi-transparent grey background; false gives it a transparent one.
     */
    override fun showLoading(isNeedBackground: Boolean) {
        if (isNeedBackground){
            binding.loading.loadtingView.setBackgroundResource(R.color.transparent_grey51)
        }else{
            binding.loading.loadtingView.setBackgroundResource(R.color.transparent)
        }
        binding.loading.loadtingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loading.loadtingView.visibility = View.GONE
    }

    override fun hideBackBtn() {
        binding.top.imBaseBack.visibility = View.GONE
    }

    override fun showBackBtn() {
        binding.top.imBaseBack.visibility = View.VISIBLE
    }

    override fun hideMenu() {
        binding.top.tvBaseMenu.visibility = View.GONE
    }

    override fun showMenu() {
        binding.top.tvBaseMenu.visibility = View.VISIBLE
    }

    override fun showTop() {
        binding.top.baseTopView.visibility = View.VISIBLE

    }

    override fun hideTop() {
        binding.top.baseTopView.visibility = View.GONE

    }

    override fun getTAG(): String? {
        return TAG
    }


}
