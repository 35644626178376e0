/*
 * Holds one descriptive string, set and read with no validation or default.
 */
package com.evvinia.tourist.event;

public class IMNetStatusEvent {

    private String depict;

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }
}
