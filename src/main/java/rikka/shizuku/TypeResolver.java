/*
 * Extends TypeProvider with one method returning a java.lang.reflect.Type for a value and field
 * name.
 */
package rikka.shizuku;

import java.lang.reflect.Type;

public interface TypeResolver extends TypeProvider {

    /**
     * 解析出类型
     */
    Type resolveType(Object value, String fieldName);
}
