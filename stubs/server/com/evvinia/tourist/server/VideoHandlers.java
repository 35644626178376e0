// Backend stand-in (stubs/server): the endpoints of one area of the app.
package com.evvinia.tourist.server;

class VideoHandlers {

    private final Store store;

    VideoHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
    }
}
