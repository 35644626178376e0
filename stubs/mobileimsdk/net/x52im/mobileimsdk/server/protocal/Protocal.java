// Replacement for the MobileIMSDK client (stubs/mobileimsdk): only the members this app calls; one message packet.
package net.x52im.mobileimsdk.server.protocal;

/**
 * Holds one message packet's sender, receiver, content, fingerprint and typeu, all fixed by the
 * constructor.
 */
public class Protocal {

    private final String from;
    private final String to;
    private final String dataContent;
    private final String fp;
    private final int typeu;

    public Protocal(String from, String to, String dataContent, String fp, int typeu) {
        this.from = from;
        this.to = to;
        this.dataContent = dataContent;
        this.fp = fp;
        this.typeu = typeu;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getDataContent() {
        return dataContent;
    }

    public String getFp() {
        return fp;
    }

    public int getTypeu() {
        return typeu;
    }
}
