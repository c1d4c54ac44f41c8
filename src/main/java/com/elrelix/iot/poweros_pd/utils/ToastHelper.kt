/*
 * Shows toasts and builds AlertDialogs. Each showdialog overload sets a title, message, icon,
 * buttons and custom view only when the corresponding value is supplied. It then creates the
 * dialog, makes it non-cancelable, shows it, and returns it so the caller can dismiss it later.
 */
package com.elrelix.iot.poweros_pd.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Toast

/**
 * Toast提示
 */

fun showTextShort(context: Activity, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

}

fun showTextCustom(context: Activity, msg: String) {

    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}


fun showTextShort(context: Context?, str: String) {
    Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
}


fun showTextLong(context: Context, str: String) {
    Toast.makeText(context, str, Toast.LENGTH_LONG).show()
}


fun showdialog(context: Context?, view: View?, cl: DialogInterface.OnClickListener?, quitcl: DialogInterface.OnClickListener?): AlertDialog? {
    // Passes no title or content and icon 0, so the dialog shows only the view and the two
    // buttons, each button appearing only if its listener is non-null.
    return showdialog(context, null, null, 0, view, cl, quitcl)
}


/**
 * 显示对话框
 *
 * @param context 上下文对象
 * @param content 内容
 * @param title   标题
 * @param icon    图标资源ID
 * @param view    布局View
 * @param cl      确定
 * @param quitcl  取消
 */
fun showdialog(context: Context?, content: String?, title: String?, icon: Int, view: View?, cl: DialogInterface.OnClickListener?,
               quitcl: DialogInterface.OnClickListener?): AlertDialog? {
    // Enables both buttons, so each one's visibility depends only on whether its listener is null.
    return showdialog(context, content, title, icon, view, cl, quitcl, true, true)
}

/**
 * 显示对话框
 *
 * @param context 上下文对象
 * @param content 内容
 * @param title   标题
 * @param icon    图标资源ID
 * @param view    布局View
 * @param cl      确定
 * @param quitcl  取消
 * @param isOk    是否显示确定按钮
 * @param isQuit  是否显示取消按钮
 */
fun showdialog(context: Context?, content: String?, title: String?, icon: Int, view: View?, cl: DialogInterface.OnClickListener?,
               quitcl: DialogInterface.OnClickListener?, isOk: Boolean, isQuit: Boolean): AlertDialog? {
    val builder = AlertDialog.Builder(context)
    if (!title.isNullOrEmpty()) {
        builder.setTitle(title)
    }
    if (!content.isNullOrEmpty()) {
        builder.setMessage(content)
    }
    // A resource ID of zero or below is treated as "no icon" and skipped.
    if (icon > 0) {
        builder.setIcon(icon)
    }
    // Both the listener and the flag are required. A null listener hides the button even when isOk
    // is true.
    if (cl != null && isOk) {
        builder.setPositiveButton("确定", cl)
    }
    if (quitcl != null && isQuit) {
        builder.setNegativeButton("取消", quitcl)
    }
    if (view != null) {
        builder.setView(view)
    }
    val dialog = builder.create()
    // Back presses and outside touches do not close the dialog. When both listeners are null, the
    // user has no button to close it, so it stays open until code dismisses it.
    dialog.setCancelable(false)
    dialog.show()
    return dialog
}


/**
 * Works like the flag-based overload, except that the caller supplies the button labels and a
 * button appears whenever its listener is non-null.
 */
fun showdialog(context: Context?, content: String?, title: String?, icon: Int, view: View?, cl: DialogInterface.OnClickListener?,
               quitcl: DialogInterface.OnClickListener?, confirmhint: String?, cancelhint: String?): AlertDialog? {
    val builder = AlertDialog.Builder(context)
    if (!title.isNullOrEmpty()) {
        builder.setTitle(title)
    }
    if (!content.isNullOrEmpty()) {
        builder.setMessage(content)
    }
    if (icon > 0) {
        builder.setIcon(icon)
    }
    if (cl != null) {
        builder.setPositiveButton(confirmhint, cl)
    }
    if (quitcl != null) {
        builder.setNegativeButton(cancelhint, quitcl)
    }
    if (view != null) {
        builder.setView(view)
    }
    val dialog = builder.create()
    dialog.setCancelable(false)
    dialog.show()
    return dialog
}
