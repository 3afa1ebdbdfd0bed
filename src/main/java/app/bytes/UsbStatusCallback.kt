/*
 * Casts its two arguments to an Int and a String, then returns Unit.
 */
package app.bytes

class UsbStatusCallback(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val complete = p1 as Int
        val msg = p2 as String
        return Unit
    }
}
