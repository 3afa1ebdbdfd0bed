/*
 * Maps XML resource names to Android resource IDs in public static int fields, inside a final
 * class that cannot be instantiated.
 */
package com.qx.shootingplusv5application;

public final class R$xml {
    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    public static int file_paths = 2131951618;

    public static int network_security_config = 2131951619;

    public static int provider_paths = 2131951620;

    private R$xml() {}
}
