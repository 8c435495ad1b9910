package app.data.dao;

/**
 * Marks the class that lists the type converters the database needs.
 */
public interface ConverterProvider {
}
