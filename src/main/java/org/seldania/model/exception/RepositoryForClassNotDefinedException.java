/*
 * Checked exception whose message names the fully qualified class lacking a repository.
 */
package org.seldania.model.exception;

public class RepositoryForClassNotDefinedException extends Exception {

	private static final long serialVersionUID = 1L;

	public RepositoryForClassNotDefinedException(Class<?> entityClass) {
		super("No repository is defined for " + entityClass.getName());
	}
}
