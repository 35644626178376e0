// Replacement for NewbieGuide (stubs/newbieguide): only the members this app calls; the shape of a highlighted area.
package com.app.hubert.guide.model;

public interface HighLight {

    enum Shape {
        CIRCLE
    }
}
