package com.calnobex.resume.ui.mine.page

import android.app.ProgressDialog
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpinionFragment : BaseFragment() {

    override fun getLayout(): Int {
        return R.layout.fragment_opinion
    }

    override fun initialView() {
        // Every tap starts its own coroutine, so repeated taps show repeated dialogs.
        requireView().findViewById<Button>(R.id.commitBtn).setOnClickListener {
            // Runs in the fragment's lifecycle scope, so the delay and the dialogs are cancelled
            // when that lifecycle ends.
            lifecycleScope.launch{
                // The progress dialog stays up for the two-second delay before the success message
                // appears, and is dismissed even when the delay is cancelled.
                val progressDialog = ProgressDialog.show(context,"","提交中...")
                try { delay(2000) } finally { progressDialog.dismiss() }
                AlertDialog.Builder(context!!)
                    .setMessage("提交成功")
                    .setPositiveButton("确认",null)
                    .show()
            }
        }
    }

}
