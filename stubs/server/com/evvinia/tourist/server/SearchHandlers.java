// Backend stand-in (stubs/server): the endpoints of one area of the app.
package com.evvinia.tourist.server;

class SearchHandlers {

    private final Store store;

    SearchHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
    }
}
