// Replacement for the MobileIMSDK client (stubs/mobileimsdk): only the members this app calls; login and link events.
package net.x52im.mobileimsdk.android.event;

public interface ChatBaseEvent {

    void onLoginResponse(int errorCode);

    void onLinkClose(int errorCode);
}
