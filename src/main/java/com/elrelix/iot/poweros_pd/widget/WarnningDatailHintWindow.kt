/*
 * Builds a full-width popup window whose content is inflated from the hint layout and wrapped in
 * its view binding. The binding is public, so the inflated child views can be reached from
 * outside.
 */
package com.elrelix.iot.poweros_pd.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.databinding.LayoutHintWindowBinding

class WarnningDatailHintWindow(context: Context?) :
    PopupWindow(context) {

    lateinit var binding: LayoutHintWindowBinding

    init {
        // The context is forced non-null, so passing null throws before any view is inflated.
        val inflater = (context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
        val contentView = inflater.inflate(R.layout.layout_hint_window, null)
        binding = LayoutHintWindowBinding.bind(contentView)
        this.contentView = binding.root

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable lets the popup take input, such as the back key, ahead of the views
        // behind it.
        isFocusable = true
        animationStyle = R.style.PopupAnimation

        setBackgroundDrawable(ColorDrawable(Int.MIN_VALUE))

    }
}
