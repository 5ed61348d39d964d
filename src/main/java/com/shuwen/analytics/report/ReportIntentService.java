package com.shuwen.analytics.report;

import android.app.IntentService;
import android.content.Intent;

import app.upload.ReportUploader;

/**
 * Uploads the stored events when the alarm of the scheduled reports fires.
 */
public class ReportIntentService extends IntentService {

    public ReportIntentService() {
        super("ReportIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        new ReportUploader(getApplicationContext()).upload(false);
    }
}
