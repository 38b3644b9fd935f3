/*
 * Wraps a reflective Type in its canonical form from Types, keeping its raw class and a
 * precomputed hash, so tokens compare by type rather than by identity.
 */
package com.tencent.mtt.log.reflect.typetoken;

import com.tencent.mtt.log.util.Preconditions;
import com.tencent.mtt.log.thirdparty.reflect.internal.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken {
    /**
     * The hash is computed once from the canonical type, and equals uses Types.typesEqual, so both
     * depend on the type having been canonicalized at construction.
     */
    final int hash;
    final Class rawType;
    final Type type;

    // Captures the type argument of the anonymous subclass being created.
    protected TypeToken() {
        this.type = getSuperclassTypeArgument(getClass());
        this.rawType = Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    TypeToken(Type type) {
        this.type = Types.canonicalize((Type) Preconditions.checkNotNull(type));
        this.rawType = Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public static TypeToken of(Type type) {
        return new TypeToken(type);
    }

    /**
     * If the superclass carries no type arguments it is a plain Class and this throws; otherwise
     * the first actual type argument is canonicalized and returned.
     */
    static Type getSuperclassTypeArgument(Class cls) {
        Type genericSuperclass = cls.getGenericSuperclass();
        if (!(genericSuperclass instanceof Class)) {
            return Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        }
        throw new RuntimeException("Missing type parameter.");
    }

    public static TypeToken fromClass(Class cls) {
        return new TypeToken(cls);
    }

    public final Class getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the wrapped type is compared, so a subclass instance equals a token from of() or
        // fromClass() whenever their types match.
        return (obj instanceof TypeToken) && Types.typesEqual(this.type, ((TypeToken) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return Types.typeToString(this.type);
    }
}
