/*
 * Shows a feedback result screen that displays a sequence string passed in by the caller, and
 * closes when the back icon is tapped.
 */
package com.tencent.raftlog.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class RFLFeedbackResultActivity : AppCompatActivity() {

    companion object {

        private const val KEY_SEQ = "key_feedback_seq"

        /**
         * Callers open the screen through this; the seq travels as an intent extra under KEY_SEQ
         * so onCreate can read it back.
         */
        fun start(context: Context, seq: String) {
            val intent = Intent(context, RFLFeedbackResultActivity::class.java)
            intent.putExtra(KEY_SEQ, seq)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title request must come before setContentView, since a window feature cannot be
        // requested once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_raftlog_feedback_result)

        val seqView: TextView = findViewById(R.id.feedback_seq)
        val seq = intent.getStringExtra(KEY_SEQ)
        // A missing extra shows empty text rather than null.
        seqView.text = seq ?: ""

        val backView: ImageView = findViewById(R.id.btn_back)
        backView.setOnClickListener {
            finish()
        }
    }
}
