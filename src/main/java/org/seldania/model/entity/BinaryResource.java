/*
 * Copies every property of another BinaryObject into a new BinaryObjectImpl; the byte array itself
 * is shared, not duplicated.
 */
package org.seldania.model.entity;

public class BinaryResource extends BinaryObjectImpl {

	public BinaryResource(BinaryObject binaryObject) {
		super(binaryObject.getContents());
		this.setFileName(binaryObject.getFileName());
		this.setDescription(binaryObject.getDescription());
		this.setMimeType(binaryObject.getMimeType());
		this.setFileLength(binaryObject.getFileLength());
		this.setTimeStamp(binaryObject.getTimeStamp());
	}
}
