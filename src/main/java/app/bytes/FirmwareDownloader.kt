package app.bytes

/**
 * Sends a firmware image to the controller over USB. The device leads: it answers the start
 * request (0xBA 0xC0) with its vendor and product id, then asks for each block by address
 * (0xAB 0xC1), checks the block sum, and reports the result (0xAB 0xC2); UsbDataHandler answers
 * those replies. Commands go out through onWrite; errors and success are string resources.
 */
class FirmwareDownloader(
    val onError: (Any?) -> Any?,
    val onSuccess: (Any?) -> Any?,
    val onProgress: (Any?) -> Any?,
    val onWrite: (Any?) -> Any?,
) {
    /** The image being sent, set by UsbServiceBinder.loadFirmware. */
    var firmwareData: ByteChunk? = null

    /** Asks the device to start the upgrade of an image of data.size bytes. */
    fun start(data: ByteChunk) {
        val size = toBytes(data.size)
        onWrite(byteArrayOf(0xBA.toByte(), 0xC0.toByte(), size[3], size[2], size[1], size[0]))
    }

    /** Offers the block that starts at address; the device asks for it with 0xC1. */
    fun sendPacket(data: ByteChunk, address: Int) {
        val addr = toBytes(address)
        onWrite(byteArrayOf(0xBA.toByte(), 0xC1.toByte(), addr[3], addr[2], addr[1], addr[0]))
    }

    companion object {
        /** Offset of the product and vendor id (each high byte first) in a firmware image. */
        const val ID_OFFSET = 8176

        /** Unsigned 16-bit value of a low and a high byte. */
        @JvmStatic
        fun toInt16(low: Byte, high: Byte): Int = (low.toInt() and 0xFF) or ((high.toInt() and 0xFF) shl 8)

        /** 32-bit value of four bytes, the most significant first. */
        @JvmStatic
        fun toInt32(b3: Byte, b2: Byte, b1: Byte, b0: Byte): Int =
            ((b3.toInt() and 0xFF) shl 24) or ((b2.toInt() and 0xFF) shl 16) or
                ((b1.toInt() and 0xFF) shl 8) or (b0.toInt() and 0xFF)

        /** The four bytes of value, the most significant first. */
        @JvmStatic
        fun toBytes(value: Int): ByteArray = byteArrayOf(
            (value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte()
        )

        /** The vendor and product id an image is built for, as {vendorId, productId}. */
        @JvmStatic
        fun readIds(image: ByteArray): IntArray {
            if (image.size < ID_OFFSET + 4) return intArrayOf(0, 0)
            val productId = toInt16(image[ID_OFFSET + 1], image[ID_OFFSET])
            val vendorId = toInt16(image[ID_OFFSET + 3], image[ID_OFFSET + 2])
            return intArrayOf(vendorId, productId)
        }
    }
}
