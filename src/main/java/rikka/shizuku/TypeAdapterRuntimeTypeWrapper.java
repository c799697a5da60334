/*
 * Reads go straight to the declared adapter, while writes choose an adapter for each value. For a
 * non-null value declared as a plain class or a type variable, the adapter of its runtime class is
 * fetched from the Gson instance and used. The exception is when that adapter is reflective and
 * the declared one is not. isReflective looks through serialization-delegating wrappers, so a
 * declared adapter that only wraps a reflective one counts as reflective.
 */
package rikka.shizuku;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Gson's package-private adapter of the same name: writes a value with the adapter of its runtime
 * type when that type is more specific than the declared one, unless that adapter is only the
 * reflective one and the declared adapter is not.
 */
final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final Gson context;
    private final TypeAdapter<T> delegate;
    private final Type type;

    TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;
        Type runtimeType = type;
        // A null value, or a parameterized declared type, keeps the declared adapter.
        if (value != null && (type instanceof Class<?> || type instanceof TypeVariable<?>)) {
            runtimeType = value.getClass();
        }
        // Identity check: a value of exactly the declared class gives back the same Class object,
        // so no lookup happens. An Object field holding a String gets String's adapter.
        if (runtimeType != type) {
            TypeAdapter<T> runtimeTypeAdapter = (TypeAdapter<T>) context.getAdapter(TypeToken.get(runtimeType));
            // For example, with Animal declared and a registered adapter, and a Dog value whose
            // only adapter is reflective, the Animal adapter is kept.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) || isReflective(delegate)) {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    private static boolean isReflective(TypeAdapter<?> typeAdapter) {
        while (typeAdapter instanceof SerializationDelegatingTypeAdapter) {
            TypeAdapter<?> next = ((SerializationDelegatingTypeAdapter<?>) typeAdapter).getSerializationDelegate();
            // Without this check, an adapter naming itself as its delegate would loop forever.
            if (next == typeAdapter) {
                break;
            }
            typeAdapter = next;
        }
        return typeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter;
    }
}
