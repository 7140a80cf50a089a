package app.di.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class QrHelper {

    // Null-checks both receivers with the given messages, then resolves an instance of the class from the scope
    public static Object invokeService(Scope scope, String scopeMessage, ParametersHolder component, String componentMessage, Class type, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        Intrinsics.checkNotNullParameter(scope, scopeMessage);
        Intrinsics.checkNotNullParameter(component, componentMessage);
        return scope.get(Reflection.getOrCreateKotlinClass(type), qualifier, parameters);
    }

    /**
     * Appends the boolean as "true" or "false" and then the suffix, returning the whole builder
     * contents, not only the appended part.
     */
    public static String appendBoolAndChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Maps 1 to 4 to the letters L, M, Q, H; any other level throws NullPointerException instead
     * of returning a value.
     */
    public static final String errorLevelLetter(int level) {
        if (level == 1) {
            return "L";
        }
        if (level == 2) {
            return "M";
        }
        if (level == 3) {
            return "Q";
        }
        if (level != 4) {
            throw new NullPointerException();
        }
        return "H";
    }

    // Error correction levels (1 = L, 2 = M, 3 = Q, 4 = H) in the order M, L, H, Q.
    public static final int[] ERROR_LEVEL_ORDER = {2, 1, 4, 3};
}
