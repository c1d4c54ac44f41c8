/*
 * Hosts the app's three bottom tabs and switches fragments in the R.id.content container, either
 * when the radio group changes or when a ReplaceFragmentEvent arrives over EventBus. Every switch,
 * whether from a tap or an event, goes through onCheckedChanged and then replace. Tab fragments
 * are created lazily and cached in fields. After that they are only hidden and shown, so each one
 * keeps its state once added. current_fragment tracks which fragment is visible.
 */
package com.elrelix.iot.poweros_pd.mvp

import android.os.Bundle
import android.view.KeyEvent
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.base.BaseActivity
import com.elrelix.iot.poweros_pd.databinding.ActivityMainBinding
import com.elrelix.iot.poweros_pd.event.ReplaceFragmentEvent
import com.elrelix.iot.poweros_pd.fragment.view.HomeFragment
import com.elrelix.iot.poweros_pd.fragment.view.MineFragment
import com.elrelix.iot.poweros_pd.fragment.view.StationFragment
import com.elrelix.iot.poweros_pd.utils.confirmExitApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {

    private lateinit var binding: ActivityMainBinding

    /**
     * The fragment now shown in the container. It is null until the first replace, which uses that
     * null to add a fragment without hiding anything.
     */
    private var current_fragment: Fragment? = null
    private lateinit var fragmentManager: FragmentManager

    /**
     * Cached tab fragments are created on first use and reused later, so replace can show the same
     * instance again.
     */
    private var homeFragment: HomeFragment? = null
    private var stationFragment: StationFragment? = null
    private var mineFragment: MineFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentViews("总览", binding.root, "退出")
        hideTop()
        // init reads binding.radioGroup, so it must run after the binding is inflated.
        init()
    }

    private fun init() {
        fragmentManager = supportFragmentManager
        binding.radioGroup.setOnCheckedChangeListener(this)
        homeFragment = HomeFragment.newInstance()
        replace(homeFragment!!)
    }


    private fun replace(fragment: Fragment) {
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.fragment_right_in,
            R.anim.fragment_left_out,
            R.anim.fragment_left_in,
            R.anim.fragment_right_out
        )
        // On the first call the fragment is added and becomes current. The identity check below
        // then finds it equal and does nothing more, so only one transaction is committed.
        if (current_fragment == null) {
            transaction.add(R.id.content, fragment).commit()
            current_fragment = fragment
        }
        // The old fragment is hidden rather than removed, so its view and state survive until it
        // is shown again. Selecting the tab that is already current changes nothing.
        if (current_fragment !== fragment) {
            if (!fragment.isAdded) { // 如果没被添加则就添加
                transaction.hide(current_fragment!!).add(R.id.content, fragment).commit()
            } else {
                transaction.hide(current_fragment!!).show(fragment).commit()
            }
            current_fragment = fragment
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.homeRadio -> {
                // Checking the button keeps the tab bar in step when this method is called from
                // onReplaceFragmentEvent rather than from a tap. If the group then calls back for
                // the same id, replace finds the fragment already current and does nothing.
                val radioButton = findViewById<RadioButton>(R.id.homeRadio)
                radioButton.isChecked = true
                if (homeFragment == null) homeFragment = HomeFragment.newInstance()
                replace(homeFragment!!)
            }
            R.id.stationRadio -> {
                val radioButton = findViewById<RadioButton>(R.id.stationRadio)
                radioButton.isChecked = true
                if (stationFragment == null) stationFragment = StationFragment.newInstance()
                replace(stationFragment!!)
            }
            R.id.mineRadio -> {
                val radioButton = findViewById<RadioButton>(R.id.mineRadio)
                radioButton.isChecked = true
                if (mineFragment == null) mineFragment = MineFragment.newInstance()
                replace(mineFragment!!)
            }
            else -> {
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed and exit is left to confirmExitApp, so the default
            // back handling does not run for this key.
            confirmExitApp(this)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // Fragment names are matched against the companion object class names
    @Subscribe
    fun onReplaceFragmentEvent(event: ReplaceFragmentEvent) {
        val fragmentName = event.fragmentName
        if (fragmentName == HomeFragment.javaClass.name) {
            onCheckedChanged(binding.radioGroup, R.id.homeRadio)
        } else if (fragmentName == StationFragment.javaClass.name) {
            // A bundle reaches StationFragment only when this event creates it. If a station
            // fragment already exists, the event's bundle is not applied and the cached instance
            // is shown as it is.
            if (stationFragment == null) {
                stationFragment = StationFragment.newInstance()
                stationFragment!!.arguments = event.bundle
            }
            onCheckedChanged(binding.radioGroup, R.id.stationRadio)
        } else if (fragmentName == MineFragment.javaClass.name) {
            onCheckedChanged(binding.radioGroup, R.id.mineRadio)
        }
    }
}
