/*
 * Click handler for one row of the permission list, choosing an action from the row bean's type.
 * Types 0 and 1 call the fragment's phone and overlay request methods. Type 2 starts
 * NotificationService or opens the notification-listener settings. Type 3 opens a per-manufacturer
 * permission screen, and any other type opens the app settings page. The two settings branches
 * then store the row index in the fragment's pendingPosition.
 */
package app.permission;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import app.util.AppUtils;

import com.music.qishui.call.fragment.PermissionFragment;
import com.music.qishui.call.service.NotificationService;

public final class PermissionItemClickListener implements View.OnClickListener {
    /**
     * Its type is read on each click, not copied at construction, so a later change to the bean's
     * type changes what the next click does.
     */
    public final PermissionFragment.PermissionBean bean;
    public final PermissionFragment
            fragment;

    @Override
    public final void onClick(View view) {
        int type = bean.type;
        if (type == 0) {
            // Type 0 passes false to the phone request, while type 1 passes true to the overlay
            // request; what each flag controls lives in PermissionFragment.
            fragment.requestPhonePermissions(false);
        } else if (type == 1) {
            fragment.requestOverlayPermission(true);
        } else if (type == 2) {
            // The listener counts as enabled when this package's name is in the enabled listener
            // set. Then the service is started directly; otherwise the user is sent to the system
            // screen where listener access is granted.
            if (NotificationManagerCompat.getEnabledListenerPackages(fragment.requireActivity())
                    .contains(fragment.requireActivity().getPackageName())) {
                Intent intent = new Intent(fragment.requireActivity(), NotificationService.class);
                fragment.requireActivity().startService(intent);
            } else {
                fragment.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            }
        } else if (type == 3) {
            // requireActivity throws if the fragment is detached. Build.MANUFACTURER is matched
            // exactly and case-sensitively, so a differently cased name such as "xiaomi" falls to
            // the default branch.
            Activity activity = fragment.requireActivity();
            // Opens the manufacturer's permission screen; falls back to the app settings on failure
            switch (Build.MANUFACTURER) {
                // Each vendor branch catches any failure, such as a missing component on that ROM,
                // and falls back to AppUtils.openAppSettings.
                case "Xiaomi":
                    try {
                        // This branch passes the package under "extra_pkgname"; the explicit
                        // component branches below use "packageName".
                        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        intent.putExtra("extra_pkgname", activity.getPackageName());
                        intent.setComponent(new ComponentName("com.miui.securitycenter",
                                "com.miui.permcenter.permissions.PermissionsEditorActivity"));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.openAppSettings(activity);
                    }
                    break;
                case "LG":
                    try {
                        // Explicit MAIN-action intent to a Settings activity, started in a new
                        // task with the package name extra.
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("packageName", activity.getPackageName());
                        intent.setComponent(new ComponentName("com.android.settings",
                                "com.android.settings.Settings$AccessLockSummaryActivity"));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.openAppSettings(activity);
                    }
                    break;
                case "OPPO":
                    try {
                        // An action-less intent addressed only by its explicit component, started
                        // in a new task.
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("packageName", activity.getPackageName());
                        intent.setComponent(new ComponentName("com.coloros.securitypermission",
                                "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.openAppSettings(activity);
                    }
                    break;
                case "Sony":
                    try {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("packageName", activity.getPackageName());
                        intent.setComponent(new ComponentName("com.sonymobile.cta",
                                "com.sonymobile.cta.SomcCTAMainActivity"));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.openAppSettings(activity);
                    }
                    break;
                case "Meizu":
                    try {
                        // No component is set here: the intent relies on an implicit action with
                        // the DEFAULT category, so any app declaring that action can resolve it.
                        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.putExtra("packageName", activity.getPackageName());
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.openAppSettings(activity);
                    }
                    break;
                case "HUAWEI":
                    try {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Here the package name comes from getApplicationInfo() rather than
                        // getPackageName().
                        intent.putExtra("packageName", activity.getApplicationInfo().packageName);
                        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                                "com.huawei.permissionmanager.ui.MainActivity"));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.openAppSettings(activity);
                    }
                    break;
                default:
                    // An unmatched manufacturer gets the system app details page, addressed by a
                    // "package" URI built from this package name, followed by an error log entry.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    Log.e("goToSetting", "\u76ee\u524d\u6682\u4e0d\u652f\u6301\u6b64\u7cfb\u7edf");
                    break;
            }
            // Stored after whichever branch ran, fallbacks included, whenever that branch returns
            // normally.
            fragment.pendingPosition = 3;
        } else {
            // Any type outside 0 to 3, including 4 or a negative value, lands here and stores row
            // 4 as pending.
            AppUtils.openAppSettings(fragment.requireActivity());
            fragment.pendingPosition = 4;
        }
    }

    public PermissionItemClickListener(PermissionFragment.PermissionBean permissionBean, PermissionFragment permissionFragment) {
        this.bean = permissionBean;
        this.fragment = permissionFragment;
    }
}
