// A plain stand-in for Nabin Bhandari's Android permissions helper (not served here): it checks the
// permissions with ContextCompat and asks for the missing ones through the activity, for real.
package com.nabinbhandari.android.permissions;

/**
 * The library's handler also offers onDenied and onBlocked callbacks.
 */
public abstract class PermissionHandler {
    /** Called once every asked permission is granted. */
    public abstract void onGranted();
}
