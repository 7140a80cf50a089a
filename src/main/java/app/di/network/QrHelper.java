package app.di.network;

public final class QrHelper {

    // Null-checks both receivers with the given messages, then resolves an instance of the class from the scope
    public static Object invokeService(zr.a_2 scope, String scopeMessage, wr.a_2 component, String componentMessage, Class type, xr.a_2 qualifier, jq.a_2 parameters) {
        n5.q_2.I(scope, scopeMessage);
        n5.q_2.I(component, componentMessage);
        return scope.a(kq.y_2.a(type), qualifier, parameters);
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
