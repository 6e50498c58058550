package org.seldania.vaadin.ui.builder;

/**
 * Marker interface that marks this package for the scan of autowired beans.
 */
public interface PackageMarker {
}
