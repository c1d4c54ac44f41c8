/*
 * Wraps a fragment's view in a base layout that carries a loading overlay. onCreateView should
 * return the result of setContentView, and the loading methods work only after that call.
 */
package com.elrelix.iot.poweros_pd.base

import android.view.View
import androidx.fragment.app.Fragment
import com.elrelix.iot.poweros_pd.databinding.FragmentBaseBinding

open class BaseFragment : Fragment(), IBaseFragmentView {

    private lateinit var baseBinding: FragmentBaseBinding

    /**
     * Each call inflates a fresh binding and replaces the previous one.
     */
    fun setContentView(view: View): View {
        baseBinding = FragmentBaseBinding.inflate(layoutInflater)
        baseBinding.baseFrameContent.addView(view)
        return baseBinding.root
    }

    override fun showLoadingView() {
        baseBinding.loading.loadtingView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        baseBinding.loading.loadtingView.visibility = View.GONE
    }
}
