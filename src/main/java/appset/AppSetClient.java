/*
 * Starts an app-set-ID request and hands back a TaskResult that listens to the request's
 * ResultSource.
 */
package appset;

import android.os.IBinder;

import api.ApiClient;

import app.lantalio.LantaLioHost;

import async.TaskResult;

import tasks.ResultSource;

/**
 * The client of the app-set-ID service.
 */
public class AppSetClient extends ApiClient {

    public AppSetClient(IBinder binder) {
        super(binder);
    }

    @Override
    public Object getRemoteService() {
        // Each call wraps binder in a new AppSetService proxy.
        return new AppSetService(binder);
    }

    /** Asks the service for the app set ID; the task completes when the service answers. */
    public TaskResult requestAppSetId() {
        ResultSource source = new ResultSource();
        TaskResult task = new TaskResult();
        // The task completes the way the source does, through its SuccessCallback, FailureCallback
        // and CancelCallback methods.
        source.addListener(task);
        new LantaLioHost(null, 0).accept(this, source);
        return task;
    }
}
