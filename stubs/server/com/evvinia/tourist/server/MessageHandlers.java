// Backend stand-in (stubs/server): the endpoints of one area of the app.
package com.evvinia.tourist.server;

class MessageHandlers {

    private final Store store;

    MessageHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
    }
}
