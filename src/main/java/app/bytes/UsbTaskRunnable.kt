/*
 * Packs three task bodies into one Runnable selected by kind, with source, callback and payload
 * cast to different types for each kind. Kind 0 polls the controller's in endpoint on the running
 * thread until the attached flag is cleared. The other kinds hand a Retrofit result to a Callback
 * on whatever thread runs this task.
 */
package app.bytes

import android.os.SystemClock
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared task body: kind 0 runs the USB read loop, kind 1 delivers a response
 * (or a cancellation) to a callback, any other kind delivers a failure.
 */
class UsbTaskRunnable(
    val source: Any,
    val callback: Any,
    val kind: Int,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val owner = source as UsbController
                val buffer = owner.readBuffer
                val onReceiverSuccess = callback as (ByteArray) -> Unit
                val onReceiverFail = payload as (String) -> Unit
                // Waits one second before the first read; the loop then occupies this thread until
                // detach.
                SystemClock.sleep(1000)
                while (UsbController.attached) {
                    try {
                        val connection = owner.connection
                        val endpoint = owner.inEndpoint
                        if (connection != null && endpoint != null) {
                            // Each bulk read waits up to 300 ms; a timeout or error returns a
                            // negative count, and the loop simply tries again.
                            val bytesRead = connection.bulkTransfer(
                                endpoint,
                                buffer,
                                buffer.size,
                                300
                            )
                            if (bytesRead > 0) {
                                // The whole 64-byte buffer is passed rather than just bytesRead
                                // bytes, and the next read reuses it, so receivers must copy what
                                // they keep.
                                onReceiverSuccess.invoke(buffer)
                            }
                        } else {
                            onReceiverFail.invoke("接收消息失败")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            1 -> {
                val call = source as Call<Any?>
                val adapter = callback as Callback<Any?>
                // A call that was cancelled is delivered as a failure with an IOException instead
                // of its response.
                if (call.isCanceled()) {
                    adapter.onFailure(call, IOException("Canceled"))
                } else {
                    adapter.onResponse(call, payload as Response<Any?>)
                }
            }

            else -> {
                val call = source as Call<Any?>
                val adapter = callback as Callback<Any?>
                adapter.onFailure(call, payload as Throwable)
            }
        }
    }
}
