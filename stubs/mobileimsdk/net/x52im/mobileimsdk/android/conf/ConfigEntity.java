// Replacement for the MobileIMSDK client (stubs/mobileimsdk): only the members this app calls; where the IM relay listens.
package net.x52im.mobileimsdk.android.conf;

public class ConfigEntity {

    public static String serverIP = "127.0.0.1";

    public static int serverPort = 8080;
}
