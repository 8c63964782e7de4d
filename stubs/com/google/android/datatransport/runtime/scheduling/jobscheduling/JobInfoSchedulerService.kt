// Stands in for the data transport runtime's job service: ends each job it is started with from the main looper.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService
import android.os.Handler
import android.os.Looper
import dispatch.SwitchRunnable

class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        Handler(Looper.getMainLooper()).post(SwitchRunnable(13, this, params))
        return true
    }

    override fun onStopJob(params: JobParameters) = false
}
