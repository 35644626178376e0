// Backend stand-in (stubs/server): the endpoints of one area of the app.
package com.evvinia.tourist.server;

class SelfTourHandlers {

    private final Store store;

    SelfTourHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
    }
}
