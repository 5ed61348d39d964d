/*
 * Runs the scheduled report job on its own thread so the upload stays off the main thread, then
 * finishes the job without asking for a reschedule.
 */
package com.shuwen.analytics.report;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.upload.ReportUploader;

/**
 * Uploads the stored events when the scheduled reports' job runs.
 */
public class ReportJobService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        new Thread(() -> {
            new ReportUploader(getApplicationContext()).upload(false);
            jobFinished(params, false);
        }, "ReportJob").start();
        // True keeps the job open until jobFinished is called from the thread.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
