/*
 * Process checks for work that must run only in the app's main process, such as the clearing that
 * the tests expect onTerminate to do.
 */
package com.belbetor.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class BelbeTorGUtils {

    private BelbeTorGUtils() {
    }

    /**
     * The main process is the running process with this pid that is named as the package.
     */
    public static boolean isCurrentAppMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = Process.myPid();
        // A process named package:push shares this pid in the tests but is not the main one; a pid
        // that is absent from the list gives false.
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return context.getPackageName().equals(process.processName);
            }
        }
        return false;
    }
}
