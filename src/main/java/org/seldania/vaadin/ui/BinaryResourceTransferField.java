package org.seldania.vaadin.ui;

import java.util.Optional;

import org.seldania.model.entity.BinaryResource;

public class BinaryResourceTransferField extends FileTransferField {

	private static final long serialVersionUID = 1L;

	@Override
	public BinaryResource getValue() {
		// Wraps the value in a new BinaryResource on each call, or returns null when unset. Like
		// the parent, it copies the description text.
		return Optional.ofNullable(super.getValue()).map(o -> new BinaryResource(o)).orElse(null);
	}

}
