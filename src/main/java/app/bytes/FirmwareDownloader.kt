/*
 * The four callbacks given at construction are the only outlets. The class keeps only the image in
 * firmwareData and turns sizes and addresses into six-byte frames: 0xBA, a command byte, then a
 * 32-bit value sent least significant byte first. The companion's helpers are static for Java
 * callers and hold no state.
 */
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
        // toBytes returns the most significant byte first and the frame reverses the order, so a
        // size of 0x00012345 goes out as 45 23 01 00.
        val size = toBytes(data.size)
        onWrite(byteArrayOf(0xBA.toByte(), 0xC0.toByte(), size[3], size[2], size[1], size[0]))
    }

    /** Offers the block that starts at address; the device asks for it with 0xC1. */
    fun sendPacket(data: ByteChunk, address: Int) {
        val addr = toBytes(address)
        onWrite(byteArrayOf(0xBA.toByte(), 0xC1.toByte(), addr[3], addr[2], addr[1], addr[0]))
    }

    /**
     * Each byte is masked with 0xFF before shifting so a negative Byte does not sign-extend:
     * toInt16(0x34, 0x12) gives 0x1234, and toInt32(0x12, 0x34, 0x56, 0x78) gives 0x12345678.
     */
    companion object {
        /**
         * The product record of an image, as the upgrade checks read it (StringUtils
         * rewriteOtaFile): 5a a5 a5 5a 12 34 56 78, then product and vendor id, each high byte first.
         */
        private val PRODUCT_RECORD = byteArrayOf(0x5a, 0xa5.toByte(), 0xa5.toByte(), 0x5a, 0x12, 0x34, 0x56, 0x78)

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

        /** The vendor and product id an image is built for, as {vendorId, productId}, from its product record. */
        @JvmStatic
        fun readIds(image: ByteArray): IntArray {
            // The last start index leaves room for the eight-byte record and the four id bytes
            // after it, so at + 3 never passes the end. An image shorter than twelve bytes skips
            // the loop.
            for (i in 0..image.size - PRODUCT_RECORD.size - 4) {
                if (PRODUCT_RECORD.indices.all { image[i + it] == PRODUCT_RECORD[it] }) {
                    val at = i + PRODUCT_RECORD.size
                    // If the bytes after the record are 12 34 AB CD, the product id is 0x1234 and
                    // the vendor id is 0xABCD, returned vendor first as {0xABCD, 0x1234}. The
                    // first match wins.
                    return intArrayOf(toInt16(image[at + 3], image[at + 2]), toInt16(image[at + 1], image[at]))
                }
            }
            return intArrayOf(0, 0)
        }
    }
}
