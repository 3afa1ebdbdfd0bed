/*
 * Holds the fixed header of a reply (command, code, description, success) together with public
 * payload fields that callers fill in. Each Info method prints the header followed by the fields
 * of one command and leaves the closing brace off. toString prints the header alone and does close
 * the brace.
 */
package app.protocol;

/**
 * One OTA reply of the controller, parsed by BleGattCallback and handled by BleOtaHandler: the
 * command it answers, its result code and what the code means, and the fields of that command's
 * payload.
 */
public final class OtaResponse {
    public final String cmd;
    public final String code;
    public final String errorMsg;
    public final boolean success;

    /**
     * Public and mutable. Fields that a given reply does not carry stay at 0 or null and print
     * that way.
     */
    public int protocolVerCode;
    public int buckSize;
    public int packetMaxLen;
    public String workMode;
    public long flashCheckSum;
    public String updateType;
    public long endCheckSum;
    public long endFileLen;

    public OtaResponse(String cmd, String code, String codeDesc, boolean success) {
        this.cmd = cmd;
        this.code = code;
        // codeDesc is stored as errorMsg and printed under that name even when success is true.
        this.errorMsg = codeDesc;
        this.success = success;
    }

    public String protocolVerInfo() {
        return head() + ", protocolVerCode=" + protocolVerCode;
    }

    public String buckSizeInfo() {
        return head() + ", buckSize=" + buckSize + ", packetMaxLen=" + packetMaxLen;
    }

    public String workModeInfo() {
        return head() + ", workMode=" + workMode;
    }

    public String checkSumInfo() {
        return head() + ", flashCheckSum=" + flashCheckSum;
    }

    public String switchModeInfo() {
        return head();
    }

    public String updateStartInfo() {
        return head() + ", updateType=" + updateType;
    }

    public String updateEndInfo() {
        return head() + ", updateType=" + updateType + ", endCheckSum=" + endCheckSum + ", endFileLen=" + endFileLen;
    }

    private String head() {
        return "OtaResponse{cmd=" + cmd + ", code=" + code + ", errorMsg=" + errorMsg + ", success=" + success;
    }

    @Override
    public String toString() {
        return head() + "}";
    }
}
