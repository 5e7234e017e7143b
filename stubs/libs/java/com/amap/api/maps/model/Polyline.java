// Stand-in for the AMap SDK's com.amap.api.maps.model.Polyline: a line kept by AMap until removed.
package com.amap.api.maps.model;

import java.util.function.Consumer;

public class Polyline {
    private final PolylineOptions options;
    private final Consumer<Polyline> remove;

    public Polyline(PolylineOptions options, Consumer<Polyline> remove) {
        this.options = options;
        this.remove = remove;
    }

    public void remove() {
        remove.accept(this);
    }
}
