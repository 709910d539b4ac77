/*
 * One-argument callback whose action is chosen by kind when it runs. Kind 0 reads the EdgeEffect
 * field named by the input from target and stores a WrappedEdgeEffect built from the Context
 * argument in its place. Every other kind casts the input to Throwable and goes to the second
 * invoke. There, kind 1 removes the Runnable from the dispatcher's handler, kind 2 cancels the job
 * if it is still active, and any other kind releases target through the Releaser.
 */
package app.a11y.checks

import abort.AbortException
import android.content.Context
import android.widget.EdgeEffect
import collect.Collector
import dispatch.HandlerDispatcher
import execution.ExecutionContext
import jobs.Job
import jobs.JobSupport
import perf.PerfCounters
import sync.Releaser

// Several callbacks in one class, told apart by kind: 0 wraps an edge effect field, the others react to completion.
class EdgeEffectInstaller : Function1<Any?, Unit> {
    val argument: Any?
    val kind: Int
    val target: Any?

    constructor(kind: Int, argument: Any?, target: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Stores the execution context as target; the parameter order differs from the first
     * constructor, with kind last.
     */
    constructor(executionContext: ExecutionContext, argument: Any?, kind: Int) {
        this.kind = kind
        this.target = executionContext
        this.argument = argument
    }

    override fun invoke(e: Any?) {
        when (this.kind) {
            0 -> {
                val name = e as String
                val target = this.target
                val edgeEffect = PerfCounters.getFieldValue(target, name) as EdgeEffect?
                if (edgeEffect != null && edgeEffect !is WrappedEdgeEffect) {
                    PerfCounters.setFieldValue(target, name, WrappedEdgeEffect(this.argument as Context, edgeEffect))
                }
                return
            }
            1 -> {
                invoke(e as Throwable?)
                return
            }
            2 -> {
                invoke(e as Throwable?)
                return
            }
            else -> {
                invoke(e as Throwable?)
                return
            }
        }
    }

    fun invoke(th: Throwable?) {
        when (this.kind) {
            1 -> {
                (this.target as HandlerDispatcher).handler.removeCallbacks(this.argument as Runnable)
                return
            }
            2 -> {
                val job = (this.target as Job) as JobSupport
                if (job.isActive()) {
                    // The AbortException carries the collector from argument as the cancel cause;
                    // a job that is no longer active is not touched.
                    job.cancel(AbortException(this.argument as Collector))
                }
                return
            }
            else -> {
                (this.argument as Releaser).release(this.target)
                return
            }
        }
    }
}
