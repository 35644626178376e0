// Backend stand-in (stubs/server): the endpoints of one area of the app.
package com.evvinia.tourist.server;

class ToolHandlers {

    private final Store store;

    ToolHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
    }
}
