/*
 * Downloads the app's APK and hands it to the system installer, reporting progress and errors to
 * the view. The view passed in is also used as the Context, so it must be one. myInit registers
 * this presenter as DownLoadMgr's progress listener, while downloadAPK runs through
 * DownloadFileApiWrapper with a FileCallBack whose onStart, progress, onSuccess and onError update
 * isDownRunning, isDownSuccess and apkLocalPath. Success leads straight into installAPK, which
 * passes through two overloads before building the install Intent. isMobileNet is the entry point
 * that asks the user before downloading over a mobile connection.
 */
package com.elrelix.iot.poweros_pd.mvp.presenter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.content.FileProvider

import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.apiWapper.DownloadFileApiWrapper
import com.elrelix.iot.poweros_pd.base.BasePresenter
import com.elrelix.iot.poweros_pd.constant.DOWNLOAD_PATH
import com.elrelix.iot.poweros_pd.mvp.contract.AppDownloadContract
import com.elrelix.iot.poweros_pd.net.listener.FileCallBack
import com.elrelix.iot.poweros_pd.utils.DownLoadMgr
import com.elrelix.iot.poweros_pd.utils.isMobile
import com.elrelix.iot.poweros_pd.utils.isNetAvailable
import com.elrelix.iot.poweros_pd.utils.showTextShort
import com.elrelix.iot.poweros_pd.utils.showdialog
import com.tencent.bugly.crashreport.CrashReport

import java.io.File
import java.io.IOException
import java.text.DecimalFormat

import okhttp3.ResponseBody

class AppDownloadPresenter(mView: AppDownloadContract.IView)  :BasePresenter<AppDownloadContract.IView,
        AppDownloadContract.IModel>(mView), AppDownloadContract.IPresenter, DownLoadMgr.DownloadProgressListener{
    val TAG = "AppDownloadPresenter"
    /**
     * The view is cast here, so a view that is not a Context fails when the presenter is built.
     */
    var mContext: Context? = mView as Context
    val apkFileName = "powerOS_pd.apk"
    var isDownSuccess = false // 是否下载成功
    var apkLocalPath:String? = null // apk存储地址
    var isDownRunning = false // 是否在下载运行中
    /**
     * Must run before DownLoadMgr reports progress, since it supplies both the context and this
     * listener.
     */
    override fun myInit() {
        DownLoadMgr.getInstance().init(mContext)
        DownLoadMgr.getInstance().setListener(this)

    }

    /**
     * Stops with a toast when no network is available; otherwise any file left by an earlier
     * download at DOWNLOAD_PATH plus apkFileName is deleted before the new download starts.
     */
    override fun downloadAPK(url: String) {
        if (!isNetAvailable(mContext!!)) {
            showTextShort(mContext, "网络不可用！")
            return
        }
        Log.d(TAG, "url="+url)
        var file = File(DOWNLOAD_PATH+apkFileName)
        if(file.exists()){
            file.delete() // 删除已存在的文件
        }

        /**
         * 下载文件的回调
         */
        val back = object: FileCallBack<ResponseBody>(DOWNLOAD_PATH, apkFileName){
            // The flags are set before installing, so isDownSuccess stays true even if
            // installation later fails.
            override fun onSuccess(file: ResponseBody?) {
                Log.d(TAG, "下载文件成功")
                apkLocalPath = DOWNLOAD_PATH+apkFileName
                isDownRunning = false
                isDownSuccess = true
                installAPK()
            }

            override fun progress(progress: Long, total: Long) {
                // Gives a percent and sizes in MB with one decimal. Example: 5242880 of 10485760
                // bytes gives 50, "5.0" and "10.0". A total of 0 makes the division yield NaN or
                // infinity, which toInt turns into 0 or Int.MAX_VALUE.
                val mSize:Double = 1024.0 * 1024.0;
                var m_TotalSize = total.toDouble();
                var m_CurrentSize = progress.toDouble();
                val format = DecimalFormat("#0.0");
                mView.onProgressChange((m_CurrentSize / m_TotalSize * 100).toInt() ,
                        format.format(m_CurrentSize / mSize), format.format(m_TotalSize / mSize))
            }

            override fun onStart() {
                Log.d(TAG, "onStart")
                Log.d(TAG, "Thread.currentThread().name=" + Thread.currentThread().name)
                isDownRunning = true
                // Passing null clears any failure text left by an earlier attempt.
                mView.showOnFailContent(null)
            }

            override fun onCompleted() {
                Log.d(TAG, "onCompleted")
            }

            // Resets both flags and shows an error text; the download is not retried.
            override fun onError(e: Throwable?) {
                Log.d(TAG, "onError")
                e?.printStackTrace()
                isDownSuccess = false
                isDownRunning = false
                mView.showOnFailContent( "哎呀！下载出错了！")
            }
        }
        DownloadFileApiWrapper.instance.downloadFile(url,back)

    }

    /**
     * On a mobile connection a dialog asks first: confirming starts downloadAPK, and declining
     * dismisses the dialog and closes the view through finish. url must be non-null on each path
     * that starts the download.
     */
    override fun isMobileNet(url: String?) {
        if(isMobile(mContext!!)){
            showdialog(mContext, "当前为移动网络是否继续？", "移动网络提醒",
                    R.mipmap.dialog_tips, null,
                    DialogInterface.OnClickListener { dialog, which ->downloadAPK(url!!) }
                    ,DialogInterface.OnClickListener { dialog, which ->dialog.dismiss()
                finish()
            })
        }else{
            downloadAPK(url!!)
        }
    }

    override fun finish() {
        mView.finish()
    }

    override fun onProgress(progress: Int) {
        Log.d(TAG,"progeres="+progress)
    }

    /**
     * Converts bytes to MB without rounding, so the text is a raw double string; for example
     * 1572864 bytes gives "1.5".
     */
    override fun onProgressAndTotalSize(progress: Int, currentSize: Int, totalSize: Int) {
        var m_CurrentSize = currentSize/(1024.0 * 1024);
        var m_TotalSize = totalSize/(1024.0 * 1024);
        mView.onProgressChange(progress ,m_CurrentSize.toString(),m_TotalSize.toString() )
    }

    /**
     * Installs from apkLocalPath only when it is set, not blank and the file exists; otherwise a
     * toast says the file cannot be found.
     */
    fun installAPK() {
        Log.d(TAG,apkLocalPath)
        var file = File(apkLocalPath)
        Log.d(TAG,"file.exists()="+file.exists())
        if(apkLocalPath != null && apkLocalPath!!.isNotBlank() && file.exists()){
            Log.d(TAG,"installAPK！")
            installAPK(apkLocalPath!!)
        }else{
            Log.d(TAG,"找不到安装文件了！")
            showTextShort(mContext, "找不到安装文件了！")
        }
    }

    /**
     * 安装目录下的apk文件
     */
    fun installAPK(path:String) {
        // Does nothing, with no message, when the file is gone.
        var f = File(path)
        if (f.exists()) {
            installAPK(f)
        }
    }

    /**
     * 安装
     */
    private fun installAPK(apkFile: File) {
        val filePath = apkFile.path
        // chmod 644 runs first so the file is readable by others, such as the installer; a failing
        // exec is only printed.
        setPermission(filePath)
        if (!apkFile.exists()) {
            return
        }
        // From Android N on, the file is shared as a content Uri from FileProvider with a read
        // grant, under the authority package name plus ".fileProvider", which must match the
        // provider declared in the manifest; older versions use a plain file Uri.
        val i = Intent(Intent.ACTION_VIEW)
        try {
            //版本在7.0以上是不能直接通过uri访问的
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                /* 参数 1 上下文, 2 Provider主机地址 和配置文件中保持一致 ，3 共享的文件*/
                val apkUri = FileProvider.getUriForFile(mContext!!,mContext!!.getPackageName() + ".fileProvider", apkFile)
                i.setDataAndType(apkUri, "application/vnd.android.package-archive")
            } else {
                i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
            }
            // The installer starts only when some activity can handle the Intent; otherwise
            // nothing happens and no message is shown.
            if (mContext!!.getPackageManager().queryIntentActivities(i, 0).size > 0) {
                mContext!!.startActivity(i)
            }
        }catch (e: Throwable){
            // Any failure while building or launching the Intent is sent to Bugly's CrashReport
            // and shown to the user in a toast.
            e.printStackTrace()
            CrashReport.postCatchedException(e);
            showTextShort(mContext,"哎呀，升级出错了，请联系管理员！")
        }
    }

    /**
     * 将文件权限设为644
     *
     * @param absolutePath 文件路径
     */
    private fun setPermission(absolutePath: String) {
        // The command runs as a separate process whose exit status is neither awaited nor checked.
        val command = "chmod 644 " + absolutePath
        val runtime = Runtime.getRuntime()
        try {
            runtime.exec(command)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
