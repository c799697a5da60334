package rikka.shizuku;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type {@code T}. Java doesn't yet provide a way to
 * represent generic types, so this class does. Forces clients to create a
 * subclass of this class which enables retrieval the type information even at
 * runtime.
 *
 * <p>For example, to create a type literal for {@code List<String>}, you can
 * create an empty anonymous inner class:
 *
 * <pre>
 * TypeCapture&lt;List&lt;String&gt;&gt; list = new TypeCapture&lt;List&lt;String&gt;&gt;() {};
 * </pre>
 *
 * <p>This syntax cannot be used to create type literals that have wildcard
 * parameters, such as {@code Class<?>} or {@code List<? extends CharSequence>}.
 *
 * <p>Assumes that type {@code T} implements {@link #equals} and {@link
 * #hashCode}.
 *
 */
public class TypeCapture<T> {

    final Class<? super T> rawType;
    final Type type;
    final int hash;

    /**
     * Constructs a new type literal. Derives represented class from type
     * parameter.
     *
     * <p>Note: Assumes that class {@code TypeCapture} has only one type
     * parameter.
     */
    protected TypeCapture() {
        // getClass() is the concrete subclass, so its generic superclass carries the type argument
        // written where that subclass is declared.
        this.type = superclassTypeArgument(getClass());
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        // Computed once; type never changes after construction, so the cached hash stays
        // consistent with equals.
        this.hash = type.hashCode();
    }

    /**
     * Returns the type from super class's type parameter in {@link
     * $Gson$Types#canonicalize(Type) canonical form}.
     */
    static Type superclassTypeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A raw subclass, or a subclass of another subclass, has a plain Class as its generic
        // superclass and is rejected here. Only a direct subclass that names T works.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Index 0 is T, the only type parameter. Canonicalizing gives the same form the Type-based
        // constructor produces, so both kinds of instance can compare equal.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }


    @Override
    public final boolean equals(Object o) {
        // Compares only the captured type, not the subclass, so two separate anonymous subclasses
        // for List<String> are equal. equals and hashCode are final, so subclasses cannot change
        // this.
        return o instanceof TypeCapture
                && $Gson$Types.equals(type, ((TypeCapture<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }


    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

    /**
     * Returns the raw (non-generic) type for this type.
     */
    public final Class<? super T> getRawType() {
        return rawType;
    }


    /**
     * Gets underlying {@code Type} instance.
     */
    public final Type getType() {
        return type;
    }

    /**
     * Constructor used by {@link #of(Type)}.
     */
    TypeCapture(Type type) {
        // A null type fails in checkNotNull before canonicalization.
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Returns a type literal for the raw type.
     */
    public static <T> TypeCapture<T> of(Class<T> type) {
        return new TypeCapture<>(type);
    }

    /**
     * Returns a type literal for the given type. If the given type
     * is a {@code Class}, this is identical to {@link #of(Class)} and the
     * returned type literal's {@link #getType()} method will return the
     * {@code Class} itself.
     */
    public static TypeCapture<?> of(Type type) {
        return new TypeCapture<>(type);
    }

    /**
     * Returns a type literal for a type with type arguments.
     *
     * <p>This is equivalent to (but saves the boilerplate of):
     *
     * <pre>
     * of($Gson$Types.newParameterizedTypeWithOwner(null, (Class<?>) rawType, typeArguments)).
     * </pre>
     */
    public static TypeCapture<?> ofParameterized(
            Type rawType, Type... typeArguments) {
        // The owner type is null, so the resulting parameterized type has no enclosing type.
        return new TypeCapture<>(
                $Gson$Types.newParameterizedTypeWithOwner(null, (Class<?>) rawType, typeArguments));
    }
}
