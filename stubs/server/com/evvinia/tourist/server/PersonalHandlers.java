// Backend stand-in (stubs/server): the endpoints of one area of the app.
package com.evvinia.tourist.server;

class PersonalHandlers {

    private final Store store;

    PersonalHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
    }
}
