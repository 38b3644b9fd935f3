// Stand-in for the log SDK's bundled copy of a JSON library's type helpers (not in the tree): handed on to the
// served Gson's own type helpers, which do that work.
package com.tencent.mtt.log.thirdparty.reflect.internal;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class Types {
    private Types() {
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class getRawType(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static boolean typesEqual(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
