/*
 * Edits a nickname (type 11, up to 11 characters) or a signature (any other type, up to 50) that
 * arrives through the intent, and returns the edited text as the activity result. start launches
 * the screen for result with type as the request code. initViews reads the extras, sets the title
 * and counter, and wires the title-bar buttons. A text watcher keeps the counter current, enforces
 * maxLength and switches the confirm colour.
 */
package com.teltavik.read.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.app.reader.ppxs.R
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityEditNameBinding

class EditNameActivity : VMBaseActivity<ActivityEditNameBinding, UserInfoViewModel>() {


    /**
     * Serves as both the request code and the result code, which lets the caller match the reply.
     */
    private var type: Int = 0
    /**
     * Set in beforeTextChanged and read in afterTextChanged. A null value counts as length 0 in
     * both checks there.
     */
    private var lastText: CharSequence? = null
    private var selectionStart = 0
    private var selectionEnd = 0
    /**
     * Defaults to the nickname limit. initViews raises it to 50 for any other type.
     */
    private var maxLength: Int = 11

    /** 隐藏键盘  */
    fun hideKeyboard() {
        binding.contentEdit.clearFocus()
        val view = window.peekDecorView()
        if (null != view) {
            val inputmanger = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputmanger.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun initViews() {
        type = intent.getIntExtra("type", 0)
        binding.contentEdit.setText(intent.getStringExtra("content"))
        binding.titleView.setRightTextColor(Color.parseColor("#999999"))
        // Puts the cursor after the preset text.
        binding.contentEdit.setSelection(binding.contentEdit.getText().length)

        if (type == 11) {
            binding.contentLengthText.setText(binding.contentEdit.length().toString() + "/11")
            binding.titleView.getContentView().setText("修改昵称")
        } else {
            binding.titleView.getContentView().setText("修改签名")
            maxLength = 50
            binding.contentLengthText.setText(binding.contentEdit.length().toString() + "/50")
        }

        binding.titleView.setOnClickLeftListener {
            hideKeyboard()
            finish()
        }

        binding.titleView.setOnClickRightListener {
            // Whitespace-only input is rejected, but the untrimmed text is what gets returned.
            if (binding.contentEdit.text.toString().trim().equals("")) {
                Toast.makeText(this, "输入内容为空", Toast.LENGTH_SHORT).show()
            } else {
                hideKeyboard()
                val intent = Intent()
                intent.putExtra("content", binding.contentEdit.text.toString())
                // The result code is type rather than RESULT_OK.
                setResult(type, intent)
                finish()
            }
        }
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val spannableString =
                    SpannableString(s.length.toString() + "/" + maxLength)
                // The red span runs from 0 to length minus 3, so the three-character "/11" or
                // "/50" suffix keeps its default colour. For example, "12/50" has length 5, so
                // only "12" is coloured.
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#fd5858")),
                    0,
                    spannableString.length - 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.contentLengthText.setText(spannableString)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                lastText = s
            }

            override fun afterTextChanged(s: Editable) {
                selectionStart = binding.contentEdit.selectionStart
                selectionEnd = binding.contentEdit.selectionEnd
                // The elvis operator binds tighter than >, so this reads as (length or 0) >
                // maxLength.
                if (lastText?.length ?: 0 > maxLength) {
                    Toast.makeText(this@EditNameActivity, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show()
                    // Removes the character before the cursor up to the selection end, then writes
                    // the text back and restores the cursor.
                    s.delete(selectionStart - 1, selectionEnd)
                    val tempSelection: Int = selectionStart
                    binding.contentEdit.setText(s)
                    binding.contentEdit.setSelection(tempSelection)
                }
                // The confirm text turns black when there is content and grey otherwise, matching
                // the grey set in initViews.
                if (lastText?.length ?:0> 0) {
                    binding.titleView.setRightTextColor(Color.parseColor("#000000"))
                } else {
                    binding.titleView.setRightTextColor(Color.parseColor("#999999"))
                }
            }
        })
    }


    /**
     * Every exit, through the back button or confirm, plays the slide-out animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay_300, R.anim.out_to_right)
    }

    override fun getViewBinding(): ActivityEditNameBinding =
        ActivityEditNameBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initViews()
    }



    companion object {
        /**
         * The request code is type, the same value the activity later returns as its result code.
         * The slide-in animation here pairs with the slide-out in finish.
         */
        fun start(context: Activity,type:Int,content:String){
            val intent= Intent(context,EditNameActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("content",content)
            context.startActivityForResult(intent,type)
            context.overridePendingTransition(R.anim.in_from_right, R.anim.stay_300)
        }
    }
}
