// Backend stand-in (stubs/server): the endpoints of one area of the app.
package com.evvinia.tourist.server;

class NotesHandlers {

    private final Store store;

    NotesHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
    }
}
