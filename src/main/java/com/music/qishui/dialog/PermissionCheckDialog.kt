package com.music.qishui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog.PermissionCheckCancelListener
import app.dialog.PermissionCheckConfirmListener
import com.music.qishui.R
import common.util.ScreenUtils

class PermissionCheckDialog() : DialogFragment() {
	/**
	 * Must be assigned before any code reads it, or an UninitializedPropertyAccessException is
	 * thrown.
	 */
	lateinit var listener: ConfirmListener
	private var message: String = ""

	companion object{
		const val defaultCode = 0
	}

	/**
	 * Call before the view is created; the text is read only once in onViewCreated, so later calls
	 * do not update a shown dialog.
	 */
	fun setMessage(value:String){
		this.message = value
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The window must be configured before the content view is attached, because
		// requestFeature throws once content has been added; hence this runs before inflate.
		dialog?.window?.apply {
			requestFeature(Window.FEATURE_NO_TITLE)
			setBackgroundDrawableResource(R.drawable.ic_translate_dialog_bg)
			// Horizontal padding on the decor view, 16dp left and 15dp right, keeps the full-width
			// dialog off the screen edges.
			decorView.setPadding(ScreenUtils.dpToPx(requireContext(), 16f), 0, ScreenUtils.dpToPx(requireContext(), 15f), 0)// 设置外边距
			val params = attributes
			params.width = ViewGroup.LayoutParams.MATCH_PARENT
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT
			params.gravity = Gravity.CENTER
			attributes = params
		}
		return inflater.inflate(R.layout.dialog_permission_check, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val tvTitle = view.findViewById<TextView>(R.id.tv_title)
		val tvContent = view.findViewById<TextView>(R.id.tv_content)
		val ivClose = view.findViewById<ImageView>(R.id.iv_close)
		val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)

		ivClose!!.setOnClickListener(PermissionCheckCancelListener(this))
		tvContent!!.text = message
		tvConfirm!!.setOnClickListener(PermissionCheckConfirmListener(this))
	}

	interface ConfirmListener {
		fun onConfirm()
	}

}
