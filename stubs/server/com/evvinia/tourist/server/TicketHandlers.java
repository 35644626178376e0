// Backend stand-in (stubs/server): the endpoints of one area of the app.
package com.evvinia.tourist.server;

class TicketHandlers {

    private final Store store;

    TicketHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
    }
}
