// Stand-in for the datatransport JobInfoSchedulerService (analytics internals only).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int b;
}
