/*
 * Job factory for the android-job library that logs each requested tag and returns null for every
 * tag.
 */
package com.nortevan.servicepilot.data.jobs;

import com.evernote.android.job.Job;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class JobCreator implements com.evernote.android.job.JobCreator {

    @Override
    public Job create(String tag) {
        Timber.i("Creating job with tag: %s", tag);

        return null;
    }
}
