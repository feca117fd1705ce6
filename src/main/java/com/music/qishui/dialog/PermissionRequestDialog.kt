/*
 * Dialog fragment that reads the requested permission strings from its arguments, shows one row
 * per matching permission group and wires the open-settings button to
 * PermissionRequestConfirmListener.
 */
package com.music.qishui.dialog

import android.Manifest
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog.PermissionRequestConfirmListener
import com.music.qishui.R

/**
 * The list is a constructor argument kept in the arguments, so it is restored when the system
 * recreates the fragment through the no-argument constructor.
 */
class PermissionRequestDialog() : DialogFragment() {
	/**
	 * Read from the arguments on each access; requireArguments throws if the dialog was created
	 * without the list constructor.
	 */
	private val permissionList: List<String>
		get() = requireArguments().getStringArrayList("permissionList")!!

	/**
	 * Copies the list into an ArrayList because a Bundle stores string lists only in that type.
	 */
	constructor(permissionList: List<String>) : this() {
		arguments = Bundle().apply { putStringArrayList("permissionList", ArrayList(permissionList)) }
	}

	lateinit var listener: RequestListener
	private lateinit var rootView: View

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		rootView =
			LayoutInflater.from(requireContext()).inflate(R.layout.dialog_permission_request, container, false)
		return rootView
	}

	override fun onStart() {
		super.onStart()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val grp_phone = rootView.findViewById<TextView>(R.id.permission_phone)!!
		// Each row is shown only when the list holds a matching entry and otherwise collapses with
		// GONE, taking no space.
		val isShowPhone = permissionList.contains(Manifest.permission.CALL_PHONE)
		grp_phone.visibility = if (isShowPhone) View.VISIBLE else View.GONE

		val grp_setting = rootView.findViewById<TextView>(R.id.permission_setting)!!
		// The settings row is matched against the ACTION_MANAGE_WRITE_SETTINGS action string, so
		// callers put that string in the list alongside permission names.
		val isShowSetting = permissionList.contains(Settings.ACTION_MANAGE_WRITE_SETTINGS)
		grp_setting.visibility = if (isShowSetting) View.VISIBLE else View.GONE

		val grp_storage = rootView.findViewById<TextView>(R.id.permission_storage)!!
		// Either the read or the write storage permission is enough to show the storage row; the
		// location row likewise accepts coarse or fine.
		val isShowStorage = (permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
				|| permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
		grp_storage.visibility = if (isShowStorage) View.VISIBLE else View.GONE

		val grp_location = rootView.findViewById<TextView>(R.id.permission_location)!!
		val isShowLocation = (permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
				|| permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION))
		grp_location.visibility = if (isShowLocation) View.VISIBLE else View.GONE

		rootView.findViewById<TextView>(R.id.tv_open_setting)!!.setOnClickListener(PermissionRequestConfirmListener(this))
	}

	interface RequestListener {

	}
	companion object{
		const val defaultCode = 0
	}
}
