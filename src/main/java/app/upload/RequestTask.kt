/*
 * Holds up to seven untyped values and runs one of three actions chosen by mode, each casting the
 * values to the types it needs. Mode 0 copies a handler, key, computer, value and extras into a
 * ComputationState, and cancels its pending work when the handler or key changed. Mode 1 posts a
 * byte array through HttpClient.execute, and other modes encode a multipart body in memory and
 * post it the same way.
 */
package app.upload

import app.http.HttpClient
import app.http.RequestListener
import app.http.model.HttpHeader
import app.multipart.writeMultipartBody
import app.transform.TransformerInput
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.util.UUID

class RequestTask(
    val valueA: Any?,
    val valueB: Any?,
    val valueC: Any?,
    val name: String?,
    val valueD: Any?,
    val valueE: Any?,
    val mode: Int
) : Function0<Any?> {

    /**
     * Sets mode 2 and maps arguments by position, so the client becomes valueD and params becomes
     * valueE, which is where the multipart branch reads them.
     */
    constructor(
        listNameAndPath: List<*>,
        callback: RequestListener,
        listWithTmpFile: ArrayList<*>,
        client: HttpClient,
        name: String,
        params: List<*>
    ) : this(listNameAndPath, callback, listWithTmpFile, name, client, params, 2)

    // 0 updates the saved state, 1 sends a raw body, anything else sends a multipart body
    override fun invoke(): Unit {
        return when(mode) {
            0 -> invoke0()
            1 -> invoke1()
            else -> invoke2()
        }
    }

    private fun invoke0() {
        val m = valueA as ComputationState
        val watcher = valueB as Computer
        val computationWithErrorHandler = valueC as SpinnerBaseHandler?
        val yPosition = valueE as Array<Any?>
        // Pending work is cancelled only when the handler or key differs, while computer, value
        // and extras are replaced regardless.
        var dropped = false
        if (m.handler != computationWithErrorHandler) {
            m.handler = computationWithErrorHandler
            dropped = true
        }
        if (m.key != name) {
            m.key = name
            dropped = true
        }
        m.computer = watcher
        m.value = valueD
        m.extras = yPosition
        if (m.pending != null) {
            if (dropped) {
                (m.pending as Cancellable).cancel()
                // Cleared before refresh so the state no longer holds the cancelled object when
                // refresh runs.
                m.pending = null
                m.refresh()
            }
        }
    }

    private fun invoke1() {
        val listWithTmpFile = valueA as List<*>
        // Content-Length comes from this array's size, so 512 bytes gives "512", and it comes
        // before the caller's headers.
        val file = valueB as ByteArray
        (valueC as HttpClient)
            .execute(
            name as String,
            valueD as List<*>,
            listOf(HttpHeader("Content-Length", file.size.toString())) + listWithTmpFile,
            valueE as RequestListener,
            TransformerInput(file, 9)
        )
    }

    private fun invoke2() {
        val imageNameAndPath = arrayOfNulls<HttpHeader>(2)
        // The random UUID serves as the boundary and must be the same string given to the body
        // writer and the Content-Type header.
        val time = UUID.randomUUID().toString()
        val outputStream = ByteArrayOutputStream()
        val listNameAndPath = valueA as List<*>
        try {
            outputStream.writeMultipartBody(listNameAndPath, time)
        } catch (fe: FileNotFoundException) {
            val requestError = valueB as RequestListener
            val error = fe
            requestError.onFailed(error)
            // A missing file is reported through onFailed and ends the task without sending any
            // request.
            return
        }
        val listWithTmpFile = valueC as List<*>
        imageNameAndPath[0] = HttpHeader(
            "Content-Type",
            "multipart/form-data; boundary=$time"
        )
        // Size is read after the whole body is written, so it counts every encoded byte.
        imageNameAndPath[1] = HttpHeader(
            "Content-Length",
            outputStream.size().toString()
        )
        val additionalHeaders = imageNameAndPath.asList()
        (valueD as HttpClient).execute(
            name as String,
            valueE as List<*>,
            additionalHeaders + listWithTmpFile,
            valueB as RequestListener,
            TransformerInput(outputStream, 10)
        )
    }
}
