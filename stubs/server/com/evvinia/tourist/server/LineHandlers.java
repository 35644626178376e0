// Backend stand-in (stubs/server): the endpoints of one area of the app.
package com.evvinia.tourist.server;

class LineHandlers {

    private final Store store;

    LineHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
    }
}
