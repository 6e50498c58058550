package org.seldania.vaadin;

/*
 * Marker interface identifying the root package of this module.
 */
public interface PackageMarker {
}
