package org.seldania.services;

import java.util.List;

import org.seldania.model.exception.RepositoryForClassNotDefinedException;

/**
 * Handed in by the application, which owns the data.
 */
public interface DatasourceServices {

	<T> List<T> getAll(Class<T> entityClass) throws RepositoryForClassNotDefinedException;
}
