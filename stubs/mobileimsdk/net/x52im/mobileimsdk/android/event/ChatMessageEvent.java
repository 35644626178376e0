// Replacement for the MobileIMSDK client (stubs/mobileimsdk): only the members this app calls; received messages and server errors.
package net.x52im.mobileimsdk.android.event;

public interface ChatMessageEvent {

    void onRecieveMessage(String fingerPrintOfProtocal, String userid, String dataContent, int typeu);

    void onErrorResponse(int errorCode, String errorMsg);
}
