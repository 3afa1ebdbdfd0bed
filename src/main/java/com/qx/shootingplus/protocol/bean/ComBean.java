/*
 * Holds one outgoing frame and the GATT service and characteristic it targets; writeData looks
 * both up by UUID at write time. The byte array is stored as given, so changing it after queuing
 * changes the frame that goes out.
 */
package com.qx.shootingplus.protocol.bean;

import java.util.UUID;

/**
 * A command for the controller: the bytes and the GATT service and characteristic to write them to.
 */
public class ComBean {
    private byte[] bleCmd;
    private UUID serviceUuid;
    private UUID characterUuid;

    public ComBean(byte[] bleCmd, UUID serviceUuid, UUID characterUuid) {
        this.bleCmd = bleCmd;
        this.serviceUuid = serviceUuid;
        this.characterUuid = characterUuid;
    }

    public byte[] getBleCmd() {
        return bleCmd;
    }

    public UUID getServiceUuid() {
        return serviceUuid;
    }

    public UUID getCharacterUuid() {
        return characterUuid;
    }
}
