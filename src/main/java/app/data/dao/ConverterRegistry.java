/*
 * Declares that no type converters are needed: getRequiredConverters always returns an empty list.
 */
package app.data.dao;

import java.util.Collections;
import java.util.List;

public final class ConverterRegistry implements ConverterProvider {

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
