/*
 * Acts as a thread's uncaught-exception handler. It builds a text report from the throwable's
 * stack trace and from device and firmware fields of Build, and logs it under the tag "SSO
 * EXCEPTION". If the held activity still exists, it starts LoginActivity with the report attached.
 * It then kills the current process, so the handler never returns normally.
 */
package com.miteria.ssolib;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.miteria.ssolib.UI.Activity.Login.LoginActivity;
import com.miteria.ssolib.Util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Held weakly so the handler does not keep the activity from being garbage-collected. It may
     * read null by the time a crash happens.
     */
    public final WeakReference<Activity> activityRef;

    public CrashReportHandler(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Now, prepare StringBuilder with your data
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // Writes the full trace, including any causes, into the StringWriter, whose text is copied
        // into the report below.
        throwable.printStackTrace(printWriter);
        StringBuilder errorReport = new StringBuilder();
        errorReport.append("************ CAUSE OF ERROR ************\n\n");
        errorReport.append(result.toString());
        errorReport.append("\n************ DEVICE INFORMATION ***********\n");
        errorReport.append("Brand: ");
        errorReport.append(Build.BRAND);
        errorReport.append("\n");
        errorReport.append("Device: ");
        errorReport.append(Build.DEVICE);
        errorReport.append("\n");
        errorReport.append("Model: ");
        errorReport.append(Build.MODEL);
        errorReport.append("\n");
        errorReport.append("Id: ");
        errorReport.append(Build.ID);
        errorReport.append("\n");
        errorReport.append("Product: ");
        errorReport.append(Build.PRODUCT);
        errorReport.append("\n");
        errorReport.append("\n************ FIRMWARE ************\n");
        errorReport.append("SDK: ");
        errorReport.append(Build.VERSION.SDK);
        errorReport.append("\n");
        errorReport.append("Release: ");
        errorReport.append(Build.VERSION.RELEASE);
        errorReport.append("\n");
        errorReport.append("Incremental: ");
        errorReport.append(Build.VERSION.INCREMENTAL);
        errorReport.append("\n");
        // Log the error
        Logger.e("SSO EXCEPTION", errorReport.toString());

        // Retrieve the activity from the WeakReference
        final Activity activity = activityRef.get();
        // If the activity has been collected, no screen is started, but the process is still
        // killed below.
        if (activity != null) {
            // Open the login screen with the error report
            Intent intent = new Intent(activity, LoginActivity.class);
            // LoginActivity receives the same text that was logged, under the key "error".
            intent.putExtra("error", errorReport.toString());
            activity.startActivity(intent);
        }

        // Force kill the process after launching the new activity
        android.os.Process.killProcess(android.os.Process.myPid());
        // Runs only if the process survived killProcess, and exits with status 10.
        System.exit(10);
    }
}
