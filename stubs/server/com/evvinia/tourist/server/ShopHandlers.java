// Backend stand-in (stubs/server): the endpoints of one area of the app.
package com.evvinia.tourist.server;

class ShopHandlers {

    private final Store store;

    ShopHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
    }
}
